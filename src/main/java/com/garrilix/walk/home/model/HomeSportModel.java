/*
 * Fetches the home screen's gold figure for the current uid and reports it through a GoldListener.
 * The response is converted to JSON with Gson and read with org.json, so only the "gold" and "did"
 * fields matter. A GoldBean holding just the gold is handed over, with did as the second argument.
 * Server errors reach showMessage as their own text, and parse errors as a fixed retry message.
 */
package com.garrilix.walk.home.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.garrilix.common.bean.GoldBean;
import com.garrilix.common.network.NetworkClient;

import org.json.JSONObject;

import unnamed.GoldListener;
import unnamed.Logger;
import unnamed.UidManager;

/**
 * @desc 主界面金币数据获取
 */
public class HomeSportModel implements NetworkClient.ResponseCallback  {

    private GoldListener callback;
    private NetworkClient network;

    public HomeSportModel(GoldListener callback) {
        this.network = new NetworkClient();
        this.callback = callback;
    }

    @Override
    public void onFailed(boolean serverError, int errCode, String errMsg) {
        if (null != callback) {
            callback.showMessage(errMsg);
        }
        Logger.log("HomeYunDongModel", "serverError = " + serverError +" errCode = " + errCode +" errMsg = " + errMsg);
    }

    @Override
    public void onSuccess(Object data, int status, String msg) {
        // Null data ends silently, and the listener gets no call.
        if (null == data) return;
        try {
            Gson gson = new Gson();
            String json = gson.toJson(data);
            Logger.log("HomeYunDongModel", "json = " + json);

            if (TextUtils.isEmpty(json)) {
                return;
            }

            JSONObject jsonObject = new JSONObject(json);
            // The defaults stay when a field is missing or JSON null. For example, {"did":"x"}
            // yields gold 0 and did "x".
            int gold = 0;//json数据中获取的当前的金币
            String did = "";//json数据中获取的当前的did
            if (!jsonObject.isNull("gold")) {
                // A value that getInt cannot read as an int throws a JSONException, which reaches
                // the catch and the retry message.
                gold = jsonObject.getInt("gold");
            }
            if (!jsonObject.isNull("did")) {
                did = jsonObject.getString("did");
            }
            Logger.log("HomeYunDongModel", "gold = " + gold  +" did = " + did );
            if (null != callback) {
                GoldBean goldBean = new GoldBean();
                goldBean.setGold(gold);
                callback.onGold(goldBean, did);
            }
        } catch (Exception e) {
            if(callback != null){
                callback.showMessage("出现错误，稍后重试");
            }
            e.printStackTrace();
        }
    }

    public void requestData() {
        if (null != network) {
            // The uid is read from UidManager at call time, so each request uses whichever uid is
            // current then.
            String uid = UidManager.getInstance().getUid();
            network.requestHomeSport(uid, this);
        }
    }
}
