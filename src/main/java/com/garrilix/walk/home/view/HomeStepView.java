/*
 * Drives the home screen's scrolling task list: it inflates the layout, asks HomeNetSpeedPresenter
 * for data, and shows the returned beans through a MultiTypeAdapter that has one binder per bean
 * class. Call initialize once before use and release when done; results arrive through
 * onTaskListLoaded or onLoadFailed, and EventBus events refresh the gold or react to sign-in. The
 * items list is shared by the adapter and three 1100 ms timers, which post to the main thread,
 * count down fields inside the beans and redraw the touched rows. Taps and dialog requests are
 * forwarded to HomeStepListener.
 */
package com.garrilix.walk.home.view;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garrilix.common.app.CommonApp;
import com.garrilix.common.bean.GoldBean;
import com.garrilix.common.bean.walk.ATMTaskInfo;
import com.garrilix.common.bean.walk.FlowRewardBean;
import com.garrilix.common.bean.walk.GoldUpdateEvent;
import com.garrilix.common.bean.walk.HomeImageTask;
import com.garrilix.common.bean.walk.HomeLotteryTask;
import com.garrilix.common.bean.walk.HomeMainUserDataBean;
import com.garrilix.common.bean.walk.HomeMainUserInfo;
import com.garrilix.common.bean.walk.HomeMeDivider;
import com.garrilix.common.bean.walk.HomeSignTask;
import com.garrilix.common.bean.walk.HomeSingleImageTask;
import com.garrilix.common.bean.walk.HomeTask;
import com.garrilix.common.bean.walk.HomeTaskCategoryTitle;
import com.garrilix.common.bean.walk.HomeToolImageTask;
import com.garrilix.common.bean.walk.HomeUpdateFloatViewEvent;
import com.garrilix.common.bean.walk.MainHeaderTaskBean;
import com.garrilix.common.bean.walk.SignRewardBean;
import com.garrilix.common.bean.walk.TabConfigEvent;
import com.garrilix.common.bean.walk.VideoTaskInfo;
import com.garrilix.common.event.RewardPosition;
import com.garrilix.common.event.SignInEvent;
import com.garrilix.common.utils.ClickUtils;
import com.garrilix.common.widget.PullRefreshLayout;
import com.garrilix.common.widget.XLinearLayoutManager;
import com.garrilix.walk.R;
import com.weldeza.home.health.activity.MainActivity;
import com.garrilix.walk.home.presenter.HomeNetSpeedPresenter;
import com.garrilix.walk.home.view.binder.AtmTaskItemViewBinder;
import com.garrilix.walk.home.view.binder.HomeLotteryItemViewBinder;
import com.garrilix.walk.home.view.binder.HomeWhiteDividerItemViewBinder;
import com.garrilix.walk.home.view.binder.HomeTaskCategoryBinder;
import com.garrilix.walk.home.view.binder.HomeSingleImageBinder;
import com.garrilix.walk.home.view.binder.MainImageViewBinder;
import com.garrilix.walk.home.view.binder.HomeTaskItemViewBinder;
import com.garrilix.walk.home.view.binder.HorizontalImageViewBinder2;
import com.garrilix.walk.home.view.binder.VideoTaskViewBinder;
import com.garrilix.walk.home.view.binder.MainFlowTopItemViewBinder;
import com.garrilix.walk.widget.FloatingWidget;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.DelayedTask;
import unnamed.GoldListener;
import unnamed.HomeStepCallback;
import unnamed.HomeStepListener;
import unnamed.Logger;
import unnamed.MainThreadUtils;
import unnamed.NumberParser;
import unnamed.SpUtils;
import unnamed.WeakHandler;

public class HomeStepView implements WeakHandler.MessageListener, PullRefreshLayout.OnRefreshListener, GoldListener, HomeStepCallback {

    private String tag = HomeStepView.class.getSimpleName();
    /**
     * Created with this as its message listener; release clears every pending callback and message
     * on it.
     */
    private final WeakHandler handler = new WeakHandler(this);
    /**
     * Package-private so the click listener classes can reach it; every use checks it for null
     * first.
     */
    HomeStepListener listener;
    private RecyclerView recyclerView;
    private TextView emptyView;
    private HomeNetSpeedPresenter presenter;
    /**
     * The same list instance is handed to the adapter, so positions here equal adapter positions;
     * the timers edit beans in place and notify by index, and code here expects the
     * HomeMainUserInfo header at index 0.
     */
    private List<Object> items = new ArrayList<>();
    private MultiTypeAdapter adapter;
    private RelativeLayout rootView;
    /**
     * Package-private because CashEnvelopeClickListener starts activities from it.
     */
    final Activity activity;
    /**
     * Set by onLoadFailed and cleared by onTaskListLoaded; onResume uses it to retry once.
     */
    private boolean loadFailed;
    private FloatingWidget floatingWidget;
    private XLinearLayoutManager layoutManager;
    private PullRefreshLayout refreshLayout;
    private ProgressBar progressBar; // 进度条
    /**
     * No cancel method resets it, so after cancelTaskTimer a later startTaskCountdown call returns
     * at once.
     */
    private boolean taskTimerStarted; // 标记倒计时任务是否已经启动
    /**
     * Guards startVideoCountdown against a second timer.
     */
    private boolean countdownStarted;
    private Timer countdownTimer;
    private Timer taskTimer;
    private LinearLayout animationLayout;
    private HomeMainUserInfo userInfo;
    /**
     * Guards startStepCountdown the same way.
     */
    private boolean stepTimerStarted;
    private Timer stepTimer;
    private Timer refreshTimer;

    /**
     * Only stores its arguments; nothing is built until initialize.
     */
    public HomeStepView(Activity activity, HomeNetSpeedPresenter presenter, HomeStepListener listener) {
        this.activity = activity;
        this.presenter = presenter;
        this.listener = listener;
    }

    @Override
    public void handleMsg(Message msg) {
        if (activity != null && handler == null) {
        }
    }

    // 检查Activity状态
    private boolean isActivityDestroyed() {
        if (activity == null) {
            return true;
        }
        if (activity instanceof Activity) {
            return ((Activity) activity).isFinishing() || ((Activity) activity).isDestroyed();
        }
        return false;
    }

    // 隐藏进度条
    private void hideProgressBar() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoldUpdateEvent(GoldUpdateEvent event) {
        // Ignores the event's contents: the gold figure comes from SpUtils, and it is applied only
        // when the first item is the header bean.
        if (event != null && items != null && !items.isEmpty()) {
            Object headObj = items.get(0);
            if (headObj instanceof HomeMainUserInfo) {
                HomeMainUserDataBean data = ((HomeMainUserInfo) headObj).getData();
                if (data != null) {
                    // A missing key yields "0"; the parsed long is narrowed to int, which keeps
                    // only its low 32 bits.
                    data.setGold((int) NumberParser.parseLong(SpUtils.getString("KEY_USER_GOLD", "0")));
                    if (adapter != null) {
                        adapter.notifyItemChanged(0);
                    }
                }
            }
        }
    }

    @Override
    public void onRefresh() {// 刷新
        if (presenter == null) {
            return;
        }
        // The tab config is requested along with the list; refresh loads with mode 1, while first
        // load and retry pass 2.
        EventBus.getDefault().post(new TabConfigEvent());
        presenter.loadSpeedData(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignIn(SignInEvent signInEvent) {
        if (null == signInEvent) {
            return;
        }
        // Failed sign-ins are ignored; a success refreshes 200 ms later, which needs rootView from
        // initialize.
        if (signInEvent.isSuccess()) {
            rootView.postDelayed(this::refreshAfterSignIn, 200);
        }
    }

    private void refreshAfterSignIn() {
        // Skips while MainActivity.signInRefreshFlag is non-zero; onLoadFailed sets it back to 0.
        if (MainActivity.signInRefreshFlag != 0) {
            return;
        }
        onSignTask(null);
    }

    /**
     * Starts at most one video timer. It fires at once and then every 1100 ms on the Timer thread,
     * and posts each tick to the main thread so items and the adapter are touched there. Each tick
     * lowers every positive remain_time by one and redraws that row: 3 becomes 2, 1, 0 over ticks
     * at 0, 1100 and 2200 ms, then stays at 0 while the timer keeps running.
     */
    public void startVideoCountdown() {
        if (countdownStarted) {
            return;
        }
        Logger.debug(tag, "countdown== startTime");
        countdownStarted = true;
        countdownTimer = new Timer();
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                MainThreadUtils.post(new DelayedTask() {
                    @Override
                    public void run() {
                        if (adapter == null || items == null || items.isEmpty()) {
                            return;
                        }
                        for (int i = 0; i < items.size(); i++) {
                            Object obj = items.get(i);
                            if (obj != null && obj instanceof VideoTaskInfo && ((VideoTaskInfo) obj).getData() != null) {
                                VideoTaskInfo taskInfo = (VideoTaskInfo) obj;
                                // Items whose getData() is null are skipped, as in the check
                                // before the timer starts.
                                int time = taskInfo.getData().getRemain_time();
                                if (time > 0) {
                                    taskInfo.getData().setRemain_time(--time);
                                    adapter.notifyItemChanged(i);
                                }
                            }
                        }

                    }
                });
            }
        }, 0, 1100);
    }

    /**
     * Does nothing without an activity, leaving rootView null. EventBus registration comes first,
     * and initViews must follow inflation because it looks up views in rootView; the initial load
     * is requested last, after ClickUtils.init.
     */
    public void initialize(Bundle savedInstanceState) {
        if (activity == null) {
            return;
        }
        EventBus.getDefault().register(this);
        // Inflated with no parent, so the view is not attached here.
        rootView = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.home_step_view, null);
        initViews();
        SpUtils.putInt("KEY_TO_MAIN_ACTIVITY", 1);
        ClickUtils.init();
        requestData();
    }

    /**
     * Null until initialize has run with an activity.
     */
    public View getRootView() {
        return rootView;
    }

    /**
     * Handles a finished load, stopping the progress bar and refresh spinner before any other
     * step. A null or empty list keeps the current rows and shows the empty view only if there are
     * none; a list whose first element is not the header bean shows the empty view and keeps old
     * rows. Otherwise the floating widget is set up, countdown timers are started where needed,
     * and the list contents are replaced.
     */
    public void onTaskListLoaded(List<Object> taskList) {
        hideProgressBar(); // 隐藏进度条
        this.loadFailed = false;
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        if (adapter == null) {
            return;
        }
        if (taskList == null || taskList.isEmpty()) {
            if (adapter.getItems().isEmpty()) {
                showEmptyView();
            }
            return;
        }
        if (taskList.get(0) == null || !(taskList.get(0) instanceof HomeMainUserInfo)) {
            showEmptyView();
            EventBus.getDefault().post(new HomeUpdateFloatViewEvent());
            return;
        }
        // userInfo is stored before the data check, so getUserInfo returns this header even when
        // the method then bails out with the empty view.
        userInfo = (HomeMainUserInfo) taskList.get(0);
        HomeMainUserDataBean data = userInfo.getData();
        if (data == null) {
            showEmptyView();
            return;
        }
        //显示浮层
        if (floatingWidget != null && !isActivityDestroyed()) {
            // A null or empty icon URL stops the widget; otherwise it is reinitialised, loaded
            // with a fallback icon on error, attached and started.
            String adUrl = data.getPfhbIcon();
            Logger.info(tag, "floatUrl = " + adUrl);
            if (TextUtils.isEmpty(adUrl)) {
                floatingWidget.stop();
                Logger.info(tag, "floatingWidget stop ");
            } else {
                floatingWidget.init();
                Glide.with(CommonApp.context).load(adUrl).error(R.mipmap.home_icon_piao).into(floatingWidget);
                floatingWidget.attachTo(activity);
                floatingWidget.setPosition(8);
                floatingWidget.start();
                Logger.info(tag, "floatingWidget start ");
            }
        }

        //倒计时的判断，只看第一个视频任务
        for (int i = 1; i < taskList.size(); i++) {
            Object taskInfo = taskList.get(i);
            if (taskInfo instanceof VideoTaskInfo) {
                VideoTaskInfo taskInfobean = (VideoTaskInfo) taskInfo;
                // A remain_time of 1 or less does not start the timer, and the scan stops at the
                // first video task either way.
                if (taskInfobean.getData() != null && taskInfobean.getData().getRemain_time() > 1) {
                    startVideoCountdown();
                }
                break;
            }
        }
        // Unlike the video scan, this keeps looking past task rows whose countdown is 1 or less
        // and stops at the first one above 1.
        for (int i = 1; i < taskList.size(); i++) {
            Object taskInfo = taskList.get(i);
            if (taskInfo instanceof HomeTask.DataBean.ListBean) {
                HomeTask.DataBean.ListBean taskInfoBean = (HomeTask.DataBean.ListBean) taskInfo;
                if (taskInfoBean.getCountdown() > 1) {
                    startTaskCountdown();
                    break;
                }
            }
        }

        if (animationLayout != null) {
            // The cash entry is hidden when isBaiYuanFinish is true and shown otherwise.
            if (data.isBaiYuanFinish()) {
                animationLayout.setVisibility(View.GONE);
            } else {
                animationLayout.setVisibility(View.VISIBLE);
            }
        }
        hideEmptyView();
        // Clearing and refilling keeps the list instance the adapter and timers already hold.
        this.items.clear();
        this.items.addAll(taskList);
        adapter.setItems(this.items);
        adapter.notifyDataSetChanged();
        if (userInfo != null && userInfo.getData() != null) {
            // Only the red-envelope time is checked here; header task times start the step timer
            // in onTaskBeanListUpdated.
            if (userInfo.getData().getYundongRedTime() > 1) {
                startStepCountdown();
            }
        }
        // Posted on this success path as well as for a malformed list, but not for empty input or
        // missing data.
        EventBus.getDefault().post(new HomeUpdateFloatViewEvent());
    }

    public HomeMainUserInfo getUserInfo() {
        return userInfo;
    }

    public void stopFloatingWidget() {
        if (floatingWidget != null) {
            floatingWidget.stop();
        }
    }

    /**
     * The bean must not be null when a listener is set; the dialog flag is false here and true for
     * sign-in rewards.
     */
    public void onFlowReward(FlowRewardBean mFlowRewardBean) {
        if (listener != null) {
            listener.showGoldDialog(mFlowRewardBean.getGold(), false);
        }
    }

    /**
     * Needs rootView already inflated. The adapter picks a binder by each item's class, so every
     * bean type placed in items needs a register call here.
     */
    private void initViews() {
        adapter = new MultiTypeAdapter();
        // 注册ViewBinder
        adapter.register(HomeMainUserInfo.class, new MainFlowTopItemViewBinder(this));
        adapter.register(HomeLotteryTask.class, new HomeLotteryItemViewBinder());
        adapter.register(HomeSingleImageTask.class, new HomeSingleImageBinder());
        adapter.register(HomeImageTask.class, new HorizontalImageViewBinder2());
        // Withdraw taps in this binder come back through onWithdrawClick.
        adapter.register(HomeToolImageTask.class, new MainImageViewBinder(this::onWithdrawClick));
        adapter.register(HomeMeDivider.class, new HomeWhiteDividerItemViewBinder());
        adapter.register(HomeTaskCategoryTitle.class, new HomeTaskCategoryBinder());
        adapter.register(VideoTaskInfo.class, new VideoTaskViewBinder());
        adapter.register(ATMTaskInfo.class, new AtmTaskItemViewBinder());
        adapter.register(HomeTask.DataBean.ListBean.class, new HomeTaskItemViewBinder(RewardPosition.TASK_LIST, 0));

        // 设置RecyclerView
        recyclerView = rootView.findViewById(R.id.recycler_view);
        emptyView = rootView.findViewById(R.id.empty_view);
        progressBar = rootView.findViewById(R.id.loading_bar);
        refreshLayout = rootView.findViewById(R.id.pull_refresh_layout);
        animationLayout = rootView.findViewById(R.id.animationLay);
        layoutManager = new XLinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // With no item animator, the per-second notifyItemChanged calls redraw rows without change
        // animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
        // Tapping the empty view retries the load.
        emptyView.setOnClickListener(new RetryClickListener(this));
        refreshLayout.setOnRefreshListener(this);

        // 设置漂浮悬浮层
        floatingWidget = rootView.findViewById(R.id.floatingWidget);
        floatingWidget.setOnClickListener(new FloatingWidgetClickListener(this));

        // 设置现金页面
        animationLayout.setOnClickListener(new CashEnvelopeClickListener(this));
    }

    /**
     * Initial load with mode 2; onResume also calls this after a failure.
     */
    private void requestData() {
        if (presenter == null) {
            return;
        }
        presenter.loadSpeedData(2);
    }

    private void showEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void hideEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Same single-start, 1100 ms, main-thread scheme as startVideoCountdown, applied to the
     * countdown of every task-list row: positive values drop by one per tick and stop at 0.
     */
    public void startTaskCountdown() {
        if (taskTimerStarted) {
            return;
        }
        Logger.debug(tag, "startTaskTime == startTime");
        taskTimerStarted = true;
        taskTimer = new Timer();
        taskTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                MainThreadUtils.post(new DelayedTask() {
                    @Override
                    public void run() {
                        if (adapter == null || items == null || items.isEmpty()) {
                            return;
                        }
                        for (int i = 0; i < items.size(); i++) {
                            Object obj = items.get(i);
                            if (obj != null && obj instanceof HomeTask.DataBean.ListBean) {

                                HomeTask.DataBean.ListBean info = (HomeTask.DataBean.ListBean) obj;
                                int time = info.getCountdown();
                                if (time > 0) {
                                    info.setCountdown(--time);
                                    adapter.notifyItemChanged(i);
                                }
                            }
                        }
                    }
                });
            }
        }, 0, 1100);
    }

    /**
     * Same timer scheme for the header bean. Unlike the other timers, header task times and
     * yundongRedTime only drop while above 1, so they stop at 1: a value of 3 shows 2 and then 1
     * and stays there.
     */
    public void startStepCountdown() {
        if (stepTimerStarted) {
            return;
        }
        Logger.debug(tag, "countdown== startStepTime");
        stepTimerStarted = true;
        stepTimer = new Timer();
        stepTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                MainThreadUtils.post(new DelayedTask() {
                    @Override
                    public void run() {
                        if (adapter == null || items == null || items.isEmpty()) {
                            return;
                        }

                        // Declared outside the loop, so once set it also causes a redraw of any
                        // later header item in the same tick.
                        boolean needNotifyItemChanged = false;
                        for (int i = 0; i < items.size(); i++) {
                            Object obj = items.get(i);
                            if (obj != null && obj instanceof HomeMainUserInfo) {
                                HomeMainUserInfo info = (HomeMainUserInfo) obj;
                                List<MainHeaderTaskBean> taskBeanList = info.getTaskBeanList();
                                //改变当前数据
                                if (taskBeanList != null) {
                                    for (int j = 0; j < taskBeanList.size(); j++) {
                                        MainHeaderTaskBean mainHeaderTaskBean = taskBeanList.get(j);
                                        if (mainHeaderTaskBean != null) {
                                            int time = mainHeaderTaskBean.getTimes();
                                            if (time > 1) {
                                                mainHeaderTaskBean.setTimes(--time);
                                                needNotifyItemChanged = true;
                                            }
                                        }
                                    }
                                }
                                //红包倒计时
                                if (info.getData() != null && info.getData().getYundongRedTime() > 1) {
                                    int yundongRedTime = info.getData().getYundongRedTime();
                                    if (yundongRedTime > 1) {
                                        info.getData().setYundongRedTime(--yundongRedTime);
                                        needNotifyItemChanged = true;
                                    }
                                }

                                if (needNotifyItemChanged) {
                                    adapter.notifyItemChanged(i);
                                }
                            }
                        }
                    }
                });
            }
        }, 0, 1100);
    }

    /**
     * Call once when the view goes away: EventBus drops the subscriber registered in initialize,
     * and each timer is cancelled and cleared.
     */
    public void release() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        EventBus.getDefault().unregister(this);
        cancelCountdownTimer();
        cancelStepTimer();
        cancelRefreshTimer();
        cancelTaskTimer();
    }

    public void onDetach() {

    }

    public void onStart() {

    }

    public void onPause() {

    }

    public void onHidden() {

    }

    public void onShown() {

    }

    @Override
    public void onError(String errMsg) {
        Logger.info(tag, "errMsg = " + errMsg);
    }

    /**
     * Records the failure so onResume retries, and resets MainActivity.signInRefreshFlag so a
     * later sign-in refresh can run. Rows already on screen stay; the empty view shows only when
     * the adapter holds none.
     */
    public void onLoadFailed(String message) {// 加载失败
        Logger.debug(tag, message);
        this.loadFailed = true;
        hideProgressBar();
        MainActivity.signInRefreshFlag = 0;
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        if (adapter != null) {
            if (adapter.getItems() == null || adapter.getItems().isEmpty()) {
                showEmptyView();
            } else {
                hideEmptyView();
            }
        }
    }

    @Override
    public void onSignTask(HomeSignTask bean) {// 签到任务回调
    }

    /**
     * rewardBean is dereferenced only when a listener exists, with the dialog flag true.
     */
    public void onSignRewardReceived(SignRewardBean rewardBean) {// 获得签到奖励回调
        Logger.debug("NewUserToAds ", "---签到获得奖励，金币弹窗---");
        if (listener != null) {
            listener.showGoldDialog(rewardBean.getGold(), true);
        }
    }

    /**
     * Used by the empty view's retry tap. Both indicators are hidden before the presenter check,
     * so without a presenter the screen shows neither and nothing loads.
     */
    public void retryLoad() {
        hideProgressBar();
        hideEmptyView();
        // 重新请求数据
        if (presenter == null) {
            return;
        }
        presenter.loadSpeedData(2);
    }

    /**
     * cancel stops future ticks, purge drops the cancelled task, and nulling the field makes a
     * repeat call a no-op; the other cancel methods follow the same steps.
     */
    public void cancelTaskTimer() {
        if (taskTimer != null) {
            taskTimer.cancel();
            taskTimer.purge();
            taskTimer = null;
        }
    }

    public void cancelStepTimer() {
        if (stepTimer != null) {
            stepTimer.cancel();
            stepTimer.purge();
            stepTimer = null;
        }
    }

    public void cancelCountdownTimer() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer.purge();
            countdownTimer = null;
        }
    }

    public void cancelRefreshTimer() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer.purge();
            refreshTimer = null;
        }
    }

    @Override
    public void onTaskClicked(MainHeaderTaskBean taskBean) {
        if (listener != null) {
            listener.onTaskClick(taskBean);
        }
    }

    /**
     * Ignored until a successful load has stored userInfo. The new list replaces the header's
     * tasks and position 0 is redrawn, which expects the header at index 0 and the adapter to
     * exist; the step timer starts if any task time is above 1.
     */
    public void onTaskBeanListUpdated(List<MainHeaderTaskBean> taskBeanList) {
        if (taskBeanList == null || userInfo == null) {
            return;
        }
        userInfo.setTaskBeanList(taskBeanList);
        adapter.notifyItemChanged(0);
        for (int j = 0; j < taskBeanList.size(); j++) {
            MainHeaderTaskBean mainHeaderTaskBean = taskBeanList.get(j);
            if (mainHeaderTaskBean != null) {
                int time = mainHeaderTaskBean.getTimes();
                if (time > 1) {
                    startStepCountdown();
                    break;
                }
            }
        }
    }

    @Override
    public void onTimeout() {
        if (listener != null) {
            listener.onTimeout();
        }
    }


    @Override
    public void onGoldReceived(GoldBean goldBean, String message) {
        if (listener != null && goldBean != null) {
            listener.onGoldAmount(goldBean.getGold() + "");
        }
    }

    /**
     * Reached from MainImageViewBinder through the method reference given in initViews.
     */
    public void onWithdrawClick() {
        if (listener != null) {
            listener.onWithdraw();
        }
    }


    public void onCashClick() {
        if (listener != null) {
            listener.onCash();
        }
    }

    /**
     * Retries once per failure; the flag is cleared before the request so a new failure sets it
     * again.
     */
    public void onResume() {
        if (loadFailed) {
            loadFailed = false;
            requestData();
        }
    }
}
