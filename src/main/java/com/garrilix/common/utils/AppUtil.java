/*
 * Static helpers that report app and device facts. Build model, brand and OS release come straight
 * from Build, while the version name and version code both go through getPackageInfo2 to read the
 * running package's PackageInfo. md5 hashes text to lowercase hex, and getUserAgent builds a
 * throwaway WebView to read its default user-agent string. getNetIp fetches a remote reply over
 * HTTP, pulls two JSON fields out of it and hands them to SpUtils. Methods that take no Context
 * rely on CommonApp.instance already being set.
 */
package com.garrilix.common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONObject;

import com.garrilix.common.app.CommonApp;
import unnamed.SpUtils;

public class AppUtil {
    /**
     * 获取设备型号
     */
    public static String getDeviceModel() {
        return Build.MODEL;
    }


    /**
     * 获取应用程序版本名称信息
     * @param context 上下文
     * @return 当前应用的版本名称
     */
    public static String getVersionName(Context context) {
        String versionName = "";
        // Falls back to the empty string when getPackageInfo2 returns null, which happens when the
        // package name is not found.
        PackageInfo packageInfo = getPackageInfo2(context);
        if (packageInfo != null)
            versionName = packageInfo.versionName;
        return versionName;
    }

    /**
     * 生成32位MD5摘要
     */
    public static String md5(String string) {
        // Empty or null input short-circuits to "" without hashing anything.
        if (TextUtils.isEmpty(string)) {
            return "";
        }
        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance("MD5");
            digest.reset();
            digest.update(string.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // A missing MD5 provider ends the whole process instead of returning.
            System.exit(-1);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        byte[] byteArray = digest.digest();
        StringBuffer md5StrBuff = new StringBuffer();
        // Each of the 16 digest bytes becomes exactly two lowercase hex chars, 32 in all. The 0xFF
        // mask widens without sign, so byte -1 gives "ff", and a one-digit result such as 0x0A →
        // "a" is left-padded to "0a".
        for (int i = 0; i < byteArray.length; i++) {
            if (Integer.toHexString(0xFF & byteArray[i]).length() == 1) {
                md5StrBuff.append("0").append(Integer.toHexString(0xFF & byteArray[i]));
            } else {
                md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
            }
        }
        return md5StrBuff.toString();
    }

    public static String getNetIp() {
        String ip = "", cname = "";
        String cityJson;
        try {
            // The URL comes from a string resource resolved through ReportManager.settingUrl. The
            // body is read only when the status is exactly 200; any other status returns "".
            URL infoUrl = new URL(com.zzxy.httplibrary.ReportManager.settingUrl(com.garrilix.common.R.string.net_ip_url));
            HttpURLConnection httpConnection = (HttpURLConnection) infoUrl.openConnection();
            int responseCode = httpConnection.getResponseCode();

            if (responseCode != 200) {
                return "";
            }
            InputStream inputStream = httpConnection.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "utf-8"));

            StringBuilder strber = new StringBuilder();
            // line 在读取时作行缓冲，读完后为 null
            String line;
            // Lines are rejoined with "\n" so that the brace search below sees the whole body.
            while ((line = reader.readLine()) != null)
                strber.append(line + "\n");
            inputStream.close();

            // Keeps only the text from the first "{" to the first "}". A reply wrapped in other
            // text, such as x = {...};, still parses, but a nested object is cut at its first
            // closing brace. A body with no braces makes substring throw, and the generic catch
            // returns the empty ip.
            cityJson = strber.substring(strber.indexOf("{"), strber.indexOf("}") + 1);
        } catch(MalformedURLException e) {
            e.printStackTrace();
            return ip;
        } catch(Exception e) {
            e.printStackTrace();
            return ip;
        }

        if (cityJson != null) {
            try {
                JSONObject jObjImpn = new JSONObject(cityJson);
                // optString yields "" for a missing key, so an absent cip leaves ip empty and
                // skips the SpUtils writes below.
                ip = jObjImpn.optString("cip");
                cname = jObjImpn.optString("cname");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            // Both values are written only when ip is non-empty, so an empty cname can still be
            // stored next to a non-empty ip.
            if (!TextUtils.isEmpty(ip)) {
                SpUtils.put("KEY_IP_ADDRESS", ip);
                SpUtils.put("KEY_CITY_NAME", cname);
            }

            Log.e("getNetIp", "getNetIp ip = " + ip + " cname = " + cname);
        } catch(Exception e) {
            e.printStackTrace();
        }
        return ip;
    }

    /**
     * 获取当前应用程序版本号信息
     * @return 当前应用的版本号
     */
    public static int getVersionCode() {
        // Uses the application context from CommonApp.instance, and reports 0 when no PackageInfo
        // is found.
        PackageInfo packageInfo = getPackageInfo2(CommonApp.instance.getApplicationContext());
        if (packageInfo != null)
            return packageInfo.versionCode;
        return 0;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getUserAgent() {
        String userAgent = "";
        try {
          // Any exception while creating the WebView or reading its settings is swallowed, and the
          // result is "".
          userAgent = new WebView(CommonApp.instance).getSettings().getUserAgentString();
        } catch (Exception e) {
        }
        return userAgent;
    }



    /**
     * 获取操作系统版本
     * @return 当前操作系统的版本
     */
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Looks up the app's own package with no extra flags. Returns null only when the package
     * manager reports the name as not found.
     */
    public static PackageInfo getPackageInfo2(Context context) {
        PackageInfo pi = null;
        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(), 0);
            return pi;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pi;
    }

}
