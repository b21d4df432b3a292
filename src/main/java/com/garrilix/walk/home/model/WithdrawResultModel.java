/*
 * Submits a withdrawal for a uid, amount and type and reports the result to a LuckyRedListener.
 * Both outcomes are tagged with the public type field instead of the status or error code. That
 * field holds the ordinal of NEW_MONEY_TI_XIAN_MODEL, which lets a listener tell this model's
 * answers apart.
 */
package com.garrilix.walk.home.model;

import com.garrilix.common.bean.walk.WithdrawResult;
import com.garrilix.common.network.NetworkClient;
import com.garrilix.walk.consdef.ModelRequestType;

import unnamed.LuckyRedListener;
import unnamed.Logger;

/**
 * 提现结果
 */
public class WithdrawResultModel implements NetworkClient.ResponseCallback<WithdrawResult> {


    private LuckyRedListener<WithdrawResult> callback;
    private NetworkClient network;
    /**
     * The field is public and mutable, and the value follows the enum's declaration order, so
     * reordering ModelRequestType changes what listeners receive.
     */
    public int type =ModelRequestType.NEW_MONEY_TI_XIAN_MODEL.ordinal();
    public WithdrawResultModel(LuckyRedListener<WithdrawResult> callback) {
        this.network = new NetworkClient();
        this.callback = callback;
    }

    /**
     * This String type is sent to the server and shadows the int field; the callbacks still use
     * the field.
     */
    public void submitWithdraw(String uid, String money, String type) {
        if (null != network) {
            network.submitWithdraw(uid, money, type, this);
        }
    }

    @Override
    public void onFailed(boolean serverError, int errCode, String errMsg) {
        if (null != callback) {
            // errCode is only logged, and the listener sees just the message and the tag.
            callback.onError(errMsg, type);
        }
        Logger.log("TiXianModel", "serverError = " + serverError + " errCode = " + errCode + " errMsg = " + errMsg);
    }

    @Override
    public void onSuccess(WithdrawResult data, int status, String msg) {
        Logger.log("TiXianModel", "status = " + status + " msg = " + msg);

        if (callback != null) {
            callback.onSuccess(data, type);
        }
    }
}
