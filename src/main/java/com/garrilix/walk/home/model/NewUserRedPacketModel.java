/*
 * Requests the new-user red-packet reward for a gold value and passes the typed
 * RedRewardResultBean to an HttpCallback. NetworkClient returns the result already parsed.
 * Failures are forwarded with their code and logged.
 */
package com.garrilix.walk.home.model;

import com.garrilix.common.bean.reward.RedRewardResultBean;
import com.garrilix.common.network.NetworkClient;

import unnamed.HttpCallback;
import unnamed.Logger;

/**
 * 请求新人红包奖励
 */
public class NewUserRedPacketModel implements NetworkClient.ResponseCallback<RedRewardResultBean> {

    private NetworkClient network = new NetworkClient();
    /**
     * May be null; both callbacks check it before use.
     */
    private HttpCallback<RedRewardResultBean> listener;

    public NewUserRedPacketModel(HttpCallback<RedRewardResultBean> httpCallback) {
        this.listener = httpCallback;
    }


    @Override
    public void onFailed(boolean serverError, int errCode, String errMsg) {
        if (listener != null) {
            // Message first, then code, matching the HttpCallback order used elsewhere.
            listener.onError(errMsg, errCode);
        }
        Logger.info("RequestNewUserRedPacketModel",
                "serverError = " + serverError + " errCode = " + errCode + " errMsg = " + errMsg);
    }

    public void requestNewUserRedPacket(String gold) {
        if (network == null) {
            return;
        }
        // Passing this routes the reply to this instance's onSuccess or onFailed.
        network.postNewUserRedPacket(gold, this);
    }

    @Override
    public void onSuccess(RedRewardResultBean object, int status, String msg) {
        // A null result is dropped without notifying the listener.
        if (object == null) {
            return;
        }
        if (listener != null) {
            listener.onSuccess(object,status);
        }
    }
}
