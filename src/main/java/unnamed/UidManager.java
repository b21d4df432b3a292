/*
 * Keeps the current user id in a lazily created singleton, holding it in a static field backed by
 * shared preferences, with a file named an on external storage or in a cache directory as the last
 * fallback. saveUid stores a non-empty id in memory and preferences, then derives a display id
 * that is persisted once and reused. getUid reads memory first, then preferences, then the file,
 * copying a value found in the file back into preferences. The user name and picture fall back to
 * the loaded app config's user data while no name has been set.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.garrilix.common.app.CommonConstants;
import com.garrilix.common.utils.FileUtil;

import java.io.File;

public class UidManager {
    private static UidManager instance;
    private final String TAG = UidManager.class.getSimpleName();
    private String uidFilePath;
    private String uidDirPath;
    private static String uid;
    private static String showUid;
    private String userName = "";
    private String userPic = "";

    /**
     * Creates the instance on the first call; every later call returns that same object.
     */
    public static UidManager getInstance() {
        if (instance == null) {
            synchronized (UidManager.class) {
                if (instance == null) {
                    instance = new UidManager();
                }
            }
        }
        return instance;
    }

    private UidManager() {

    }

    /**
     * Returns early once a display id is stored, so the id derived from the first saved uid stays
     * even if saveUid later gets a different uid.
     */
    private void initShowUid(String uid) {
        String preUid = SpUtils.getString("KEY_SHOW_UID", "");

        Logger.info(TAG, "preUid = " + preUid);

        if (!TextUtils.isEmpty(preUid)) {
            showUid = preUid;
            return;
        }

        // shown uid: 5 random characters, "k", then the real uid
        String str = RandomUtil.randomString(5);
        // With random part abcde and uid 1234, the display id is abcdek1234.
        showUid = str + "k" + uid;
        SpUtils.putString("KEY_SHOW_UID", showUid);
    }


    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }


    public String getUserPic() {
        // The fallback checks userName, not userPic, so a picture set through setUserPic is
        // returned only while a name is non-empty.
        if (TextUtils.isEmpty(this.userName) && AppConfigLoader.appConfig.getUserData() != null) {
            return AppConfigLoader.appConfig.getUserData().getPic();
        }
        return this.userPic;
    }

    public String getUserName() {
        if (TextUtils.isEmpty(this.userName) && AppConfigLoader.appConfig.getUserData() != null) {
            return AppConfigLoader.appConfig.getUserData().getUname();
        }
        return this.userName;
    }


    public void saveUid(String userId) {
        // A null or empty id changes nothing, so the previous uid stays.
        if (TextUtils.isEmpty(userId)) return;
        uid = userId;
        SpUtils.putString("KEY_UID", userId);
        Log.e(TAG, "saveUid user id = " + userId);

        initShowUid(userId);
    }

    public String getUid() {

        // Only saveUid puts a non-empty value in this field, so a value found in preferences or
        // the file is not kept in memory and is looked up again on the next call.
        if (!TextUtils.isEmpty(uid)) return uid;

        String tempUid = SpUtils.getString("KEY_UID", "");
        if (TextUtils.isEmpty(tempUid)) {
            tempUid = readUidFromFile();
            if (!TextUtils.isEmpty(tempUid)) {
                // Caching the file value in preferences lets the next call stop at the preferences
                // lookup.
                SpUtils.putString("KEY_UID", tempUid);
            }
        }
        Log.e(TAG, "readUid uid = " + tempUid);
        return tempUid;
    }

    /**
     * Tries the external storage directory when mounted, then the external cache dir, then the
     * internal cache dir.
     */
    private File getSaveDir(@NonNull Context context) {
        File sdSaveDir = getSdUidDir();
        if (sdSaveDir != null) {
            Logger.info(TAG, "sdSaveDir = " + sdSaveDir.getAbsolutePath());
            return sdSaveDir;
        }

        File externalSaveDir = context.getExternalCacheDir();
        if (externalSaveDir == null) {
            Logger.info(TAG, "CacheDir = " + context.getCacheDir().getAbsolutePath());
            return context.getCacheDir();
        } else {
            Logger.info(TAG, "externalSaveDir = " + externalSaveDir.getAbsolutePath());
            return externalSaveDir;
        }
    }


    /**
     * Clears only the memory and preference copies, so the display id and any uid file remain, and
     * getUid can still return the file's value.
     */
    public void cleanUid() {
        uid = "";
        SpUtils.putString("KEY_UID", "");
        Logger.info(TAG, "cleanUid ......");
    }


    private String readUidFromFile() {

        // The path is built once and cached, so later reads skip the directory lookup.
        if (TextUtils.isEmpty(uidFilePath)) {
            File saveDir = getSaveDir(CommonConstants.application.getApplicationContext());
            if (saveDir == null) {
                return "";
            }
            uidFilePath = saveDir.getAbsolutePath() + File.separator + "an";
        }

        // A missing file yields an empty string, which getUid treats as no uid.
        if (!FileUtil.fileExists(uidFilePath)) return "";

        String uid = FileUtil.readFile(uidFilePath);

        Logger.info(TAG, "readUidFromSdCard uid = " + uid);

        return uid;
    }


    private File getSdUidDir() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String sdPath = Environment.getExternalStorageDirectory() + "/";
            // Gives external storage root plus system/zh_CN.
            uidDirPath = sdPath + "system" + File.separator + "zh_CN";

            if (!TextUtils.isEmpty(uidDirPath)) {
                File uidDir = new File(uidDirPath);
                if (!uidDir.exists()) {
                    // mkdir creates only the last level, and the directory is returned whether or
                    // not creation succeeded.
                    uidDir.mkdir();
                    Logger.info(TAG, "mkdir UidPath");
                }
                return uidDir;
            }
        }

        Logger.warn(TAG, "UidPath = " + uidFilePath);
        return null;
    }

}
