/*
 * Sends an add-gold request built from session, package, channel, type, version and distinct-id
 * strings, and reports the gold amount to a GoldListener. The reply comes back to this instance.
 * onSuccess converts it to JSON with Gson and reads only gold and did with JSONObject. Failure
 * codes 301 and 302 add a marker message before the server's own message.
 */
package com.garrilix.walk.home.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.garrilix.common.bean.GoldBean;
import com.garrilix.common.network.NetworkClient;

import org.json.JSONObject;

import unnamed.GoldListener;
import unnamed.Logger;

public class AddGoldTaskModel implements NetworkClient.ResponseCallback {

    private NetworkClient network = new NetworkClient();
    /**
     * May be null; each callback path checks it first.
     */
    private GoldListener callback;

    public AddGoldTaskModel(GoldListener listener) {
        callback = listener;
    }

    @Override
    public void onFailed(boolean serverError, int errCode, String errMsg) {
        if (callback != null) {
            // For 302 and 301 the marker ("done" or "close") comes first, then errMsg is always
            // sent as well, so those codes produce two messages.
            if (errCode == 302) {
                callback.onMessage("done");
            }
            if (errCode == 301) {
                callback.onMessage("close");
                Logger.info("AddGoldModel", "限时任务时间没到  errCode = " + errCode + " errMsg = " + errMsg);
            }
            callback.onMessage(errMsg);
        }
        Logger.info("AddGoldModel", "serverError = " + serverError + " errCode = " + errCode + " errMsg = " + errMsg);
    }

    @Override
    public void onSuccess(Object object, int status, String msg) {
        if (object == null) {
            return;
        }
        try {
            Gson gson = new Gson();
            // A Gson round trip lets JSONObject read the untyped response object.
            String json = gson.toJson(object);
            Logger.info("AddGoldModel", "json = " + json);
            if (TextUtils.isEmpty(json)) {
                return;
            }
            JSONObject jsonObject = new JSONObject(json);
            int gold = 0;
            String did = "";
            // An absent or JSON-null field keeps its default of 0 or an empty string.
            if (!jsonObject.isNull("gold")) {
                gold = jsonObject.getInt("gold");
            }
            if (!jsonObject.isNull("did")) {
                did = jsonObject.getString("did");
            }
            Logger.info("AddGoldModel", "gold = " + gold + " did = " + did);

            if (callback != null) {
                GoldBean bean = new GoldBean();
                // Only gold is stored in the bean. did reaches the listener only as the second
                // argument.
                bean.setGold(gold);
                callback.onGold(bean, did);
            }
        } catch (Exception e) {
            if (callback != null) {
                // Parse errors such as a non-numeric gold value end up here as the fixed retry
                // text.
                callback.onMessage("出现错误，稍后重试");
            }
            e.printStackTrace();
        }
    }

    public void requestAddGold(String sessionId, String packageName,
                               String channel, String type,
                               String versionCode,
                               String distinctId) {
        if (network == null) {
            return;
        }

        // The arguments are passed in the same order they were received.
        network.postAddGold(sessionId, packageName, channel, type, versionCode, distinctId, this);
    }
}
