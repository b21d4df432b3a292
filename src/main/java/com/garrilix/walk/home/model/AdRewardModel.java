/*
 * Requests an ad reward for a user and forwards the outcome to an AdRewardCallback.
 * requestAdReward passes the model itself as the response callback, so results come back through
 * onSuccess or onFailed. setCallback must be called before the reply arrives, or the result is
 * dropped.
 */
package com.garrilix.walk.home.model;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.garrilix.common.bean.walk.DpRewardData;
import com.garrilix.common.network.NetworkClient;

import unnamed.AdRewardCallback;
import unnamed.Logger;

public class AdRewardModel implements NetworkClient.ResponseCallback<DpRewardData> {

    private AdRewardCallback callback;
    private NetworkClient network;

    public AdRewardModel() {
        network = new NetworkClient();
    }

    @Override
    public void onSuccess(DpRewardData data, int code, String msg) {
        if (callback != null) {
            callback.onSuccess(data, msg);
        }
    }

    @Override
    public void onFailed(boolean isServerError, int errCode, String errMsg) {
        // Only error code 304 reaches the callback, as onDone; every other failure is only written
        // to the log.
        if (callback != null && errCode == 304) {
            callback.onDone("done");
        }
        Logger.d("DpRewardModel", "serverError = " + isServerError + " errCode = " + errCode + " errMsg = " + errMsg);
    }

    public void setCallback(AdRewardCallback callback) {
        this.callback = callback;
    }

    public void cancelRequest() {
        if (network != null) {
            network.cancelRequest();
        }
    }

    public void requestAdReward(String uid, String aid, String encrypt) {
        Log.e("DpRewardModel", "uid = " + uid + " aid = " + aid);
        // If uid, aid or encrypt is empty, the call returns without sending a request, and no
        // callback method is ever called.
        if (network == null || TextUtils.isEmpty(uid) || TextUtils.isEmpty(aid) || TextUtils.isEmpty(encrypt)) {
            return;
        }
        network.requestAdReward(uid, aid, encrypt, this);
    }

    public void onCreate(Bundle bundle) {
    }
}
