/*
 * Requests the tab configuration for a channel and passes the result to the HttpCallback given at
 * construction, logging both outcomes first.
 */
package com.garrilix.walk.home.model;

import com.garrilix.common.bean.walk.TabConfigList;
import com.garrilix.common.network.NetworkClient;

import unnamed.HttpCallback;
import unnamed.Logger;

public class TabConfigModel implements NetworkClient.ResponseCallback<TabConfigList> {

    private NetworkClient network;
    private HttpCallback presenter;

    public TabConfigModel(HttpCallback presenter) {
        network = new NetworkClient();
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(TabConfigList response, int code, String msg) {
        Logger.d("TabConfigModel", "status = " + code + " msg = " + msg);
        if (presenter == null) {
            return;
        }
        // The TabConfigList and status code are passed on unchanged; with no callback, the reply
        // is only logged.
        presenter.onSuccess(response, code);
    }

    @Override
    public void onFailed(boolean isServerError, int errCode, String errMsg) {
        Logger.d("TabConfigModel", "serverError = " + isServerError + " errCode = " + errCode + " errMsg = " + errMsg);
        if (presenter == null) {
            return;
        }
        // Errors go to onError with the message first and the code second.
        presenter.onError(errMsg, errCode);
    }

    public void requestTabConfig(String channel) {
        if (network != null) {
            network.requestTabConfig(channel, this);
        }
    }
}
