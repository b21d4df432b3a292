/*
 * Relays withdrawal responses to an HttpCallback as they arrive: the data and status on success,
 * the message and code on failure, with each outcome logged. The held client is used only by
 * cancel.
 */
package com.garrilix.walk.home.model;

import com.garrilix.common.network.NetworkClient;

import unnamed.HttpCallback;
import unnamed.Logger;

/**
 * 提现
 */
public class WithdrawModel2 implements NetworkClient.ResponseCallback<Object> {

    private HttpCallback<Object> callback;
    private NetworkClient network;

    public WithdrawModel2(HttpCallback<Object> callback) {
        this.network = new NetworkClient();
        this.callback = callback;
    }

    @Override
    public void onFailed(boolean serverError, int errCode, String errMsg) {
        if (null != callback) {
            callback.onError(errMsg, errCode);
        }
        Logger.log("TiXianModel", "serverError = " + serverError + " errCode = " + errCode + " errMsg = " + errMsg);
    }

    @Override
    public void onSuccess(Object data, int status, String msg) {
        Logger.log("TiXianModel", "status = " + status + " msg = " + msg);

        // The data is passed on as is, even when null, with no parsing.
        if (callback != null) {
            callback.onSuccess(data, status);
        }
    }

    public void cancel() {
        if (network != null) {
            // Passes this instance, so only requests that report here are targeted.
            network.cancel(this);
        }
    }
}
