/*
 * Holds a public static string field and implements the response callback with both methods empty,
 * so any response passed to it is discarded.
 */
package com.garrilix.walk.home.model;

import com.garrilix.common.network.NetworkClient;

public class ModelConstants implements NetworkClient.ResponseCallback {

    public static String defaultValue;

    @Override
    public void onSuccess(Object data, int code, String msg) {

    }

    @Override
    public void onFailed(boolean isServerError, int errCode, String errMsg) {

    }
}
