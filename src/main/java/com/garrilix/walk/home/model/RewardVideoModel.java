/*
 * Requests reward-video data for a step value and a distinct id, and passes the typed
 * RewardVideoBean to an HttpCallback. Each success is logged along with the video count and random
 * string from the bean.
 */
package com.garrilix.walk.home.model;

import com.garrilix.common.bean.walk.RewardVideoBean;
import com.garrilix.common.network.NetworkClient;

import unnamed.HttpCallback;
import unnamed.Logger;

/**
 * 激励视频model
 */
public class RewardVideoModel implements NetworkClient.ResponseCallback<RewardVideoBean> {

    private HttpCallback listener;
    private NetworkClient network = new NetworkClient();

    public RewardVideoModel(HttpCallback listener) {
        this.listener = listener;
    }


    @Override
    public void onFailed(boolean serverError, int errCode, String errMsg) {
        // With no listener a failure returns here without being logged.
        if (listener == null) {
            return;
        }
        listener.onError(errMsg, errCode);
    }

    @Override
    public void onSuccess(RewardVideoBean object, int status, String msg) {
        Logger.info("HomeRewardVideoModel", "HomeRewardVideoModel onSuccess");
        // The entry log above runs even for a null bean, which is then dropped without reaching
        // the listener.
        if (object == null) {
            return;
        }
        // Logged before the listener check, so bean contents are recorded even with no listener.
        Logger.info("HomeRewardVideoModel onSuccess "
                , "num = " + object.getVideoNum() + " task = " + object.getRandStr());
        if (listener == null) {
            return;
        }
        listener.onSuccess(object, status);
    }

    public void requestRewardVideo(String step, String distinctId) {
        if (network == null) {
            return;
        }
        // Passing this routes the reply to this instance's callbacks.
        network.postRewardVideo(step, distinctId, this);
    }
}
