/*
 * Sends a verification result, or queries it, for the current uid, and fans each response out to
 * whichever of three receivers is set: a presenter, a LuckyRedListener or an HttpCallback. Each
 * constructor sets only one of them, so one receiver is notified although all three are checked.
 * On success the data's runtime class picks the path: a YiDunVerifyBean goes to onYiDunVerify with
 * the verify tag, and a YiDunVerifyErrorBean goes to onYiDunError with the error tag. Failures
 * carry the verify tag to the listeners, and the presenter gets the raw code.
 */
package com.garrilix.walk.home.model;

import com.garrilix.common.bean.YiDunVerifyBean;
import com.garrilix.common.bean.YiDunVerifyErrorBean;
import com.garrilix.common.network.NetworkClient;
import com.garrilix.walk.consdef.ModelRequestType;
import com.garrilix.walk.home.presenter.YiDunVerifyPresenter;

import unnamed.HttpCallback;
import unnamed.LuckyRedListener;
import unnamed.Logger;
import unnamed.UidManager;

/**
 * 网易易盾验证请求结果数据
 */
public class YiDunVerifyModel implements NetworkClient.ResponseCallback {
    private LuckyRedListener callback;
    /**
     * Both tags are enum ordinals that take the place of the status in the listener calls, so they
     * depend on ModelRequestType's declaration order.
     */
    public int yiDunVerifyType =ModelRequestType.NEW_YI_DUN_VERIFY_MODEL.ordinal();
    public int yiDunVerifyErrorType =ModelRequestType.NEW_YI_DUN_VERIFY_ERROR_MODEL.ordinal();

    private HttpCallback listener;

    private YiDunVerifyPresenter presenter;
    private NetworkClient network;
    public YiDunVerifyModel(YiDunVerifyPresenter presenter){
        this.presenter = presenter;
        network = new NetworkClient();
    }

    @Override
    public void onFailed(boolean serverError, int errCode, String errMsg) {
        Logger.log("YiDunVerifyModel", "onFailed serverError = " + serverError + " errCode = " + errCode + " errMsg = " + errMsg);

        if (null != presenter) {
            presenter.showToast(errMsg,errCode);
        }
        // A failure from either request is tagged yiDunVerifyType, even one from queryVerify. The
        // HTTP error code reaches only the presenter.
        if(callback!=null){
            callback.onError(errMsg,yiDunVerifyType);
        }
        if(listener!=null){
            listener.onError(errMsg,yiDunVerifyType);
        }
    }

    @Override
    public void onSuccess(Object data, int status, String msg) {
        Logger.log("YiDunVerify Model", " status = " + status);
        if (null == data) return;
        // Data of any other class is dropped without a callback.
        if (data instanceof YiDunVerifyBean) {
            Logger.log("YiDunVerify Model", " success ");

            if (null != presenter) {
                presenter.onYiDunVerify((YiDunVerifyBean) data);
            }
            if(callback!=null){
                // The listeners receive the tag, not the HTTP status.
                callback.onSuccess(data,yiDunVerifyType);
            }
            if(listener!=null){
                listener.onSuccess(data,yiDunVerifyType);
            }

        }
        if (data instanceof YiDunVerifyErrorBean) {
            Logger.log("YiDunVerify Model", "reportYiDunVerifyErrorSuccess ");

            if (null != presenter) {
                presenter.onYiDunError((YiDunVerifyErrorBean) data);
            }
            if(callback!=null){
                callback.onSuccess(data,yiDunVerifyErrorType);
            }
            if(listener!=null){
                listener.onSuccess(data,yiDunVerifyErrorType);
            }

        }
    }

    public void submitVerify(String validate, String token) {
        if (null != network) {
            String uid = UidManager.getInstance().getUid();
            // validate and token are sent with the uid that UidManager currently holds.
            network.verify(uid, validate, token, this);
        }
    }

    public void queryVerify() {
        if (null != network) {
            String uid = UidManager.getInstance().getUid();
            // Only the uid is sent, and the reply comes back through the same onSuccess and
            // onFailed.
            network.queryVerifyResult(uid, this);
        }
    }
    /**
     * Sets only callback, so presenter and listener stay null and only this listener is notified.
     */
    public YiDunVerifyModel(LuckyRedListener callBack){
        callback = callBack;
        network = new NetworkClient();
    }
    public YiDunVerifyModel(HttpCallback listener){
        this.listener = listener;
        network = new NetworkClient();
    }
}
