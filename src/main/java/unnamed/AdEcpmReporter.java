/*
 * Sends ad eCPM reports to the server through NetworkClient and applies the server's reply to
 * AppConfigLoader.appConfig. report picks a network label from the sdk name or custom sdk name of
 * a MediationAdEcpmInfo and passes it to reportAd, which sends nothing in test-ad mode or when
 * there is no uid. This object is the request's callback, so the reply arrives in onSuccess or
 * onFailed. lastRequestId is per-instance state, so feed-ad deduplication only covers reports made
 * through the same reporter.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.google.gson.Gson;
import com.garrilix.common.app.AppExitHelper;
import com.garrilix.common.bean.AdReportBean;
import com.garrilix.common.network.NetworkClient;
import com.garrilix.common.utils.ToastUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdEcpmReporter implements NetworkClient.ResponseCallback<AdReportBean> {
    private NetworkClient WalkClient = new NetworkClient();

    /**
     * Works in two stages. The switch-map update is wrapped in a Throwable catch, so a
     * serialization or parse failure cannot stop the test-ad flag and the open-screen switch from
     * being written below. A null bean returns before either stage and leaves the config
     * unchanged.
     */
    @Override
    public void onSuccess(AdReportBean data, int status, String msg) {
        if (data == null) {
            return;
        }

        try {
            Gson gson = new Gson();
            // ad_switch_list is turned back into JSON text with Gson, so parseSwitchMap can read
            // it as a JSON object of name-to-int entries.
            String adSwitchListStr = gson.toJson(data.getAd_switch_list());
            Map<String, Integer> adSwitchListMap = parseSwitchMap(adSwitchListStr);

            // A null map from a failed parse keeps the previous switch map. An empty map, such as
            // one from {}, still replaces it.
            if (adSwitchListMap != null && AppConfigLoader.appConfig != null) {
                AppConfigLoader.appConfig.setAppAdSwitchMap(adSwitchListMap);
            }
            Logger.log("AdReportModel", "ad_switch_list=" + adSwitchListStr);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        Logger.log("AdReportModel", "onSuccess status = " + status);
        if (AppConfigLoader.appConfig != null) {
            AppConfigLoader.appConfig.setUseTestAd(data.isUseTestAd());
            Log.e("AdReportModel", "KpRepeatSwitch = " + data.isKpRepeatSwitch() + " isUseTestAd = " + data.isUseTestAd());
            /**重写app_open_screen_switch*/
            AppConfigLoader.appConfig.setApp_open_screen_switch(data.isKpRepeatSwitch());
        }
    }

    /**
     * Copies every top-level key of a JSON object into a map, skipping empty keys and null values:
     * {"a":1,"b":null} gives {a=1}. Empty text gives an empty map. Malformed JSON, a non-object,
     * or any value getInt cannot convert gives null, and entries already read are dropped.
     */
    private Map<String, Integer> parseSwitchMap(String jsonData) {
        Map<String, Integer> adSwitchListMap = new HashMap<>();
        if (TextUtils.isEmpty(jsonData)) {
            return adSwitchListMap;
        }

        try {
            JSONObject obj = new JSONObject(jsonData);
            Iterator<String> it = obj.keys();
            while (it.hasNext()) {
                String key = it.next();
                if (!TextUtils.isEmpty(key) && !obj.isNull(key)) {
                    adSwitchListMap.put(key, obj.getInt(key));
                }
            }
        } catch (JSONException e) {
            return null;
        }

        return adSwitchListMap;
    }

    /**
     * Request id of the last feed report that was sent. It starts empty, so the first feed report
     * is never a duplicate.
     */
    private String lastRequestId = "";

    /**
     * 判断是否无需上报
     */
    private boolean isDuplicateReport(MediationAdEcpmInfo mediationAdEcpmInfo, String requestType) {
        // Only requestType "信息流" is deduplicated; any other type returns false and leaves
        // lastRequestId alone.
        switch (requestType) {
            // Returns true only when a stored id equals this info's id. Only the immediately
            // preceding id is compared, so ids A, B, A are all sent.
            case "信息流":
                // 与上次的requestId相同则抛弃上报
                if (!TextUtils.isEmpty(lastRequestId) && (TextUtils.isEmpty(lastRequestId) || lastRequestId.equals(mediationAdEcpmInfo.getRequestId()))) {
                    return true;
                }
                // A null request id is stored as is, and TextUtils.isEmpty treats it as empty, so
                // the next feed report passes.
                lastRequestId = mediationAdEcpmInfo.getRequestId();
                return false;
        }
        return false;
    }

    /**
     * Failures are only logged, except errCode 11007, which shows errMsg as a long toast when it
     * is non-empty and then exits the app through AppExitHelper.
     */
    @Override
    public void onFailed(boolean isServerError, int errCode, String errMsg) {
        Logger.log("AdReportModel", "errMsg = " + errMsg);
        if (errCode == 11007) {
            if (!TextUtils.isEmpty(errMsg)) {
                ToastUtils.showLongAsync(errMsg);
            }
            AppExitHelper.getInstance().exit();
        }
    }

    /**
     * Sends one report for the current uid, with price as the ecpm and moduleType alongside the
     * type strings; requestId is only logged.
     */
    public void reportAd(String slotId, String bigType, String smallType, String eventType, String price, String moduleType, String requestId) {
        /** 测试广告,则不上报sdk*/
        if (AppConfigLoader.appConfig.isUseTestAd()) {
            Logger.log("AdReportModel", "isUseTestAd ");
            return;
        }
        String uid = UserUtils.getInstance().getUid();
        if (WalkClient == null || TextUtils.isEmpty(uid)) {
            return;
        }
        WalkClient.reportAd(uid, slotId, bigType, smallType, eventType, "", moduleType, "", this, price);
        Logger.log("AdReportModel", "big_type = " + bigType + " aid = " + slotId + " small_type = " + smallType + " event_type = " + eventType + " adsource_price = " + price + " module_type = " + moduleType + " requestId = " + requestId);
    }

    /**
     * A null info does nothing. Each network check is a separate if, so an info whose sdk name and
     * custom sdk name match different branches is reported once per match; names that match no
     * branch send nothing. Only the pangle branch runs the feed duplicate check.
     */
    public void report(MediationAdEcpmInfo mediationAdEcpmInfo, String requestType, String adType, String ad_big_type) {
        if (mediationAdEcpmInfo != null) {
            //穿山甲
            if ("pangle".equals(mediationAdEcpmInfo.getSdkName())) {
                /** 信息流广告避免重复上报*/
                if (isDuplicateReport(mediationAdEcpmInfo, requestType)) {
                    return;
                }
                reportAd(mediationAdEcpmInfo.getSlotId(), "穿山甲", requestType, adType, mediationAdEcpmInfo.getEcpm(), ad_big_type, mediationAdEcpmInfo.getRequestId());
            }
            //广点通
            if ("gdt".equals(mediationAdEcpmInfo.getSdkName()) || "778".equals(mediationAdEcpmInfo.getSdkName()) || "ADylh".equals(mediationAdEcpmInfo.getCustomSdkName())) {
                reportAd(mediationAdEcpmInfo.getSlotId(), "广点通", requestType, adType, mediationAdEcpmInfo.getEcpm(), ad_big_type, mediationAdEcpmInfo.getRequestId());
            }
            //快手
            if ("ks".equals(mediationAdEcpmInfo.getSdkName()) || "809".equals(mediationAdEcpmInfo.getSdkName()) || "ADks".equals(mediationAdEcpmInfo.getCustomSdkName())) {
                reportAd(mediationAdEcpmInfo.getSlotId(), "快手", requestType, adType, mediationAdEcpmInfo.getEcpm(), ad_big_type, mediationAdEcpmInfo.getRequestId());
            }
            //百度
            if ("baidu".equals(mediationAdEcpmInfo.getSdkName()) || "1710".equals(mediationAdEcpmInfo.getSdkName()) || "ADbd".equals(mediationAdEcpmInfo.getCustomSdkName())) {
                reportAd(mediationAdEcpmInfo.getSlotId(), "百度", requestType, adType, mediationAdEcpmInfo.getEcpm(), ad_big_type, mediationAdEcpmInfo.getRequestId());
            }
            if ("sigmob".equals(mediationAdEcpmInfo.getSdkName())) {
                reportAd(mediationAdEcpmInfo.getSlotId(), "sigmob", requestType, adType, mediationAdEcpmInfo.getEcpm(), ad_big_type, mediationAdEcpmInfo.getRequestId());
            }
            if ("779".equals(mediationAdEcpmInfo.getSdkName()) || "ADpdd".equals(mediationAdEcpmInfo.getCustomSdkName())) {
                // 拼多多
                reportAd(mediationAdEcpmInfo.getSlotId(), "拼多多", requestType, adType, mediationAdEcpmInfo.getEcpm(), ad_big_type, mediationAdEcpmInfo.getRequestId());
            }
        }
    }
}
