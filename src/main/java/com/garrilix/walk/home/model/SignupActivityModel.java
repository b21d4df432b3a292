/*
 * Fetches the sign-up activity with no arguments and forwards the typed result or error to an
 * HttpCallback. Nothing is logged or parsed here.
 */
package com.garrilix.walk.home.model;

import com.garrilix.common.bean.qcjb.SignupActivityBean;
import com.garrilix.common.network.NetworkClient;

import unnamed.HttpCallback;

/**
 * 获取报名活动
 */
public class SignupActivityModel implements
        NetworkClient.ResponseCallback<SignupActivityBean.Result> {

    private HttpCallback<SignupActivityBean.Result> listener;
    private NetworkClient network = new NetworkClient();

    public SignupActivityModel(HttpCallback<SignupActivityBean.Result> httpCallback) {
        listener = httpCallback;
    }

    @Override
    public void onFailed(boolean serverError, int errCode, String errMsg) {
        if (listener == null) {
            return;
        }
        // Message first, then code.
        listener.onError(errMsg, errCode);
    }

    public void requestSignupActivity() {
        if (network == null) {
            return;
        }
        // Passing this routes the reply to this instance's callbacks.
        network.fetchSignupActivity(this);
    }

    @Override
    public void onSuccess(SignupActivityBean.Result object, int status, String msg) {
        // The result is not checked for null, so a null object reaches the listener as it is and
        // the listener must handle it.
        if (listener == null) {
            return;
        }
        listener.onSuccess(object, status);
    }
}
