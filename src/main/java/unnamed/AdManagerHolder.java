/*
 * Sets up the ad SDK once per process and gives access to its ad manager. init goes to initSdk,
 * which checks the static initialized flag. On the first call it builds a TTAdConfig through
 * buildConfig, then starts the SDK asynchronously and only logs the result. buildConfig adds a
 * custom controller that answers the SDK's privacy and device-identifier questions, plus a
 * mediation config that carries the user-segment profile from buildUserInfo. getAdManager only
 * reads the SDK's manager and does not call init itself.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;
import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;
import com.garrilix.ad.msdk.AdSdkHost;
import com.garrilix.ad.msdk.R;
import com.garrilix.common.utils.DeviceUtil;

import java.util.HashMap;
import java.util.Map;

public class AdManagerHolder {
    /**
     * Becomes true once init and start have been issued, before the start callback reports, so
     * later init calls do nothing even if that start failed.
     */
    private static boolean initialized = false;

    /**
     * Builds the segment profile passed into MediationConfig: the uid from UidManager, the channel
     * from AdSdkHost, and fixed values for the other fields. A custom key/value pair is attached
     * only when the app config is loaded and both its key and value are present; otherwise custom
     * infos are never set.
     */
    @NonNull
    private static MediationConfigUserInfoForSegment buildUserInfo() {

        MediationConfigUserInfoForSegment userInfo = new MediationConfigUserInfoForSegment();
        userInfo.setUserId(UidManager.getInstance().getUid());
        userInfo.setGender("male");
        userInfo.setChannel(AdSdkHost.getInstance().getChannel());
        userInfo.setSubChannel("");
        userInfo.setAge(35);
        userInfo.setUserValueGroup("msdk-demo-user-value-group");

        if (AppConfigLoader.appConfig != null) {
            Map<String, String> customInfos = new HashMap<>();

            String key = AppConfigLoader.appConfig.getLiuliang_group_key();
            String value = AppConfigLoader.appConfig.getLiuliang_group_value();

            Logger.info("GMAdManagerHolder", "流量分组 key = " + key + " vaule = " + value);

            // TextUtils.isEmpty treats null and "" alike, so a key "g1" with a null value is
            // logged but not applied.
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                customInfos.put(key, value);
                userInfo.setCustomInfos(customInfos);

                Logger.info("GMAdManagerHolder", "设置流量分组成功");
            }
        }
        return userInfo;
    }

    private static void initSdk(Context context) {
        Log.i("TTAdManagerHolder", "sInit: " + initialized);
        // buildConfig, and with it buildUserInfo, runs only on this first pass, so a later change
        // to the uid or app config does not reach the SDK.
        if (!initialized) {
            TTAdSdk.init(context, buildConfig(context));
            // start reports through this callback; success also logs the SDK's own isInitSuccess
            // state.
            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void success() {
                    Log.i("TTAdManagerHolder", "success: " + TTAdSdk.isInitSuccess());
                }

                @Override
                public void fail(int code, String msg) {
                    Log.i("TTAdManagerHolder", "fail:  code = " + code + " msg = " + msg);
                }
            });
            initialized = true;
        }
    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    private static TTAdConfig buildConfig(Context context) {
        return new TTAdConfig.Builder()
                .appId(AbTestUtil.getAppId())
                .appName(AdSdkHost.getInstance().getString(R.string.app_name))
                .debug(AdSdkHost.isDebug())
                .useMediation(true)
                .customController(buildCustomController())
                .setMediationConfig(new MediationConfig.Builder()
                        .setMediationConfigUserInfoForSegment(buildUserInfo())
                        .build())
                .build();
    }

    public static void init(Context context) {
        initSdk(context);
    }

    /**
     * Answers the SDK's permission questions with fixed values. Location, phone state, Wi-Fi
     * state, audio recording and alist return false. Android ID and external writes return true,
     * and the MAC address is null.
     */
    @NonNull
    private static TTCustomController buildCustomController() {
        return new TTCustomController() {
            @Override
            public boolean isCanUseLocation() {
                return false;
            }

            @Override
            public boolean isCanUsePhoneState() {
                return false;
            }

            @Override
            public String getDevOaid() {
                String oaid = AdSdkHost.getInstance().getOaid();
                Logger.info("GMAdManagerHolder", "getDevOaid = " + oaid);
                // An empty or null OAID from the host falls back to the superclass default instead
                // of being passed on.
                return TextUtils.isEmpty(oaid) ? super.getDevOaid() : oaid;
            }

            @Override
            public String getAndroidId() {
                return DeviceUtil.getAndroidId();
            }

            @Override
            public String getMacAddress() {
                return null;
            }

            @Override
            public boolean isCanUseWriteExternal() {
                return true;
            }

            @Override
            public MediationPrivacyConfig getMediationPrivacyConfig() {
                // Reports that personalized ads are not limited and that programmatic
                // recommendation is off.
                return new MediationPrivacyConfig() {
                    @Override
                    public boolean isLimitPersonalAds() {
                        return false;
                    }

                    @Override
                    public boolean isProgrammaticRecommend() {
                        return false;
                    }
                };
            }

            //是否使用 androidId
            @Override
            public boolean isCanUseAndroidId() {
                return true;
            }

            @Override
            public boolean isCanUseWifiState() {
                return false;
            }

            @Override
            public boolean alist() {
                return false;
            }

            @Override
            public boolean isCanUsePermissionRecordAudio() {
                return false;
            }
        };
    }
}
