/*
 * Requests a task reward for a user and hands the reply to the RewardCallback given at
 * construction, using the model itself as the response callback. cancelRequest forwards to the
 * model's own NetworkClient.
 */
package com.garrilix.walk.home.model;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.garrilix.common.bean.walk.DpRewardData;
import com.garrilix.common.network.NetworkClient;

import unnamed.Logger;
import unnamed.RewardCallback;

public class DpRewardModel implements NetworkClient.ResponseCallback<DpRewardData> {

    private RewardCallback callback;
    private NetworkClient network;

    public DpRewardModel(RewardCallback<DpRewardData> callback) {
        this.callback = callback;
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
        // Only error code 304 is reported, as onDone; all other errors are just written to the
        // log.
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

    public void requestReward(String uid, String taskId, String encrypt) {
        Log.e("DpRewardModel", "uid = " + uid + " taskId = " + taskId);
        // Only uid is checked: an empty taskId or encrypt value is still sent as given.
        if (network == null || TextUtils.isEmpty(uid)) {
            return;
        }
        network.requestReward(uid, taskId, encrypt, this);
    }

    public void onCreate(Bundle bundle) {
    }
}
