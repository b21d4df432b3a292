/*
 * A response callback that only logs: failures are logged with their server flag, code and
 * message, successes with their status and message. The response data is never read or passed on.
 */
package com.garrilix.walk.home.model;

import com.garrilix.common.network.NetworkClient;

import unnamed.Logger;

public class UserGuideModel implements NetworkClient.ResponseCallback {


    public UserGuideModel() {
        new NetworkClient();
    }

    @Override
    public void onFailed(boolean serverError, int errCode, String errMsg) {
        Logger.log("UserGuideModel", "serverError = " + serverError +" errCode = " + errCode +" errMsg = " + errMsg);
    }

    @Override
    public void onSuccess(Object data, int status, String msg) {
        Logger.log("UserGuideModel", "status = " + status +" msg = " + msg);
    }

}
