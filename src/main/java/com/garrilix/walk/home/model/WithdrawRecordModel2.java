/*
 * Requests withdrawal records for a uid and aduid and delivers them as a list to an HttpCallback.
 * The data is turned into JSON with Gson and parsed as WithdrawBeanList. Once parsing runs with a
 * callback present, the callback gets a list, which is empty when the result or its list is null.
 * Null data or empty JSON still end with no callback.
 */
package com.garrilix.walk.home.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.garrilix.common.bean.walk.WithdrawBeanList;
import com.garrilix.common.network.NetworkClient;

import java.util.ArrayList;

import unnamed.HttpCallback;
import unnamed.Logger;

/**
 * 提现记录
 */
public class WithdrawRecordModel2 implements NetworkClient.ResponseCallback {
    private NetworkClient network;
    private HttpCallback callback;

    public WithdrawRecordModel2(HttpCallback callback) {
        this.callback = callback;
        this.network = new NetworkClient();
    }

    @Override
    public void onFailed(boolean serverError, int errCode, String errMsg) {
        if (null == callback) {
            return;
        }
        callback.onError(errMsg,errCode);
    }

    @Override
    public void onSuccess(Object data, int status, String msg) {
        if (null == data) {
            return;
        }
        Gson gson = new Gson();
        String json = gson.toJson(data);
        Logger.log("TiXianRecordModel", "json = " + json);

        if (TextUtils.isEmpty(json)) {
            return;
        }

        // The try wraps parsing so that malformed JSON becomes an empty list with the original
        // status instead of an exception.
        try {
            WithdrawBeanList list = gson.fromJson(json, WithdrawBeanList.class);
            if (callback == null) {
                return;
            }
            // 解析结果或列表为空时回调空列表
            if (null == list || null == list.getList()) {
                callback.onSuccess(new ArrayList<>(), status);
                return;
            }
            callback.onSuccess(list.getList(), status);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onSuccess(new ArrayList<>(), status);
        }
    }

    public void requestRecords(String uid, String aduid) {
        if (null != network) {
            // uid and aduid go to the client in that order.
            network.requestWithdrawRecords(uid, aduid, this);
        }
    }
}
