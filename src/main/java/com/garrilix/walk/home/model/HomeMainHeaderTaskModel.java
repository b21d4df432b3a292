/*
 * Requests a page of header tasks and gives the presenter a task list. Successful data is turned
 * into JSON with Gson and parsed into MainBatteryHeaderTaskBeanList. Null data, empty JSON or a
 * missing list all yield an empty list with the message "null". Failures are only logged, so the
 * presenter hears nothing on error.
 */
package com.garrilix.walk.home.model;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.garrilix.common.bean.walk.MainBatteryHeaderTaskBeanList;
import com.garrilix.common.network.NetworkClient;
import com.garrilix.walk.home.presenter.HomeNetSpeedPresenter;

import java.util.ArrayList;

import unnamed.Logger;

public class HomeMainHeaderTaskModel implements NetworkClient.ResponseCallback {

    private HomeNetSpeedPresenter presenter;
    private NetworkClient network;

    public HomeMainHeaderTaskModel(HomeNetSpeedPresenter presenter) {
        this.presenter = presenter;
        this.network = new NetworkClient();
    }

    /**
     * The message is the literal string "null", not a null reference, so the presenter can print
     * it safely.
     */
    private void deliverEmpty() {
        if (null != presenter) {
            presenter.showTaskList(new ArrayList<>(), "null");
        }
    }

    @Override
    public void onFailed(boolean serverError, int errCode, String errMsg) {
        Logger.log("HomeMainHeaderTaskModel", "errMsg = " + errMsg);
    }

    @Override
    public void onSuccess(Object data, int status, String msg) {
        if (null == data) {
            deliverEmpty();
            return;
        }
        // There is no try block here, so a Gson parse error thrown by fromJson leaves onSuccess
        // uncaught.
        Gson gson = new Gson();
        String json = gson.toJson(data);
        if(TextUtils.isEmpty(json)) {
            deliverEmpty();
            return;
        }
        MainBatteryHeaderTaskBeanList list = gson.fromJson(json, MainBatteryHeaderTaskBeanList.class);
        if (null != list && null != list.getList()) {

            if(null != presenter) {
                // The server's msg is passed on only when a real list arrived.
                presenter.showTaskList(list.getList(), msg);
            }
        } else {
            deliverEmpty();
        }
    }

    public void cancelAll() {
        if (null != network) {
            network.cancelAll();
        }
    }
    public void requestTasks(String page) {
        // A null or empty page sends nothing, and the presenter then gets no callback at all.
        if (null != network && (!TextUtils.isEmpty(page))) {
            network.requestTasks(page, this);
        }
    }

    public void restoreState(Bundle savedInstanceState) {
    }

    public void release() {
    }
}
