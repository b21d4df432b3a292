/*
 * Loads withdrawal records for a member and phone and gives the list to an HttpCallback. onSuccess
 * converts the untyped response to JSON with Gson and reads it back as a CzjlInfoBeanList. Only
 * the inner list is passed on.
 */
package com.garrilix.walk.home.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.garrilix.common.bean.walk.CzjlInfoBeanList;
import com.garrilix.common.network.NetworkClient;

import unnamed.HttpCallback;
import unnamed.Logger;

public class WithdrawRecordModel implements
        NetworkClient.ResponseCallback {

    private HttpCallback listener;
    private NetworkClient network;

    public WithdrawRecordModel(HttpCallback httpCallback) {
        listener = httpCallback;
        // Created in the constructor, so loadRecords normally reaches the network call.
        network = new NetworkClient();
    }

    @Override
    public void onFailed(boolean serverError, int errCode, String errMsg) {
        if (listener == null) {
            return;
        }
        // Message first, then code.
        listener.onError(errMsg, errCode);
    }

    @Override
    public void onSuccess(Object object, int status, String msg) {
        if (object == null) {
            return;
        }
        Gson gson = new Gson();
        // The round trip turns whatever object the network layer returned into a typed
        // CzjlInfoBeanList.
        String json = gson.toJson(object);
        Logger.info("TiXianRecordModel", "json = " + json);
        if (TextUtils.isEmpty(json)) {
            return;
        }
        // There is no try/catch here, so a Gson parse exception on a mismatched body propagates
        // out of onSuccess.
        CzjlInfoBeanList drawInfoBeanList = gson.fromJson(json, CzjlInfoBeanList.class);
        // A missing bean or a null list is dropped without notifying the listener. An empty list
        // is still forwarded.
        if (drawInfoBeanList == null || drawInfoBeanList.getList() == null) {
            return;
        }
        if (listener == null) {
            return;
        }
        // Only the list is sent. Any other fields of CzjlInfoBeanList are not passed on.
        listener.onSuccess(drawInfoBeanList.getList(), status);
    }

    public void loadRecords(String memberId, String phone) {
        if (network == null) {
            return;
        }
        network.queryWithdrawRecords(memberId, phone, this);
    }
}
