/*
 * Asks the server to delete the account for a did and reports the outcome to a WechatBindCallback.
 * Both outcomes are logged. The listener receives only status codes and messages, never a response
 * body.
 */
package com.garrilix.walk.home.model;

import com.garrilix.common.network.NetworkClient;

import unnamed.Logger;
import unnamed.WechatBindCallback;

public class DestroyAccountModel implements
        NetworkClient.ResponseCallback {

    private WechatBindCallback listener;
    private NetworkClient network = new NetworkClient();

    public DestroyAccountModel(WechatBindCallback listener) {
        this.listener = listener;

    }

    @Override
    public void onFailed(boolean serverError, int errCode, String errMsg) {
        if (listener != null) {
            // Forwards the server's code and message as they are. serverError is only logged.
            listener.onFail(errCode, errMsg);
        }
        Logger.info("DestroyAccountModel",
                "serverError = " + serverError + " errCode = " + errCode + " errMsg = " + errMsg);
    }

    @Override
    public void onSuccess(Object object, int status, String msg) {
        Logger.info("DestroyAccountModel", "status = " + status + " msg = " + msg);
        // Logging happens before this check, so a success is recorded even with no listener.
        if (listener == null) {
            return;
        }
        // The response object is ignored; only status and msg are passed on.
        listener.onSuccess(status, msg);
    }

    public void requestDestroyAccount(String did) {
        if (network == null) {
            return;
        }
        network.postDestroyAccount(did, this);
    }
}
