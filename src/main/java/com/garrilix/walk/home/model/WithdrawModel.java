/*
 * Submits a withdrawal request built from member, phone, amount, WeChat id, user name and mid
 * strings. The outcome goes to up to two listeners. The HttpCallback receives the server code or
 * status. The LuckyRedListener, when non-null, receives requestType instead, so it can tell which
 * model is reporting. Each outcome is logged.
 */
package com.garrilix.walk.home.model;

import com.garrilix.common.bean.walk.WithdrawResult;
import com.garrilix.common.network.NetworkClient;
import com.garrilix.walk.consdef.ModelRequestType;

import unnamed.HttpCallback;
import unnamed.LuckyRedListener;
import unnamed.Logger;

/**
 * 提现请求
 */

public class WithdrawModel implements
        NetworkClient.ResponseCallback<WithdrawResult> {


    private HttpCallback<WithdrawResult> listener;
    /**
     * Optional second listener. It is checked for null on every callback and is tagged with
     * requestType rather than a server code.
     */
    private LuckyRedListener<WithdrawResult> modelListener;

    private NetworkClient network = new NetworkClient();
    /**
     * Public, so a caller can change the tag sent to modelListener. It defaults to the ordinal of
     * NEW_TI_XIAN_MODEL.
     */
    public int requestType = ModelRequestType.NEW_TI_XIAN_MODEL.ordinal();

    public WithdrawModel(HttpCallback<WithdrawResult> httpCallback) {
        this.listener = httpCallback;

    }

    @Override
    public void onFailed(boolean serverError, int errCode, String errMsg) {
        // The two listeners are notified independently, in this order, and either may be null.
        if (listener != null) {
            listener.onError(errMsg, errCode);
        }
        if (modelListener != null) {
            modelListener.onError(errMsg, requestType);
        }
        Logger.info("TiXianModel", "serverError = " + serverError + " errCode = " + errCode + " errMsg = " + errMsg);
    }

    public void requestWithdraw(String memberId, String phone, String money,
                                String weChatId, String userName, String mid) {
        if (network == null) {
            return;
        }
        // Passing this routes the reply to this instance's callbacks.
        network.postWithdraw(
                memberId, phone, money, weChatId, userName, mid, this);
    }

    @Override
    public void onSuccess(WithdrawResult object, int status, String msg) {
        Logger.info("TiXianModel", "status = " + status + " msg = " + msg);

        // The result is not checked for null and is passed to both listeners as it is.
        if (listener != null) {
            listener.onSuccess(object, status);
        }
        if (modelListener != null) {
            modelListener.onSuccess(object, requestType);
        }

    }
}
