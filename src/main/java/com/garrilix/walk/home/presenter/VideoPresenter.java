/*
 * Runs the reward-video screen as a single shared presenter. DpRewardView shows the screen, and
 * four models fetch gold, submit task results, report ad rewards and load daily-task tips. The
 * view's visibility drives the gold cycle: onShow fetches a gold offer into goldData, and
 * submitTaskResult sends that offer's task id with a status. onHide or a successful submit clears
 * goldData again. The callbacks that update the UI check isActivityGone first, so replies that
 * arrive after the screen closes change nothing on screen.
 */
package com.garrilix.walk.home.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.garrilix.common.bean.qcjb.DailyTaskResultBean;
import com.garrilix.common.bean.walk.DpRewardData;
import com.garrilix.common.bean.walk.DpRewardGoldData;
import com.garrilix.common.utils.AdCountUtils;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.walk.home.model.AdRewardModel;
import com.garrilix.walk.home.model.DpRewardGoldModel;
import com.garrilix.walk.home.model.DpRewardModel;
import com.garrilix.walk.home.view.DpRewardView;
import com.garrilix.walk.utils.RmbFormatter;

import unnamed.AdRewardCallback;
import unnamed.AppConfigLoader;
import unnamed.DailyTaskModel;
import unnamed.DataCallback;
import unnamed.EventReporter;
import unnamed.GoldTextCallback;
import unnamed.HttpCallback;
import unnamed.SpUtils;
import unnamed.UidManager;
import unnamed.VisibilityListener;

/**
 * 视频
 */
public class VideoPresenter implements VisibilityListener {
    /**
     * volatile so that the double-checked locking in getInstance publishes a fully built
     * presenter.
     */
    private volatile static VideoPresenter instance;
    private DpRewardView videoView;
    private Context context;
    private DpRewardModel dpRewardModel;
    private DpRewardGoldModel goldModel;
    private AdRewardModel taskModel;
    private GoldTextCallback callback;
    private DpRewardGoldData goldData;

    private boolean loading = false;

    private DailyTaskModel dailyTaskModel;

    /**
     * Only a null context or a finishing or destroyed Activity counts as gone; any non-Activity
     * context counts as alive.
     */
    private boolean isActivityGone() {
        if (context == null) {
            return true;
        }
        return context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed());
    }

    /**
     * The context is used only when the instance is first created. Later calls return the existing
     * presenter and ignore their argument until onDestroy clears it.
     */
    public static VideoPresenter getInstance(Context context) {
        if (instance == null) {
            synchronized (VideoPresenter.class) {
                if (instance == null) {
                    instance = new VideoPresenter(context);
                }
            }
        }
        return instance;
    }

    public void bindTaskCallback(AdRewardCallback callback) {
        if (taskModel != null) {
            taskModel.setCallback(callback);
        }
    }

    /**
     * Needs a non-empty uid; the outcome goes to the callback set through bindTaskCallback.
     */
    public void submitTask(String taskType, String ecpm) {
        String uuid = UidManager.getInstance().getUid();

        if (taskModel != null && !TextUtils.isEmpty(uuid)) {
            taskModel.requestAdReward(uuid, taskType, ecpm);
        }
    }

    /**
     * Does nothing without a uid; the reply arrives in goldModel's callback, which stores
     * goldData.
     */
    public void fetchGoldData() {
        String uuid = UidManager.getInstance().getUid();

        if (dpRewardModel == null || TextUtils.isEmpty(uuid)) {
            return;
        }

        goldModel.requestGold(uuid);
    }

    public void fetchDailyTask() {
        if (dailyTaskModel != null) {
            dailyTaskModel.fetch();
        }
    }

    public VideoPresenter(Context context) {
        this.context = context;
        videoView = new DpRewardView(context, this);
        videoView.setCallback(this);

        dpRewardModel = new DpRewardModel(new DataCallback<DpRewardData>() {
            @Override
            public void onSuccess(DpRewardData data, String type) {
                loading = false;
                if (null == videoView || isActivityGone()) {
                    return;
                }
                dismissDialog();
                // Clearing goldData makes a repeated submitTaskResult return early until a new
                // gold offer is fetched.
                goldData = null;
                videoView.onFetchSuccess(data, type);
                if (callback != null && data != null) {
                    callback.showGold(RmbFormatter.format(data.getGold()));
                }
                // Type "1" stores today's date under KEY_DP_REWARD and shows a toast saying the
                // day's reward task is done.
                if ("1".equals(type)) {
                    SpUtils.put("KEY_DP_REWARD", AdCountUtils.getToday());
                    ToastUtils.showToast("今天的奖励任务已完成！");
                }
            }

            @Override
            public void onFail(String message) {
                loading = false;
                if (null == videoView || isActivityGone()) {
                    return;
                }
                videoView.onFetchFail(message);

            }
        });

        goldModel = new DpRewardGoldModel(new DataCallback<DpRewardGoldData>() {
            @Override
            public void onSuccess(DpRewardGoldData data, String type) {
                // Stored before the screen check, so submitTaskResult can still use the offer even
                // if the dialog was not shown.
                goldData = data;
                if (null == videoView || isActivityGone() || goldData == null) {
                    return;
                }
                videoView.showRewardDialog(String.valueOf(goldData.getGold()));
            }

            @Override
            public void onFail(String message) {
                // On failure the last stored offer, if any, is shown again; after onHide or a
                // successful submit there is none, so nothing appears.
                if (null == videoView || isActivityGone() || goldData == null) {
                    return;
                }
                videoView.showRewardDialog(String.valueOf(goldData.getGold()));
            }
        });

        dailyTaskModel = new DailyTaskModel(new HttpCallback<DailyTaskResultBean.Result>() {
            @Override
            public void onSuccess(DailyTaskResultBean.Result result, int taskType) {
                if (null == videoView || isActivityGone()) {
                    return;
                }
                // A null result shows no tip, and failures are ignored entirely.
                if (result == null) {
                    return;
                }
                videoView.showWithdrawTip(result);
            }

            @Override
            public void onFail(String message, int taskType) {
            }
        });
        // Created without a callback; bindTaskCallback supplies one later.
        taskModel = new AdRewardModel();
    }

    public void setCallback(GoldTextCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onShow() {
        fetchGoldData();
    }

    /**
     * The view's views are initialized before the models get the saved state.
     */
    public void onCreate(Bundle inState) {
        videoView.initViews(inState);
        dpRewardModel.onCreate(inState);
        taskModel.onCreate(inState);
        goldModel.onCreate(inState);
    }

    public void dismissDialog() {
        if (null == videoView) {
            return;
        }
        videoView.resetState();
    }

    /**
     * Acts only when the red switch is not 1: it reports the page-view event and hides the view.
     */
    public void reportVideoView() {
        if (videoView != null) {
            if (AppConfigLoader.appConfig.getRedSwitch() != 1) {
                EventReporter.getInstance().reportEvent(null, "shipinpage_view");
                videoView.hideView();
            }
        }
    }

    @Override
    public void onHide() {
        goldData = null;
    }

    /**
     * Returns early without a uid, without a fetched offer, or when the offer's task id is empty.
     * The status is "2" for success and "1" otherwise, so submitTaskResult(true) with task id "t1"
     * requests the reward for ("t1", "2").
     */
    public void submitTaskResult(boolean isSuccess) {
        String uuid = UidManager.getInstance().getUid();

        if (dpRewardModel == null
                || goldData == null
                || TextUtils.isEmpty(uuid)
                || TextUtils.isEmpty(goldData.getTaskId())) {
            return;
        }

        String taskId = goldData.getTaskId();
        String taskStatus = "1";
        if (isSuccess) {
            taskStatus = "2";
        }

        dpRewardModel.requestReward(uuid, taskId, taskStatus);
    }

    public void onDestroy() {
        if (null != videoView) {
            videoView.onDestroy();
        }
        if (dpRewardModel != null) {
            dpRewardModel.cancelRequest();
        }
        if (null != taskModel) {
            taskModel.cancelRequest();
        }
        if (goldModel != null) {
            goldModel.cancelRequest();
        }
        // Clearing the singleton lets the next getInstance build a fresh presenter for a new
        // context.
        instance = null;
    }

    /**
     * Uses the same red-switch gate as reportVideoView, but reports the event only once and shows
     * the view in the given activity.
     */
    public void showVideo(FragmentActivity activity) {
        if (videoView != null) {
            if (AppConfigLoader.appConfig.getRedSwitch() != 1) {
                EventReporter.getInstance().reportEventOnce(null, "shipinpage_view");
                videoView.showView(activity);
            }
        }
    }
}
