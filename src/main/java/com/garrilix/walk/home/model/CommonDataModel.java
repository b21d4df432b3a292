/*
 * Fetches data for a year and month and hands either the result or the error to the
 * WithdrawPresenter given at construction, using the model itself as the response callback.
 */
package com.garrilix.walk.home.model;

import com.garrilix.common.network.NetworkClient;
import com.garrilix.walk.home.presenter.WithdrawPresenter;

public class CommonDataModel implements NetworkClient.ResponseCallback<Object> {
    private int requestCode;
    private NetworkClient network;
    private WithdrawPresenter presenter;

    public CommonDataModel(WithdrawPresenter presenter) {
        this.presenter = presenter;
        network = new NetworkClient();
    }

    @Override
    public void onFailed(boolean isServerError, int errCode, String errMsg) {
        if (presenter != null) {
            presenter.showErrorMessage(errMsg, errCode);
        }
    }

    @Override
    public void onSuccess(Object data, int code, String msg) {
        if (presenter == null) {
            return;
        }
        // requestCode holds whatever requestData last set, so after a request the presenter
        // receives 111 from this model.
        presenter.onUserInfo(data, requestCode);
    }

    public void requestData(String year, String month) {
        requestCode = 111;
        if (network != null) {
            network.requestData(year, month, this);
        }
    }
}
