/*
 * Fetches the app configuration through NetworkClient, applies it to shared preferences and
 * app-wide switches, and falls back to the last cached copy when the request fails. loadConfig
 * sends the request with this loader as the callback. onSuccess and onFailed both funnel into
 * applyConfig, which caches the bean as JSON, saves and decodes ad keys, updates uid, ad, tool and
 * splash settings, publishes the bean in the static appConfig and resets first-run flags. After a
 * success with a listener attached, home data is also fetched and cached.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.garrilix.common.app.CommonApp;
import com.garrilix.common.bean.AdIdConfigBean;
import com.garrilix.common.bean.AppConfigBean;
import com.garrilix.common.bean.AppTencentBaiduBean;
import com.garrilix.common.bean.AppTencentBaiduListBean;
import com.garrilix.common.CommonConstants;
import com.garrilix.common.helper.CacheHomeDataUtil;
import com.garrilix.common.network.NetworkClient;
import com.zzxy.httplibrary.ReportManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 各种配置
 */
public class AppConfigLoader implements NetworkClient.ResponseCallback<AppConfigBean> {
    /**
     * Shared by the static methods; each use re-creates it when it is null.
     */
    private static Gson gson = new Gson();
    private WechatBindCallback listener;
    private NetworkClient client;
    //缓存下配置，广告等开关设置，方便开屏等初始化使用
    public static AppConfigBean appConfig = new AppConfigBean();

    public AppConfigLoader(WechatBindCallback listener) {
        this.listener = listener;
        client = new NetworkClient();
    }

    /**
     * 腾讯百度广告ID
     */
    private static void update(String baiduPoiqwerqwe, String shenqingkey, String tencentPoiPoi) throws Exception {
        // All three values are needed; if any is empty nothing is reported or cleared, so
        // ReportManager keeps its earlier state.
        if (TextUtils.isEmpty(baiduPoiqwerqwe) || TextUtils.isEmpty(shenqingkey) || TextUtils.isEmpty(tencentPoiPoi)) {
            return;
        }
        // Decodes tencentPoiPoi using the other two values; an empty result also leaves
        // ReportManager untouched.
        String decryptString = StringDecoder.decode(tencentPoiPoi, shenqingkey, baiduPoiqwerqwe);
        if (TextUtils.isEmpty(decryptString)) return;
        if (null == gson) {
            gson = new Gson();
        }
        // Malformed decoded text throws here, and applyConfig swallows the exception, so neither
        // group is reported or cleared.
        AppTencentBaiduListBean model = gson.fromJson(decryptString, AppTencentBaiduListBean.class);
        //启动页poi参数
        AppTencentBaiduBean appTencentBaiduBean = model.getQwertypoiu();
        // Each group is handled on its own: a present bean reports its six values under its tag,
        // and an absent one clears that tag.
        if (appTencentBaiduBean != null) {
            ReportManager.getInstance().reportPoi(appTencentBaiduBean.getBaidu_qweasdzxcrfv(), appTencentBaiduBean.getTencent_poiulkjhmnb(), appTencentBaiduBean.getTyuighjkbnm(), appTencentBaiduBean.getPoiuytrewqasdf(), appTencentBaiduBean.getLkjhgfdsasdf(), appTencentBaiduBean.getMnbvzxcasd(), "2");
        } else {
            //当服务器返回null时候，清空缓存
            ReportManager.getInstance().clearPoi(null, "2");
        }

        //插屏广告 ，信息流广告，按钮，图标，banner
        AppTencentBaiduBean bean = model.getAsdfglkjh();
        if (bean != null) {
            ReportManager.getInstance().reportPoi(bean.getBaidu_qweasdzxcrfv(), bean.getTencent_poiulkjhmnb(), bean.getTyuighjkbnm(), bean.getPoiuytrewqasdf(), bean.getLkjhgfdsasdf(), bean.getMnbvzxcasd(), "3");
        } else {
            //当服务器返回null时候，清空缓存
            ReportManager.getInstance().clearPoi(null, "3");
        }

    }

    /**
     * 解析广告开关json字符串
     */
    private static Map<String, Integer> parseSwitchMap(String json) {
        // Empty input gives an empty map, malformed JSON or a non-numeric value gives null, and
        // keys with null values are skipped; e.g. {"a":1,"b":null} gives {a=1}.
        Map<String, Integer> result = new HashMap<>();
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    if (!TextUtils.isEmpty(key) && !jsonObject.isNull(key)) {
                        int value = jsonObject.getInt(key);
                        result.put(key, value);
                    }
                }
            } catch (JSONException e) {
                // A null result makes applyConfig keep the switch map the bean already had.
                return null;
            }
        }
        return result;
    }

    /**
     * 清除AppConfigBean缓存
     */
    public static void clearAppConfigCache() {
        // Stores an empty string rather than removing the key; onFailed treats an empty string as
        // no cache.
        SpUtils.putString("KEY_APP_CONFIG_INFO", "");
    }

    private static void saveAppKeys(AppConfigBean appConfigBean) {
        String adKey = appConfigBean.getPoiuythm();
        String baiduKey = appConfigBean.getZxcvbgrew();
        String tengxunKey = appConfigBean.getMnbvhuiop();
        // The three keys are saved only as a complete set, so a partial reply never mixes new and
        // old keys.
        if (TextUtils.isEmpty(adKey) || TextUtils.isEmpty(baiduKey) || TextUtils.isEmpty(tengxunKey)) {
            return;
        }
        SpUtils.putString("poiuythm", adKey);
        SpUtils.putString("zxcvbgrew", baiduKey);
        SpUtils.putString("mnbvhuiop", tengxunKey);
    }

    private void requestHomeData() {
        // Uses the uid that applyConfig saved. The reply is re-serialized to JSON and cached;
        // failures are ignored, leaving the previous cache in place.
        client.postHomeData(UidManager.getInstance().getUid(), new NetworkClient.ResponseCallback<Object>() {
            @Override
            public void onSuccess(Object data, int code, String msg) {
                CacheHomeDataUtil.INSTANCE.saveHomeData(new Gson().toJson(data));
            }

            @Override
            public void onFailed(boolean isShowToast, int code, String msg) {

            }
        });
    }

    /**
     * 重置首次新用户本地状态（仅作用于新用户）
     */
    private static void resetNewUserFlags() {
        // Reads the static appConfig, so it must run after applyConfig assigns it. It resets only
        // for a new user (isNew == 1) when no uid is stored or the stored one differs; e.g. stored
        // "" and current "u1" resets and stores "u1", and a second call with "u1" changes nothing.
        AppConfigBean.UserDataBean userData = appConfig.getUserData();
        //取出上次uid
        String lastUid = SpUtils.getString("KEY_LAST_UID", "");
        //当前uid
        String currentUid = UidManager.getInstance().getUid();
        if (userData != null && userData.getIsNew() == 1 && (TextUtils.isEmpty(lastUid) || !TextUtils.equals(currentUid, lastUid))) {
            //第一次启动APP，或者用户已变更
            SpUtils.putString("KEY_LAST_UID", currentUid);
            SpUtils.putBoolean("KEY_IS_JUMP_LOGIN_PAGE", false);
            //新用户未领取红包
            SpUtils.putBoolean("KEY_NEW_USER_RED", false);
            //重置立即签到红包弹窗标记
            SpUtils.putBoolean("KEY_SHOWN_FINGER_GUIDE_RED_ENVELOPE_DIALOG", false);
            //重置立即签到红包列表标记
            SpUtils.putBoolean("KEY_SHOWN_FINGER_GUIDE_RED_ENVELOPE_LIST", false);
            //重置立即签到按钮弹窗首次打开标记
            SpUtils.putBoolean("KEY_IS_FIRST_OPEN_ALERT_BUTTON_FOR_SIGNIN_DIALOG", true);
            //立即签到红包弹窗关闭计数
            SpUtils.putInt("KEY_CLOSE_RED_ENVELOPE_DIALOG_COUNT", 0);
            //退出APP红包弹窗_显示计数
            SpUtils.putInt("KEY_SHOW_EXIT_APP_RED_DIALOG_COUNT", 0);
            //充电奖励点击标记
            SpUtils.putBoolean("KEY_CHARGE_REWARD_HINT", true);
        }
    }

    /**
     * Applies one config bean. It receives fresh data from onSuccess and the cached copy from
     * onFailed.
     */
    public static void applyConfig(AppConfigBean appConfig) {
        try {
            if (null == gson) {
                gson = new Gson();
            }
            // The bean is cached first so that onFailed can reread it. Any failure in this block,
            // including from update, is swallowed so the remaining settings still apply.
            SpUtils.putString("KEY_APP_CONFIG_INFO", gson.toJson(appConfig));
            //保存广告相关的3个pos
            if (appConfig.isNhtyujm()) {
                saveAppKeys(appConfig);
            }
            //各种配置
            update(appConfig.getPoiuythm(), appConfig.getZxcvbgrew(), appConfig.getMnbvhuiop());
        } catch (Throwable e) {
        }
        // The uid is saved before resetNewUserFlags, which compares UidManager's uid with the
        // stored last uid.
        AppConfigBean.UserDataBean data = appConfig.getUserData();
        if (data != null && !TextUtils.isEmpty(data.getUid())) {
            //保存uid
            UidManager.getInstance().saveUid(data.getUid());
        }
        if (data != null && !TextUtils.isEmpty(data.getWxOpenId())) {
            SpUtils.putString("KEY_WX_OPEN_ID", data.getWxOpenId());
        }
        //同步
        new UserSyncTask(null).sync();
        // The class name is needed because the parameter shadows the static field. This must come
        // before resetNewUserFlags, which reads the field.
        AppConfigLoader.appConfig = appConfig;
        Logger.i("ConfigDebug", "zfbcxjdj_switch:" + appConfig.isZfbcxjdj_switch());
        if (appConfig.getAd_switch_list() != null) {
            try {
                // The list is serialized back to JSON so parseSwitchMap can read it as key to int
                // pairs.
                String ad_switch_listStr = new Gson().toJson(appConfig.getAd_switch_list());
                //保存广告开列表
                Map<String, Integer> map = parseSwitchMap(ad_switch_listStr);
                if (map != null) {
                    appConfig.setAppAdSwitchMap(map);
                }
                Logger.i("AdReportModel", "ad_switch_list=" + ad_switch_listStr);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        // 1 turns ads off and 0 turns them on; any other value keeps the current state. The tool
        // and AdHeGui switches below also ignore values other than 0 and 1.
        if (appConfig.getAdSwitch() == 1) {
            CommonApp.instance.setAdEnabled(false);
        } else if (appConfig.getAdSwitch() == 0) {
            CommonApp.instance.setAdEnabled(true);
        }

        if (appConfig.getToolSwitch() == 1) {
            CommonApp.instance.setToolEnabled(true);
            SpUtils.putInt("KEY_TO_MAIN_ACTIVITY", 1);
        } else if (appConfig.getToolSwitch() == 0) {
            CommonApp.instance.setToolEnabled(false);
            SpUtils.putInt("KEY_TO_MAIN_ACTIVITY", 0);
        }

        if (appConfig.getAdHeGui() == 1) {
            SpUtils.putInt("KEY_AD_HE_GUI", 1);
        } else if (appConfig.getAdHeGui() == 0) {
            SpUtils.putInt("KEY_AD_HE_GUI", 0);
        }

        // An empty URL is stored as "" so an old splash image is not kept.
        if (!TextUtils.isEmpty(appConfig.getSplashScreenPicUrl())) {
            SpUtils.putString("KEY_SPLASH_URL", appConfig.getSplashScreenPicUrl());
        } else {
            SpUtils.putString("KEY_SPLASH_URL", "");
        }

        //一键登录业务key
        if (!TextUtils.isEmpty(appConfig.getYiDunOneClickBusinessId())) {
            // The id stays unchanged when the reply carries none.
            CommonConstants.yiDunBusinessId = appConfig.getYiDunOneClickBusinessId();
        }
        Logger.i("AppConfigModel", "Yi dun verify phone key = " + appConfig.getYiDunOneClickBusinessId());
        if (data != null) {
            boolean isOldUser = data.isOld();
            SpUtils.putBoolean("KEY_IS_OLD_USER", isOldUser);

            // Gold is stored only when present, so an empty value keeps the last known amount.
            if (!TextUtils.isEmpty(data.getGold())) {
                SpUtils.putString("KEY_USER_GOLD", data.getGold());
            }
            Logger.i("AppConfigModel", "isOldUser = " + isOldUser);
        }
        resetNewUserFlags();

        //标记获取到新的配置
        appConfig.setNewConfig(true);
    }

    @Override
    public void onFailed(boolean isShowToast, int code, String msg) {
        // Without a listener the failure is dropped entirely, including the cache fallback.
        if (listener == null) {
            return;
        }
        // -1 不做上传
        if (code != -1) {
            EventReporter.getInstance().reportWithValue(CommonApp.instance.getApplicationContext(), "count_app_config_fail", code + " " + msg);
        }
        //如果请求失败，取缓存中的数据
        String temp = SpUtils.getString("KEY_APP_CONFIG_INFO", "");
        // A cached config is applied as if freshly loaded. Parse errors are printed, and the
        // listener is still told of the failure.
        if (!TextUtils.isEmpty(temp)) {
            AppConfigBean bean;
            try {
                if (null == gson) {
                    gson = new Gson();
                }
                bean = gson.fromJson(temp, AppConfigBean.class);
                applyConfig(bean);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        listener.onFail(code, msg);
    }

    public void loadConfig() {
        if (client != null) {
            EventReporter.getInstance().report(CommonApp.instance.getApplicationContext(), "count_app_config");
            // The attempt is counted first, then the reply comes back to onSuccess or onFailed.
            client.request(this);
        }
    }

    @Override
    public void onSuccess(AppConfigBean appConfig, int code, String msg) {
        // The qualified name is the static field; the parameter is the new bean.
        if (appConfig == null || AppConfigLoader.appConfig == null) {
            return;
        }
        // The config is applied and the success is counted before the listener check, so the
        // config takes effect even without a listener. Only the notification and the home data
        // request need one.
        applyConfig(appConfig);
        // The answer's ad slot ids go to the cache AbTestUtil reads them from.
        if (appConfig.getAid_list() != null) {
            AdIdConfigBean adIds = new AdIdConfigBean();
            adIds.setAid_list(appConfig.getAid_list());
            AbTestUtil.saveConfig(adIds);
        }

        EventReporter.getInstance().report(CommonApp.instance.getApplicationContext(), "count_app_config_success");
        if (listener == null) {
            return;
        }
        listener.onSuccess(code, msg);
        requestHomeData();
        Logger.d("广告配置", (AppConfigLoader.appConfig.getAd_cddn_list() == null) + "");
    }
}
