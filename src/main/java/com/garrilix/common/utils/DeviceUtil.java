/*
 * Collects device identifiers and screen measurements. The identifier getters use a three-level
 * lookup: the public static field acts as an in-memory cache, then a SpUtils key is tried, then
 * the system source. Any fresh non-empty result is written back to both the field and the key.
 * loadMacAddress is the only method here that writes the MAC keys; getMacAddress and
 * getRawMacAddress only read them, so they return "" unless those keys already hold a value.
 * Screen helpers read DisplayMetrics from the given Context, and the dp/px conversions round by
 * adding 0.5 before truncating.
 */
package com.garrilix.common.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import com.garrilix.common.app.CommonApp;
import unnamed.SpUtils;
import unnamed.Logger;

public class DeviceUtil {
    /**
     * Colon-free MAC, set by loadMacAddress only when the address is not the placeholder it
     * rejects.
     */
    public static String macAddress = "";
    /**
     * Cache used by getImeiBySlot for slot 0.
     */
    public static String imei0 = "";
    /**
     * Cache used by getImeiBySlot for every slot other than 0, not only slot 1.
     */
    public static String imei1 = "";
    /**
     * Cache used by getImei.
     */
    public static String imei = "";
    /**
     *未处理的原始mac地址
     */
    public static String rawMacAddress = "";
    /**
     * android id
     */
    public static String androidId = "";

    /**
     * sp转换成px
     */
    public static int spToPx(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 makes the cast round to nearest for positive values. For example, 14 sp at
        // scaledDensity 3.0 → 42.0 + 0.5 → 42.
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * 获取屏幕高度(DP)
     *
     * @return 单位DP
     */
    public static int getScreenHeightDp(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outDisplayMetrics = new DisplayMetrics();
        if (wm != null) {
            // With no WindowManager the metrics keep their zero defaults, so the result is 0.
            wm.getDefaultDisplay().getMetrics(outDisplayMetrics);
        }
        // A non-positive density is forced to 1 so the division below can neither divide by zero
        // nor flip sign.
        if (density <= 0) {
            density = 1;
        }

        // For example, 1920 px at density 3.0 → 640.0 + 0.5 → 640.
        return (int) (outDisplayMetrics.heightPixels / density + 0.5f);
    }

    /**
     * 获取未处理的原始mac地址
     */
    public static String getRawMacAddress() {
        if(TextUtils.isEmpty(rawMacAddress)){
            // KEY_MAC_ADDRESS_Y holds the address with colons as loadMacAddress received it.
            rawMacAddress = SpUtils.get("KEY_MAC_ADDRESS_Y","");
        }
        return rawMacAddress;
    }


    /**
     * 获取屏幕宽度(DP)
     *
     * @return 单位DP
     */
    public static int getScreenWidthDp(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outDisplayMetrics = new DisplayMetrics();
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(outDisplayMetrics);
        }
        if (density <= 0) {
            density = 1;
        }

        // Same computation as getScreenHeightDp but on widthPixels. For example, 1080 px at
        // density 2.75 → 392.7 + 0.5 → 393.
        return (int) (outDisplayMetrics.widthPixels / density + 0.5f);
    }

    /**
     * 获取手机MAC
     */
    public static String getMacAddress() {
        if (TextUtils.isEmpty(macAddress)) {
            // KEY_MAC_ADDRESS holds the colon-free form that loadMacAddress accepted.
            macAddress = SpUtils.get("KEY_MAC_ADDRESS", "");
        }
        return macAddress;
    }

    /**
     * 获取MAC
     */
    public static String loadMacAddress(Context context) {
        // The three SDK branches do not overlap. Below M it uses WifiInfo; from M up to but not
        // including N it reads the sysfs file; from N on it scans network interfaces. A rejected
        // or null value does not fall through to another source, so the method then ends at the
        // final return "".
        int curVersion = Build.VERSION.SDK_INT;

        if (curVersion < Build.VERSION_CODES.M) {
            //小于Android 6

            //android 6.0 以下情况下取wifi mac 接口
            String mac = getWifiMacAddress(context);
            if (mac != null) {
                Logger.info("DeviceUtil", "android 5.0以前的方式获取mac " + mac);
                //原始mac地址
                rawMacAddress = mac;
                //未处理的mac address
                SpUtils.put("KEY_MAC_ADDRESS_Y", mac);

                // For example, "02:00:00:00:00:00" becomes "020000000000", which equals the
                // rejected placeholder. In that case macAddress and KEY_MAC_ADDRESS keep their
                // earlier values.
                mac = mac.replaceAll(":", "");
                //无效的默认mac
                if (!mac.equalsIgnoreCase("020000000000")) {
                    //处理去掉：的mac address
                    SpUtils.put("KEY_MAC_ADDRESS", mac);
                    macAddress = mac;
                    return macAddress;
                }
            }
        }

        if(curVersion >= Build.VERSION_CODES.M && curVersion < Build.VERSION_CODES.N){
            //android 6~7.0
            String mac = readWlanMacFromSys();
            if (mac != null) {
                Logger.info("DeviceUtil", "android 6~7 的方式获取的mac " + mac);
                //原始mac地址
                rawMacAddress = mac;
                //未处理的mac address
                SpUtils.put("KEY_MAC_ADDRESS_Y", mac);

                // equalsIgnoreCase matters here because the sysfs text is used in whatever case
                // the file holds. The other two sources are uppercased before they reach this
                // method.
                mac = mac.replaceAll(":", "");
                //无效的默认mac
                if (!mac.equalsIgnoreCase("020000000000")) {
                    //处理去掉：的mac address
                    macAddress = mac;
                    SpUtils.put("KEY_MAC_ADDRESS", mac);
                    return macAddress;
                }
            }
        }

        if(curVersion >= Build.VERSION_CODES.N){
            //Android 7.0 获取的方式
            String m = getWlanMacFromInterfaces();
            if(m != null){
                Logger.info("DeviceUtil", "android 7以后 的方式获取的mac " + m);
                //原始mac地址
                rawMacAddress = m;
                //未处理的mac address
                SpUtils.put("KEY_MAC_ADDRESS_Y", m);

                // The interface source is already uppercase hex with colons, so stripping colons
                // leaves 12 hex chars for a 6-byte address.
                m = m.replaceAll(":", "");
                //无效的默认mac
                if (!m.equalsIgnoreCase("020000000000")) {
                    //处理去掉：的mac address
                    macAddress = m;
                    SpUtils.put("KEY_MAC_ADDRESS", macAddress);
                    Logger.info("DeviceUtil", "获取的mac " + macAddress);
                    return macAddress;
                }
            }
        }
        // Reached when the source for this SDK level gave null or the placeholder.
        Logger.info("DeviceUtil", "没有获取到MAC");
        return "";
    }

    /**
     * 获取android id
     * @return 返回android id
     */
    public static String getAndroidId(){
        if(!TextUtils.isEmpty(androidId)){
            Logger.debug("DeviceUtil", "Use cache mAndroidId = " + androidId);
            return androidId;
        }

        // The key is spelled KEY_ANDEOID_ID; any other reader of this value must use the same
        // spelling.
        androidId = SpUtils.get("KEY_ANDEOID_ID", "");
        if (!TextUtils.isEmpty(androidId)){
            Logger.debug("DeviceUtil", "Use cache mAndroidId = " + androidId);
            return androidId;
        }

        // 读取系统 android id 并缓存
        try {
            // If Settings returns null, the field stays null and only the return value is mapped
            // to "". The next call therefore does not treat it as cached.
            androidId = Settings.Secure.getString(CommonApp.instance.getApplicationContext().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            SpUtils.put("KEY_ANDEOID_ID", androidId);
            Logger.debug("DeviceUtil", "mAndroidId = " + androidId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return androidId != null ? androidId : "";
    }

    /**
     * 获取手机IMEI
     */
    @SuppressLint("MissingPermission")
    public static String getImei() {

        int curVersion = Build.VERSION.SDK_INT;

        //兼容android 9.0以下的版本
        if(curVersion > Build.VERSION_CODES.P) {
            return "";
        }

        // The permission is checked before the caches, so without READ_PHONE_STATE no cached value
        // is returned either.
        if (ContextCompat.checkSelfPermission(CommonApp.instance.getApplicationContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            Logger.debug("DeviceUtil", "没有权限获取 imei");
            return "";
        }

        if (!TextUtils.isEmpty(imei)){
            Log.e("DeviceUtil", "use cache mImei = " + imei);
            return imei;
        }
        
        imei = SpUtils.get("KEY_IMEI", "");
        if (!TextUtils.isEmpty(imei)){
            return imei;
        }

        try {
            TelephonyManager telephonyManager = (TelephonyManager) CommonApp.instance.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            // A null or empty device id is neither stored nor returned; the method then falls
            // through to "".
            imei = telephonyManager.getDeviceId();

            if (!TextUtils.isEmpty(imei)) {
                SpUtils.put("KEY_IMEI", imei);
                Log.e("DeviceUtil", "mImei = " + imei);
                return imei;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 从所有的接口中获取mac
     */
    private static String getWlanMacFromInterfaces(){
        try {
            // Only the first interface named wlan0 (case-insensitive) is examined; the method
            // returns as soon as it is found.
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            Logger.info("DeviceUtil", "all:" + all.size());
            for (NetworkInterface nif : all) {
                if (!nif.getName().equalsIgnoreCase("wlan0")) continue;

                byte[] macBytes = nif.getHardwareAddress();
                // A wlan0 with no hardware address gives null at once, without looking at other
                // interfaces.
                if (macBytes == null) {
                    return null;
                }
                Logger.info("DeviceUtil", "macBytes:" + macBytes.length+","+nif.getName());
                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    // %02X prints each byte as unsigned two-digit uppercase hex, so byte -1 →
                    // "FF:" and 0x0A → "0A:". The trailing colon is removed below, so 6 bytes give
                    // 17 chars.
                    res1.append(String.format("%02X:", b));
                }

                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                return res1.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 获取Wifi状态下的mac地址<br />
     * 需添加权限 android.permission.ACCESS_WIFI_STATE
     *
     * @param context the context
     * @return the connected wifi mac address
     */
    private static String getWifiMacAddress(Context context) {
        // A null context, manager or connection info makes the method return null, which
        // loadMacAddress treats as no address.
        if (context == null) {
            return null;
        }
        WifiManager wifi = (WifiManager) context.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);

        if (wifi == null) {
            return null;
        }
        WifiInfo info = null;
        try {
            // An exception from getConnectionInfo is handled the same way as a null result.
            info = wifi.getConnectionInfo();
        } catch (Exception e) {
        }

        if (info == null) {
            return null;
        }
        String macString = info.getMacAddress();
        if (!TextUtils.isEmpty(macString)) {
            // Locale.ENGLISH keeps the case change independent of the device locale.
            macString = macString.toUpperCase(Locale.ENGLISH);
        }
        return macString;
    }

    /**
     * 获取屏幕宽度(PX)
     *
     * @return 单位PX
     */
    public static int getScreenWidthPx(Context context) {
        // With no WindowManager the zero default from DisplayMetrics is returned.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outDisplayMetrics = new DisplayMetrics();
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(outDisplayMetrics);
        }

        return outDisplayMetrics.widthPixels;
    }


    /**
     * dp转换成px
     */
    public static int dpToPx(Context context, float dpValue) {
        // If reading the density throws, dpValue is truncated instead of scaled, so 10.7 → 10.
        // Otherwise 10 dp at density 2.75 gives 27.5 + 0.5 → 28.
        float density;
        try {
            density = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return (int) dpValue;
        }
        return (int) (dpValue * density + 0.5f);
    }

    /**
     * 获取屏幕高度(PX)
     *
     * @return 单位PX
     */
    public static int getScreenHeightPx(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outDisplayMetrics = new DisplayMetrics();
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(outDisplayMetrics);
        }

        return outDisplayMetrics.heightPixels;
    }


    /**
     * 从/sys/class/net/wlan0/address获取mac地址
     *
     * @return mac地址，读取失败返回 null
     */
    private static String readWlanMacFromSys() {
        String strMac = null;
        try {
            // Only the first line of the file is returned, unchanged. The result is null on an
            // IOException or an empty file.
            File fl = new File("/sys/class/net/wlan0/address");
            BufferedReader ret = new BufferedReader(new FileReader(fl));
            String line = ret.readLine();
            strMac = line;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return strMac;
    }

    /**
     * 获取手机IMEI
     * @param slot 卡槽序号
     */
    @SuppressLint("MissingPermission")
    public static String getImeiBySlot(int slot) {
        // Same API-level and permission gate as getImei, applied before any cache is read.
        int curVersion = Build.VERSION.SDK_INT;

        //兼容android 9.0以下的版本
        if(curVersion > Build.VERSION_CODES.P) {
            return "";
        }

        if (ContextCompat.checkSelfPermission(CommonApp.instance.getApplicationContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            Logger.debug("DeviceUtil", "没有权限获取 imei");
            return "";
        }

        // Slot 0 uses imei0 and KEY_IMEI_0. Every other slot value, such as 2 or -1, shares imei1
        // and KEY_IMEI_1, while the real slot number is still passed to the system call.
        if (slot == 0) {
            if (!TextUtils.isEmpty(imei0)){
                Logger.debug("DeviceUtil", "Use cache mImei0 = " + imei0);
                return imei0;
            }

            imei0 = SpUtils.get("KEY_IMEI_0", "");
            if (!TextUtils.isEmpty(imei0)){
                Logger.debug("DeviceUtil", "Use cache mImei0 = " + imei0);
                return imei0;
            }
            try {
                TelephonyManager telephonyManager = (TelephonyManager) CommonApp.instance.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
                // getImei(int) is looked up by reflection on the runtime class of the
                // TelephonyManager. A missing method, denied access or an exception from the call
                // all land in the catch and lead to "".
                imei0 = (String) telephonyManager.getClass().getMethod("getImei", int.class).invoke(telephonyManager, slot);
                Logger.debug("DeviceUtil", "imei_0 = " + imei0);

                if (!TextUtils.isEmpty(imei0)){
                    SpUtils.put("KEY_IMEI_0", imei0);
                    return imei0;
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logger.debug("DeviceUtil", "getIMEI error : " + e.getMessage());
            }
        } else {
            if (!TextUtils.isEmpty(imei1)){
                Logger.debug("DeviceUtil", "Use cache mImei1 = " + imei1);
                return imei1;
            }

            imei1 = SpUtils.get("KEY_IMEI_1", "");
            if (!TextUtils.isEmpty(imei1)){
                Logger.debug("DeviceUtil", "Use cache mImei1 = " + imei1);
                return imei1;
            }
            try {
                TelephonyManager telephonyManager = (TelephonyManager) CommonApp.instance.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
                imei1 = (String) telephonyManager.getClass().getMethod("getImei", int.class).invoke(telephonyManager, slot);
                Logger.debug("DeviceUtil", "imei_1 = " + imei1);

                if (!TextUtils.isEmpty(imei1)) {
                    SpUtils.put("KEY_IMEI_1", imei1);
                    return imei1;
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logger.debug("DeviceUtil", "getIMEI error : " + e.getMessage());
            }
        }

        return "";
    }

    /** Same as dpToPx. */
    public static int dp2px(Context context, float dpValue) {
        return dpToPx(context, dpValue);
    }

    /** Same as getScreenWidthPx (PX). */
    public static int getScreenWidth(Context context) {
        return getScreenWidthPx(context);
    }

    /** Same as getScreenHeightPx (PX). */
    public static int getScreenHeight(Context context) {
        return getScreenHeightPx(context);
    }
}
