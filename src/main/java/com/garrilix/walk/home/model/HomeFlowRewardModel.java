/*
 * Requests a reward for a did and uid and hands the typed result to HomeNetSpeedPresenter. The
 * requestCode field records which request is in flight. onSuccess uses it to choose which bean
 * type it accepts, and onFailed passes it along so the presenter can tell which request failed.
 */
package com.garrilix.walk.home.model;

import com.garrilix.common.bean.walk.FlowRewardBean;
import com.garrilix.common.bean.walk.SignRewardBean;
import com.garrilix.common.network.NetworkClient;
import com.garrilix.walk.home.presenter.HomeNetSpeedPresenter;

import unnamed.Logger;

public class HomeFlowRewardModel implements NetworkClient.ResponseCallback {

    private HomeNetSpeedPresenter presenter;
    private NetworkClient network;
    /**
     * A single field shared by all requests. Overlapping calls overwrite it, so a response is read
     * against the most recently set code.
     */
    private int requestCode;

    public HomeFlowRewardModel(HomeNetSpeedPresenter presenter) {
        this.presenter = presenter;
        network = new NetworkClient();
    }

    @Override
    public void onFailed(boolean serverError, int errCode, String errMsg) {
        Logger.info("HomeNetFlowModel", "serverError = " + serverError + " errCode = " + " errMsg = " + errMsg);
        if (presenter == null) {
            return;
        }
        // requestCode lets the presenter match the error to the request that caused it.
        presenter.onError(errMsg, requestCode);
    }

    @Override
    public void onSuccess(Object object, int status, String msg) {
        if (object == null) {
            return;
        }
        if (presenter == null) {
            return;
        }

        // 1122: sign reward, 1123: flow reward
        if (requestCode == 1122) {
            // A response whose runtime type does not match the current code is dropped silently.
            if (object instanceof SignRewardBean) {
                presenter.showSignReward((SignRewardBean) object);
            }
        } else if (requestCode == 1123) {
            if (object instanceof FlowRewardBean) {
                presenter.showFlowReward((FlowRewardBean) object);
            }
        }
    }

    public void requestReward(String did, String uid) {
        if (network == null) {
            return;
        }
        // Must be set before posting, because the reply can arrive on the callback and is
        // interpreted using this value.
        requestCode = 1122;
        network.postFlowReward(did, uid, this);
    }
}
