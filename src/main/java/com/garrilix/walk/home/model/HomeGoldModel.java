/*
 * Handles gold responses for HomeNetSpeedPresenter and reports the amount as progress. onSuccess
 * acts only when requestCode is 1200. It then converts the untyped response to JSON with Gson and
 * reads gold through JSONObject, defaulting to 0. Errors, including parse failures, go to
 * presenter.onError tagged with requestCode. cancelRequests stops pending work through
 * NetworkClient.
 */
package com.garrilix.walk.home.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.garrilix.common.network.NetworkClient;
import com.garrilix.walk.home.presenter.HomeNetSpeedPresenter;

import org.json.JSONObject;

public class HomeGoldModel implements NetworkClient.ResponseCallback {

    private NetworkClient network;
    private HomeNetSpeedPresenter presenter;
    /**
     * Tags every presenter callback and decides whether onSuccess processes a response.
     */
    private int requestCode;

    public HomeGoldModel(HomeNetSpeedPresenter usePresenter) {
        presenter = usePresenter;
        network = new NetworkClient();
    }

    @Override
    public void onFailed(boolean serverError, int errCode, String errMsg) {
        if (presenter == null) {
            return;
        }
        // No logging here, unlike the other models; the message goes to the presenter as it is.
        presenter.onError(errMsg, requestCode);
    }

    @Override
    public void onSuccess(Object object, int status, String msg) {
        if (object == null) {
            return;
        }
        // only the gold reward request (1200) is handled here
        if (requestCode == 1200) {
            try {
                Gson gson = new Gson();
                // A Gson round trip lets JSONObject read the untyped response.
                String json = gson.toJson(object);
                if (TextUtils.isEmpty(json)) {
                    return;
                }
                JSONObject jsonObject = new JSONObject(json);
                int gold = 0;
                // An absent or JSON-null gold value reports 0 as progress.
                if (!jsonObject.isNull("gold")) {
                    gold = jsonObject.getInt("gold");
                }
                if (presenter != null) {
                    presenter.onProgress(gold, requestCode);
                }
            } catch (Exception e) {
                if (presenter != null) {
                    // A non-numeric gold value or malformed JSON ends up here as the fixed retry
                    // text with the same request code.
                    presenter.onError("出现错误，稍后重试", requestCode);
                }
                e.printStackTrace();
            }
        }
    }

    /**
     * 取消所有请求
     */
    public void cancelRequests() {
        if (network == null) {
            return;
        }
        // Passes cancellation on to NetworkClient, which handles all requests made through this
        // instance.
        network.cancel();
    }

    public void onDestroy() {
    }
}
