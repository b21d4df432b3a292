/*
 * Defines callbacks only, with no state: an implementer receives either a result bean or, on
 * failure, a message together with its numeric code through showToast.
 */
package com.garrilix.walk.home.presenter;

import com.garrilix.common.bean.YiDunVerifyBean;
import com.garrilix.common.bean.YiDunVerifyErrorBean;

/**
 * Receiver of the NetEase YiDun verify requests made by YiDunVerifyModel: the verify result, the
 * error-query result, and failures (message with the server's error code).
 */
public interface YiDunVerifyPresenter {

    void showToast(String message, int errCode);

    void onYiDunVerify(YiDunVerifyBean bean);

    void onYiDunError(YiDunVerifyErrorBean error);
}
