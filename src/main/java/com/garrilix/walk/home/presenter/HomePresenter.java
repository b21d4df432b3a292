/*
 * Coordinates a home "me" screen by building one view and two models and relaying calls between
 * them and the host. The view and the mine model receive this presenter so they can call back into
 * it, while the reward model reports through the gold listener. The host forwards its lifecycle
 * calls: onCreate hands the saved state to the view and then to both models, and onDestroy tears
 * all three down. Both data requests read the current user id from UidManager.
 */
package com.garrilix.walk.home.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.garrilix.walk.home.model.HomeMeModel;
import com.garrilix.walk.home.model.MainRewardModel;
import com.garrilix.walk.home.view.HomeMeView;

import java.util.List;

import unnamed.FinishListener;
import unnamed.GoldListener;
import unnamed.Logger;
import unnamed.UidManager;
import unnamed.UserInfoListener;

public class HomePresenter {

    private Context context;
    private FinishListener listener;
    private HomeMeView homeView;
    private HomeMeModel mineModel;
    private MainRewardModel dataModel;

    /**
     * Leaves listener null, so onFinish does nothing for presenters built with this constructor.
     */
    public HomePresenter(Context context, UserInfoListener userInfoListener, GoldListener goldListener) {
        this.context = context;
        homeView = new HomeMeView(context, this, userInfoListener);
        mineModel = new HomeMeModel(this);
        dataModel = new MainRewardModel(goldListener);
    }

    public HomePresenter(Context context, UserInfoListener userInfoListener, GoldListener goldListener, FinishListener listener) {
        this.context = context;
        this.listener = listener;
        homeView = new HomeMeView(context, this, userInfoListener);
        mineModel = new HomeMeModel(this);
        dataModel = new MainRewardModel(goldListener);
    }

    public void onAttach() {
    }

    public void onCreate(Bundle state) {
        homeView.setupView(state);
        mineModel.onCreate(state);
        dataModel.onCreate(state);
    }

    public void onResume() {
        if (mineModel != null) {
            mineModel.claimReward();
        }
    }

    public void openSettings() {
        if (homeView != null) {
            homeView.openSettings();
        }
    }

    /**
     * Each model's pending requests are cancelled before its onDestroy runs.
     */
    public void onDestroy() {
        if (homeView != null) {
            homeView.unregister();
            homeView.release();
        }
        if (mineModel != null) {
            mineModel.cancelRequest();
            mineModel.onDestroy();
        }

        if (dataModel != null) {
            dataModel.cancelRequests();
            dataModel.onDestroy();
        }
    }

    /*******     以下代码的操作为Model和View层的事件分发操作，不做赘述    **********/

    public void onRefresh(int currentPage) {
        // The page number is only logged; every refresh asks the mine model for the same "mine"
        // tag and value 2 with the current user id.
        if (context == null) {
            return;
        }
        Logger.d("HomeMePresenter", "onRefresh  currentPage = " + currentPage);
        String userId = UidManager.getInstance().getUid();
        mineModel.requestHomeData(userId, "mine", 2);
    }

    public View getView() {
        // Returns null when there is no view, so callers must allow for that.
        return homeView != null ? homeView.getGamesCenterView() : null;
    }

    public void onStart() {
    }

    public void onStop() {
        if (homeView != null) {
            homeView.resumeRefresh();
        }
    }

    public void showData(List<Object> data, int page) {
        homeView.showData(data);
    }

    /**
     * Notifies the host only when the four-argument constructor supplied a listener.
     */
    public void onFinish() {
        if (listener != null) {
            listener.onFinish();
        }
    }

    public void updateTitle(String title, int type) {
        homeView.onLoadError(title);
    }

    public void fetchMineData(String taskType) {
        String uuid = UidManager.getInstance().getUid();

        // With an empty or null user id, no reward request is sent.
        if (dataModel == null || TextUtils.isEmpty(uuid)) {
            return;
        }
        dataModel.requestMainReward(uuid, taskType);
    }

}
