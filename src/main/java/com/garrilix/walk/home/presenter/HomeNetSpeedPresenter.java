/*
 * Drives a home screen by wiring one HomeStepView to several request models and relaying lifecycle
 * calls and results between them. The constructor hands this presenter as the callback to the
 * speed, task, sign and flow models, while the reward and sport-gold models report to the caller's
 * GoldListener. Load methods read the current uid from UidManager at call time and pass it to a
 * model. onSuccess hands a returned list to the view and then schedules a header-task request 300
 * ms later. onDestroy cancels pending model requests, and onDetach calls each model's own teardown
 * method.
 */
package com.garrilix.walk.home.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.garrilix.common.bean.walk.FlowRewardBean;
import com.garrilix.common.bean.walk.MainHeaderTaskBean;
import com.garrilix.common.bean.walk.SignRewardBean;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.walk.home.model.HomeFlowRewardModel;
import com.garrilix.walk.home.model.HomeGoldModel;
import com.garrilix.walk.home.model.HomeMainHeaderTaskModel;
import com.garrilix.walk.home.model.HomeNetSpeedModel;
import com.garrilix.walk.home.model.MainRewardModel;
import com.garrilix.walk.home.model.SportGoldModel;
import com.garrilix.walk.home.model.UserGuideModel;
import com.garrilix.walk.home.model.WithdrawModel2;
import com.garrilix.walk.home.view.HomeStepView;

import java.util.List;

import unnamed.CountDownHelper;
import unnamed.DelayedTask;
import unnamed.GoldListener;
import unnamed.HomeListener;
import unnamed.HttpCallback;
import unnamed.LuckyRedListener;
import unnamed.Logger;
import unnamed.MainThreadUtils;
import unnamed.SpUtils;
import unnamed.UidManager;

public class HomeNetSpeedPresenter implements LuckyRedListener<Object> {
    private Activity activity;
    private HomeStepView view;
    private HomeNetSpeedModel speedModel;
    private HomeMainHeaderTaskModel taskModel;
    private HomeGoldModel flowModel;

    private MainRewardModel rewardModel;
    private SportGoldModel headerModel;

    private HomeFlowRewardModel signModel;
    private CountDownHelper countDownTimer;

    /**
     * Static, so one value is shared by every instance; loadSpeedData overwrites it on each call,
     * while the other load methods read the uid directly instead of this field.
     */
    public static String userId = "";
    private WithdrawModel2 flowTask;
    /**
     * Builds the view first, passing this presenter, so later calls can reach it; the view and
     * models are never reset to null afterwards.
     */
    public HomeNetSpeedPresenter(Activity activity, HomeListener homeListener, GoldListener goldListener) {
        this.activity = activity;
        this.view = new HomeStepView(activity, this, homeListener);
        speedModel = new HomeNetSpeedModel(this);
        taskModel = new HomeMainHeaderTaskModel(this);
        signModel = new HomeFlowRewardModel(this);
        flowModel = new HomeGoldModel(this);
        rewardModel = new MainRewardModel(goldListener);
        new UserGuideModel();
        headerModel = new SportGoldModel(goldListener);

    }

    /**
     * Returns true when there is no activity, or it is finishing or destroyed; both callbacks use
     * it to drop results that arrive while the screen is closing.
     */
    private boolean isActivityGone() {
        if (activity == null) {
            return true;
        }
        if (activity instanceof Activity) {
            return activity.isFinishing() || activity.isDestroyed();
        }
        return false;
    }

    public void onPause() {
        if (view != null) {
            view.onPause();
        }
    }

    public void onResume() {
        if (view != null) {
            view.onResume();
        }
    }

    /**
     * Returns quietly without a request if either the activity or the speed model is missing;
     * otherwise it refreshes the shared userId before requesting.
     */
    public void loadSpeedData(int requestType) {
        if (activity == null || speedModel == null) {
            return;
        }
        Logger.d("HomeNetSpeedPresenter", "---loadPageData----- requestType = " + requestType);
        userId = UidManager.getInstance().getUid();
        speedModel.requestHomeList(userId, requestType);
    }

    /**
     * The numeric id is sent as a string, so 42 becomes "42"; unlike claimReward, no check is made
     * for an empty uid.
     */
    public void loadFlowData(int id) {
        if (signModel != null) {
            String uid = UidManager.getInstance().getUid();
            signModel.requestReward(uid, id + "");
        }
    }


    /**
     * Cancels in-flight work of the speed, task and flow models; the sign, reward and header
     * models are not touched here.
     */
    public void onDestroy() {
        if (view != null) {
            view.release();
        }
        if (speedModel != null) {
            speedModel.cancelRequest();
        }
        if (taskModel != null) {
            taskModel.cancelAll();
        }
        if (flowModel != null) {
            flowModel.cancelRequests();
        }
    }

    public void onStop() {
        if (view != null) {
            view.stopFloatingWidget();
        }
    }

    public HomeStepView getView() {
        return view != null ? view : null;
    }

    public void refreshView() {
        if (view != null) {
            view.onShown();
        }
    }

    /**
     * Calls the same view method as onPause.
     */
    public void stopLoading() {
        if (view != null) {
            view.onPause();
        }
    }

    /**
     * Skipped when the uid is empty, so no reward request is made without a user.
     */
    public void claimReward(String typeStr) {
        String uid = UidManager.getInstance().getUid();
        if (rewardModel != null && !TextUtils.isEmpty(uid)) {
            rewardModel.requestMainReward(uid, typeStr);
        }
    }

    public void refreshHeader() {
        if (headerModel != null) {
            headerModel.querySportGold();
        }
    }

    public void showSignReward(SignRewardBean event) {
        if (view != null) {
            view.onSignRewardReceived(event);
        }
    }

    /**
     * The type argument is ignored; the message reaches the view only while the activity is still
     * alive.
     */
    @Override
    public void onError(String message, int type) {
        if (view != null && !isActivityGone()) {
            view.onLoadFailed(message);
        }
    }

    public View getHeaderView() {
        return view != null ? view.getRootView() : null;
    }

    /**
     * Does nothing until setCountDownListener has supplied a helper; the first argument is
     * multiplied by 1000 in long arithmetic, e.g. 90 becomes 90000, and the delay is passed
     * unchanged.
     */
    public void startCountDown(int timeMinutes, int delaySeconds) {
        if (countDownTimer != null) {
            countDownTimer.start(timeMinutes * 1000L, delaySeconds);
        }
    }

    public void requestHeaderData(String s) {
        if (headerModel != null) {
            headerModel.requestSportGold(s);
        }
    }

    /**
     * The second argument is not used; an empty list is passed to the view as is.
     */
    public void showTaskList(List<MainHeaderTaskBean> list, String s1) {
        if (view == null) {
            return;
        }
        view.onTaskBeanListUpdated(list);
    }

    /**
     * No null checks here, since the constructor has already created the view and both models this
     * uses.
     */
    public void onCreate(Bundle savedInstanceState) {
        view.initialize(savedInstanceState);
        speedModel.onCreate(savedInstanceState);
        taskModel.restoreState(savedInstanceState);
    }

    /**
     * The model is created on the first call and reused later; an error shows its message as a
     * toast, and success triggers the view's cash-click handling.
     */
    public void startTaskRequest() {
        if (flowTask == null) {
            flowTask = new WithdrawModel2(new HttpCallback<Object>() {
                @Override
                public void onError(String msg, int code) {
                    ToastUtils.show(msg);
                }

                @Override
                public void onSuccess(Object result, int code) {
                    if (view != null) {
                        view.onCashClick();
                    }
                }
            });
        }
        flowTask.cancel();
    }

    /**
     * Runs teardown on the view and three models; it does not cancel the speed or task requests
     * the way onDestroy does.
     */
    public void onDetach() {
        if (view != null) {
            view.onDetach();
        }
        if (speedModel != null) {
            speedModel.onDestroy();
        }
        if (taskModel != null) {
            taskModel.release();
        }
        if (flowModel != null) {
            flowModel.onDestroy();
        }
    }

    public void onHidden() {
        if (view != null) {
            view.onHidden();
        }
    }

    public void onProgress(int downloadSize, int percentage) {
    }

    public void requestFlowReward() {
        if (activity != null && taskModel != null) {
            String validId = UidManager.getInstance().getUid();
            taskModel.requestTasks(validId);
        }
    }

    public void setCountDownListener(CountDownHelper countDownHelper) {
        this.countDownTimer = countDownHelper;
    }

    /**
     * After the view shows the event, the stored flow gold and flow count are reset to zero.
     */
    public void showFlowReward(FlowRewardBean event) {
        if (view != null) {
            view.onFlowReward(event);
        }
        SpUtils.instance.putDouble("KEY_FLOW_REWARD_GOLD", 0.0);
        SpUtils.instance.putLong("KEY_FLOW_COUNT", 0L);
    }

    @Override
    public void onSuccess(Object data, int type) {
        // Returns early, so neither the view update nor the delayed follow-up request happens once
        // the view is gone or the activity is closing.
        if (view == null || isActivityGone()) {
            return;
        }
        // A non-list payload skips the view update, but the follow-up request is still scheduled.
        if (data instanceof List) {
            List taskList = (List) data;
            view.onTaskListLoaded(taskList);
        }
        // Load the header tasks shortly after the page data has arrived
        MainThreadUtils.postDelayed(new DelayedTask() {
            @Override
            public void run() {
                // When it runs, requestFlowReward checks the activity and model again and reads
                // the uid as it is then.
                requestFlowReward();
            }
        }, 300L);
    }
}
