/*
 * Requests gold for a user id and passes the reply to the RewardCallback given at construction.
 * The model is its own response callback, so results arrive through onSuccess and onFailed, and
 * cancelRequest stops the pending call on the model's own NetworkClient.
 */
package com.garrilix.walk.home.model;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.garrilix.common.bean.walk.DpRewardGoldData;
import com.garrilix.common.network.NetworkClient;

import unnamed.Logger;
import unnamed.RewardCallback;

public class DpRewardGoldModel implements NetworkClient.ResponseCallback<DpRewardGoldData> {

    private RewardCallback callback;
    private NetworkClient network;

    public DpRewardGoldModel(RewardCallback<DpRewardGoldData> callback) {
        this.callback = callback;
        network = new NetworkClient();
    }

    @Override
    public void onSuccess(DpRewardGoldData data, int code, String msg) {
        if (callback != null) {
            callback.onSuccess(data, msg);
        }
    }

    @Override
    public void onFailed(boolean isServerError, int errCode, String errMsg) {
        // Error code 304 becomes onDone; other failures only reach the log, under the same tag
        // that DpRewardModel uses.
        if (callback != null && errCode == 304) {
            callback.onDone("done");
        }
        Logger.d("DpRewardModel", "serverError = " + isServerError + " errCode = " + errCode + " errMsg = " + errMsg);
    }

    public void cancelRequest() {
        if (network != null) {
            network.cancelRequest();
        }
    }

    public void requestGold(String uid) {
        Log.e("DpRewardModel", "uid = " + uid);
        // An empty uid skips the request, so the callback is never called for that attempt.
        if (network == null || TextUtils.isEmpty(uid)) {
            return;
        }
        network.requestGold(uid, this);
    }

    public void onCreate(Bundle bundle) {
    }
}
