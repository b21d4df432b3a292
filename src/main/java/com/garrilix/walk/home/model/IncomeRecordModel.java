/*
 * Requests income records for a day and uid and gives the callback the parsed list with its
 * status. The data is converted to JSON with Gson and parsed as CountInfoBeanList. Null data,
 * empty JSON or a missing list end the call with no callback, unlike the withdrawal record model,
 * which still reports an empty list.
 */
package com.garrilix.walk.home.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.garrilix.common.bean.walk.CountInfoBeanList;
import com.garrilix.common.network.NetworkClient;

import unnamed.HttpCallback;
import unnamed.Logger;

/**
 * 收益记录
 */
public class IncomeRecordModel implements NetworkClient.ResponseCallback {
    private NetworkClient network;
    private HttpCallback callback;

    public IncomeRecordModel(HttpCallback callback) {
        this.callback = callback;
        this.network = new NetworkClient();
    }

    @Override
    public void onFailed(boolean serverError, int errCode, String errMsg) {
        if (null == callback) {
            return;
        }
        // The message comes first, then the code.
        callback.onError(errMsg, errCode);
    }

    @Override
    public void onSuccess(Object data, int status, String msg) {
        if (null == data) {
            return;
        }
        Gson gson = new Gson();
        String json = gson.toJson(data);
        Logger.log("ShouYiRecordModel", "json = " + json);

        if (TextUtils.isEmpty(json)) {
            return;
        }

        // A Gson parse error is not caught here and propagates out of onSuccess.
        CountInfoBeanList list = gson.fromJson(json, CountInfoBeanList.class);
        if (null != list && null != list.getList()) {
            if (null == callback) {
                return;
            }
            callback.onSuccess(list.getList(), status);
        }
    }

    public void requestRecords(String today, String uid) {
        if (null != network) {
            // today goes before uid, matching requestIncome's parameter order.
            network.requestIncome(today, uid, this);
        }
    }
}
