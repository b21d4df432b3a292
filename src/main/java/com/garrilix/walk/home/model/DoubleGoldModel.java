/*
 * Requests a doubled gold reward and passes the typed GoldBean reply to an HttpCallback.
 * NetworkClient delivers the GoldBean already parsed, so no JSON handling happens here. A
 * timestamp goes through StringDecoder and is sent with each request.
 */
package com.garrilix.walk.home.model;

import com.garrilix.common.bean.GoldBean;
import com.garrilix.common.network.NetworkClient;

import unnamed.HttpCallback;
import unnamed.Logger;
import unnamed.StringDecoder;

public class DoubleGoldModel implements NetworkClient.ResponseCallback<GoldBean> {

    /**
     * Created in the constructor, so the null check in requestDoubleGold only matters if it is
     * cleared later.
     */
    private NetworkClient network;
    private HttpCallback listener;

    public DoubleGoldModel(HttpCallback listener) {
        this.listener = listener;
        network = new NetworkClient();
    }

    @Override
    public void onFailed(boolean serverError, int errCode, String errMsg) {
        Logger.info("AddGoldDoubleModel", "onFailed serverError = " + serverError + " errCode = " + errCode + " errMsg = " + errMsg);
        if (listener != null) {
            // The argument order is message first, then code.
            listener.onError(errMsg, errCode);
        }
    }

    @Override
    public void onSuccess(GoldBean object, int status, String msg) {
        Logger.info("AddGoldDoubleModel", " status = " + status);
        // A null bean is dropped without reaching the listener, so the caller sees neither success
        // nor error.
        if (object == null) {
            return;
        }
        if (listener == null) {
            return;
        }
        Logger.info("AddGoldDoubleModel", " gold  = " + object.getGold());
        listener.onSuccess(object, status);
    }

    public void requestDoubleGold(String gold) {
        if (network == null) {
            return;
        }
        // Read at call time, so each request carries its own timestamp, turned into its decimal
        // string before decoding.
        long currentTime = System.currentTimeMillis();
        // the current time is transformed before being sent with the request
        String time = StringDecoder.decode(currentTime + "");
        network.postDoubleGold(gold, time, this);
    }
}
