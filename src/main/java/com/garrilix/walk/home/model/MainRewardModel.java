/*
 * Claims the main reward for a session and a gold amount, and reports the credited gold to a
 * GoldListener. requestMainReward sends nothing when either argument is empty. The reply returns
 * to onSuccess, which converts it to JSON with Gson, reads gold as text and did with JSONObject,
 * and turns the gold text into a number through GoldParser. Failure codes 301 and 302 send a
 * marker message before the server's message, and parse errors send a fixed retry text.
 */
package com.garrilix.walk.home.model;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.garrilix.common.bean.GoldBean;
import com.garrilix.common.network.NetworkClient;

import org.json.JSONObject;

import unnamed.GoldListener;
import unnamed.GoldParser;
import unnamed.Logger;

public class MainRewardModel
        implements NetworkClient.ResponseCallback {

    private GoldListener callback;
    private NetworkClient network;

    public MainRewardModel(GoldListener listener) {
        callback = listener;
        network = new NetworkClient();
    }

    @Override
    public void onFailed(boolean serverError, int errCode, String errMsg) {
        if (callback != null) {
            // For 302 or 301 the listener receives the marker and then errMsg, which makes two
            // calls. Any other code gives one call.
            if (errCode == 302) {
                callback.onMessage("done");
            }
            if (errCode == 301) {
                callback.onMessage("close");
                Logger.info("HomeMainRewardModel", "限时任务时间没到  errCode = " + errCode + " errMsg = " + errMsg);
            }
            callback.onMessage(errMsg);
        }
        // Logged even when no listener is set.
        Logger.info("HomeMainRewardModel", "serverError = " + serverError + " errCode = " + errCode + " errMsg = " + errMsg);
    }

    @Override
    public void onSuccess(Object object, int status, String msg) {
        // Returns before parsing when nobody would receive the result, so no JSON work is wasted.
        if (object == null || null == callback) {
            return;
        }
        try {
            Gson gson = new Gson();
            String json = gson.toJson(object);
            Logger.info("HomeMainRewardModel", "json = " + json);
            if (TextUtils.isEmpty(json)) {
                return;
            }
            JSONObject jsonObject = new JSONObject(json);
            String gold = "";
            String did = "";
            if (!jsonObject.isNull("gold")) {
                // gold is read with getString, so a numeric JSON value is accepted as its text
                // form and GoldParser converts it below.
                gold = jsonObject.getString("gold");
            }
            if (!jsonObject.isNull("did")) {
                did = jsonObject.getString("did");
            }
            Logger.info("HomeMainRewardModel", "gold = " + gold + " did = " + did);

            if (callback != null) {
                GoldBean bean = new GoldBean();
                // An empty gold string, which is the result when the field is missing, is handed
                // to GoldParser as it is.
                bean.setGold(GoldParser.parse(gold));
                callback.onGold(bean, did);
            }
        } catch (Exception e) {
            if (callback != null) {
                // Malformed JSON or a GoldParser failure reports the fixed retry text instead of a
                // bean.
                callback.onMessage("出现错误，稍后重试");
            }
            e.printStackTrace();
        }
    }

    /**
     * 取消所有请求
     */
    public void cancelRequests() {
        if (network == null) {
            return;
        }
        network.cancel();
    }

    public void requestMainReward(String sessionId, String gold) {
        if (network == null) {
            return;
        }
        // TextUtils.isEmpty is true for null or "", so no request is sent and no callback fires
        // for such input.
        if (TextUtils.isEmpty(sessionId) || TextUtils.isEmpty(gold)) {
            return;
        }
        network.postMainReward(sessionId, gold, this);
    }

    public void onCreate(Bundle savedInstance) {
    }

    public void onDestroy() {
    }
}
