/*
 * Sends a raw request through NetworkClient and hands its outcome, unparsed, to an HttpCallback:
 * the response data with its status on success, or the message with its error code on failure.
 */
package com.garrilix.walk.home.model;

import com.garrilix.common.network.NetworkClient;

import unnamed.HttpCallback;

/**
 * 通用型的请求，返回 http code 和 数据
 */
public class GenericRequestModel implements NetworkClient.ResponseCallback<Object> {

    private HttpCallback<Object> callback;
    private NetworkClient network;

    public GenericRequestModel(HttpCallback<Object> callback) {
        this.network = new NetworkClient();
        this.callback = callback;
    }
    @Override
    public void onFailed(boolean serverError, int errCode, String errMsg) {
        if (null != callback) {
            // The argument order flips here: message first, then code.
            callback.onError(errMsg, errCode);
        }
    }
    @Override
    public void onSuccess(Object data, int status, String msg) {
        if (callback != null) {
            callback.onSuccess(data, status);
        }
    }

    /**
     * tag, api and json go unchanged to requestGeneric, with this object receiving the result.
     */
    public void submitRequest(String tag, String api, String json) {
        if(null != network) {
            network.requestGeneric(tag, api, json, this);
        }
    }
}
