/*
 * Turns gold-related network responses into calls on a GoldListener. Failures become one or more
 * text messages, and successes are re-serialized to JSON and parsed into a GoldBean. The model
 * holds its own NetworkClient only so that unregister can cancel requests bound to this instance;
 * no request method is defined here.
 */
package com.garrilix.walk.home.model;

import com.garrilix.common.bean.GoldBean;
import com.garrilix.common.network.NetworkClient;

import unnamed.GoldListener;
import unnamed.JsonUtils;
import unnamed.Logger;

public class AddGoldModel implements NetworkClient.ResponseCallback{

    private GoldListener callback;
    private NetworkClient network;

    public AddGoldModel(GoldListener callback) {
        this.network = new NetworkClient();
        this.callback = callback;
    }

    @Override
    public void onFailed(boolean serverError, int errCode, String errMsg) {
        if (null != callback) {
            // 302 时先通知 "done"
            if(errCode == 302){
                callback.showMessage("done");
            }
            // Code 301 sends "close" before errMsg, and any other code sends only errMsg. With a
            // null listener nothing is shown, but the failure is still logged.
            if(errCode==301){
                //限时任务时间没到
                callback.showMessage("close");
                Logger.log("FloatingHbModel", "限时任务时间没到  errCode = " + errCode + " errMsg = " + errMsg);
            }

            callback.showMessage(errMsg);
        }
        Logger.log("AddGoldModel", "serverError = " + serverError +" errCode = " + errCode +" errMsg = " + errMsg);
    }

    @Override
    public void onSuccess(Object data, int status, String msg) {
        if (null == data) return;
        Logger.log("FloatingHbModel", "data:" + JsonUtils.toJson(data));

        try {
            if (null != callback) {
                // The JSON round-trip converts whatever object the client produced into a typed
                // GoldBean, and a parse error lands in the catch. The second argument to onGold is
                // always empty here.
                String json = JsonUtils.toJson(data);
                GoldBean goldBean = JsonUtils.fromJson(json, GoldBean.class);
                callback.onGold(goldBean,"");
            }
        } catch (Exception e) {
            Logger.log("FloatingHbModel", "e = " + e.toString());
            if(callback != null){
                callback.showMessage("出现错误，稍后重试");
            }
            e.printStackTrace();
        }
    }

    /**
     * Passes this instance to cancelRequest, so only requests that report to this callback are
     * targeted.
     */
    public void unregister(){
        if (null != network) {
            network.cancelRequest(this);
        }
    }
}
