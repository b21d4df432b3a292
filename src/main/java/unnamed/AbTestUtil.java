/*
 * Supplies ad slot ids, the app key and the old-user flag to callers through static getters. A
 * cached AdIdConfigBean is restored from SpUtils when the class loads. saveConfig replaces that
 * bean and writes it back under the same key. Most id getters first check whether AppConfigLoader
 * reports test ads, then look for a non-empty id in that config, then fall back to a built-in
 * default. Many getters only delegate to another getter, so changing the target getter changes
 * every alias that points at it.
 */
package unnamed;

import android.text.TextUtils;

import com.garrilix.common.bean.AdIdConfigBean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Base64;

public class AbTestUtil {
    /**
     * Returned by getAppId and getAppKey. It is public and non-final, so any assignment elsewhere
     * changes what both of them return.
     */
    public static String sharedKey;
    public static int cacheCode;
    public static int actionCode;
    public static int reportCode;
    /** The own-ad (TuiA) slot of the idiom board page. */
    public static int groupId;
    /** The own-ad (TuiA) slot of the legacy home's step header. */
    public static int adId;

    static {
        sharedKey = "YOUR_APP_KEY";
        cacheCode = 402623;
        reportCode = 402621;
        actionCode = 402622;
        groupId = 402624;
        adId = 402625;
    }

    /**
     * Null until a cached copy decodes or saveConfig runs. Every id getter null-checks it and its
     * aid list before reading a field.
     */
    private static AdIdConfigBean config;
    static {
        try {
            // Runs once, on first use of the class. An empty or absent stored string skips
            // decoding and leaves config null.
            String localConfig = SpUtils.getString("AD_CACHE_CONFIG", "");
            if (!TextUtils.isEmpty(localConfig)) {
                // 缓存的配置是 Base64 编码的序列化对象
                byte[] bytes = Base64.getDecoder().decode(localConfig);
                ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(bytes));
                // Any failure before this assignment (bad Base64, stream error, wrong class) only
                // prints its trace. config then stays null and every getter returns its default.
                config = (AdIdConfigBean) ois.readObject();
                ois.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Answers from the cached config alone and ignores test mode. It returns true when there is no
     * config, no aid list, or an empty reward id.
     */
    public static boolean isRewardIdEmpty() {
        if (config != null && config.getAid_list() != null) {
            return TextUtils.isEmpty(config.getAid_list().getReward_id());
        } else {
            return true;
        }
    }

    /**
     * Test mode wins first, then a non-empty configured cqp id, then the default. For example, a
     * config whose cqp id is an empty string still yields the built-in default.
     */
    public static String getCqpAdId() {
        if (AppConfigLoader.appConfig.isUseTestAd()) {
            return getTestCqpId();
        } else {
            if (config != null && config.getAid_list() != null && !TextUtils.isEmpty(config.getAid_list().getCqp_id())) {
                return config.getAid_list().getCqp_id();
            } else {
                return "102503939";
            }
        }
    }

    public static String getScreenBannerId() {
        return "5442739";
    }

    public static String getRewardId() {
        if (AppConfigLoader.appConfig.isUseTestAd()) {
            return getTestRewardId();
        } else {
            if (config != null && config.getAid_list() != null && !TextUtils.isEmpty(config.getAid_list().getReward_id())) {
                return config.getAid_list().getReward_id();
            } else {
                return "102503547";
            }
        }
    }

    /**
     * Unlike getCqpAdId, this getter never checks test mode. It returns the configured or default
     * id even when test ads are on, and getCqpHjAdId below behaves the same way.
     */
    public static String getFullScreenAdId() {
        if (config != null && config.getAid_list() != null && !TextUtils.isEmpty(config.getAid_list().getFull_screen_id())) {
            return config.getAid_list().getFull_screen_id();
        } else {
            return "102502484";
        }
    }

    public static String getCqpHjAdId() {
        if (config != null && config.getAid_list() != null && !TextUtils.isEmpty(config.getAid_list().getCqp_hj_id())) {
            return config.getAid_list().getCqp_hj_id();
        } else {
            return "102503939";
        }
    }

    /**
     * In test mode this returns the test reward id. Otherwise a non-empty configured xrhl id wins.
     * When that id is missing, the result comes from getRewardId, which runs its own
     * config-then-default chain.
     */
    public static String getXrhlRewardAdId() {
        if (AppConfigLoader.appConfig.isUseTestAd()) {
            return getTestRewardId();
        }
        if (config != null && config.getAid_list() != null && !TextUtils.isEmpty(config.getAid_list().getXrhl_reward_id())) {
            return config.getAid_list().getXrhl_reward_id();
        } else {
            return getRewardId();
        }
    }

    public static String getFeedAdId() {
        if (AppConfigLoader.appConfig.isUseTestAd()) {
            return getTestFeedId();
        }
        if (config != null && config.getAid_list() != null && !TextUtils.isEmpty(config.getAid_list().getFeed_id())) {
            return config.getAid_list().getFeed_id();
        } else {
            return "102502874";
        }
    }

    public static String getSplashAdId() {
        if (AppConfigLoader.appConfig.isUseTestAd()) {
            return getTestSplashId();
        } else {
            if (config != null && config.getAid_list() != null && !TextUtils.isEmpty(config.getAid_list().getSplash_id())) {
                return config.getAid_list().getSplash_id();
            } else {
                return "102503168";
            }
        }
    }

    /**
     * Same chain and same default as getSplashAdId.
     */
    public static String getSplashAdIdAlt() {
        if (AppConfigLoader.appConfig.isUseTestAd()) {
            return getTestSplashId();
        } else {
            if (config != null && config.getAid_list() != null && !TextUtils.isEmpty(config.getAid_list().getSplash_id())) {
                return config.getAid_list().getSplash_id();
            } else {
                return "102503168";
            }
        }
    }

    public static String getSplashDdId() {
        if (AppConfigLoader.appConfig.isUseTestAd()) {
            return getTestSplashDdId();
        } else {
            if (config != null && config.getAid_list() != null && !TextUtils.isEmpty(config.getAid_list().getSplash_dd_id())) {
                return config.getAid_list().getSplash_dd_id();
            } else {
                return "888605050";
            }
        }
    }

    /**
     * Returns exactly what getSplashDdId returns.
     */
    public static String getSplashDdAdId() {
        if (AppConfigLoader.appConfig.isUseTestAd()) {
            return getTestSplashDdId();
        } else {
            if (config != null && config.getAid_list() != null && !TextUtils.isEmpty(config.getAid_list().getSplash_dd_id())) {
                return config.getAid_list().getSplash_dd_id();
            } else {
                return "888605050";
            }
        }
    }

    public static String getDefaultFeedAdId() {
        return getFeedAdId();
    }

    public static String getTestAdId() {
        return "";
    }

    public static String getTestSplashId() {
        return "";
    }

    public static String getTestRewardId() {
        return "";
    }

    public static String getTestSplashDdId() {
        return "";
    }

    public static String getTestCqpId() {
        return "";
    }

    public static String getTestFeedId() {
        return "";
    }

    /** The Pangle app id; the key shipped with the app. */
    public static String getAppId() {
        return sharedKey;
    }

    /**
     * Delegates to getAppId, so both return sharedKey.
     */
    public static String getAppKey() {
        return getAppId();
    }

    /** The splash slot. */
    public static String getCodeId() {
        return getSplashAdId();
    }

    /** The splash's fallback ("兜底") Pangle slot. */
    public static String getAid() {
        return getSplashDdId();
    }

    public static String rewardCodeId() {
        return getRewardId();
    }

    public static String getAdCodeId() {
        return getRewardId();
    }

    /** The new-user ("xrhl") reward slot and the extra it reports to GroMore. */
    public static String getRewardCodeId() {
        return getXrhlRewardAdId();
    }

    /**
     * Returns the same value as getRewardCodeId.
     */
    public static String getGromoreExtra() {
        return getXrhlRewardAdId();
    }

    /** The old/new user bucket under the names the presenters read it by. */
    public static boolean isOldUserGroup() {
        return isOldUser();
    }

    public static boolean isOldVersion() {
        return isOldUser();
    }

    public static boolean isOldStrategy() {
        return isOldUser();
    }

    public static boolean isAbTestEnabled() {
        return isOldUser();
    }

    /**
     * Reads the persisted flag on every call, defaulting to false when it was never stored, and
     * logs the value. The four aliases above all go through here.
     */
    public static boolean isOldUser() {
        boolean isOldUser = SpUtils.getBoolean("KEY_IS_OLD_USER",false);
        Logger.d("AdCodeIdUtils", "AdCodeUtils isOldUser = " + isOldUser);
        return isOldUser;
    }

    /**
     * The in-memory config is updated before serializing. If serialization throws, getters already
     * use the new bean while the stored copy keeps its previous value. The Base64 string is saved
     * under the key the static loader reads.
     */
    public static void saveConfig(AdIdConfigBean adIdConfigBean) {
        config = adIdConfigBean;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(config);
            String b64ToString = Base64.getEncoder().encodeToString(baos.toByteArray());
            byte[] bytes = baos.toByteArray();
            SpUtils.putString("AD_CACHE_CONFIG", b64ToString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns getTestAdId only when test ads are on, and the empty string otherwise.
     */
    public static String getTestOnlyAdId() {
        if (AppConfigLoader.appConfig.isUseTestAd()) {
            return getTestAdId();
        }
        return "";
    }
}
