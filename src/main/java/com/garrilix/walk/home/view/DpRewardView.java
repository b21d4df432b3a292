/*
 * Shows a draggable floating red-packet button over the current activity's window, ties its
 * circular progress bar to a daily video-reward task, and opens reward and ad flows once the task
 * is ready. initViews inflates the button, sets the progress maximum from app config and adds it
 * through the WindowManager; showView and hideView move it between activities, and onDestroy tears
 * it down. When the progress bar reports completion through onRewardFinished, the button plays
 * looping animations, and a click asks the visibility listener to show. The reward dialog's two
 * choices launch different rewarded ad paths, and finishing the dialog resets progress. Server
 * results arrive through onFetchSuccess and onFetchFail, which can mark the day as done and remove
 * or hide the button, while an orientation listener rotates it and releasing a drag glides it to
 * the nearer screen edge.
 */
package com.garrilix.walk.home.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter;
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter;
import com.garrilix.ad.msdk.presenter.RewardAdPresenter;
import com.garrilix.common.app.CommonApp;
import com.garrilix.common.bean.qcjb.DailyTaskResultBean;
import com.garrilix.common.bean.walk.DpRewardData;
import com.garrilix.common.event.RewardPosition;
import com.garrilix.common.helper.ToastHelper;
import com.garrilix.common.utils.AdCountUtils;
import com.garrilix.common.utils.AdSwitchUtils;
import com.garrilix.common.utils.ClickUtils;
import com.garrilix.common.utils.DeviceUtil;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.walk.R;
import com.garrilix.walk.dialog.DpRewardDialogFragment;
import com.garrilix.walk.home.presenter.VideoPresenter;
import com.garrilix.walk.widget.CustomCircleProgressBar;

import unnamed.AdRewardListener;
import unnamed.AppConfigLoader;
import unnamed.EventReporter;
import unnamed.Logger;
import unnamed.RewardDialogListener;
import unnamed.RewardListener;
import unnamed.RewardVideoPresenter;
import unnamed.ScreenUtils;
import unnamed.SpUtils;
import unnamed.VisibilityListener;

public class DpRewardView implements RewardListener, View.OnClickListener {
    private static final String TAG = "DpRewardView";

    private Context context;
    /**
     * lastX and lastY hold the latest raw touch point from DOWN or MOVE events; ACTION_UP compares
     * these values, not its own coordinates, with downX and downY to tell a drag from a tap.
     */
    private float lastX;
    private float lastY;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private float downX;
    private float downY;
    /**
     * Set only when the server reports the day's task finished; while true, showView does nothing
     * and a click only shows a toast.
     */
    private boolean todayDone;
    private View rootView;

    private ImageView redPacketImage;
    private CustomCircleProgressBar progressBar;
    private LottieAnimationView animationView;
    private RelativeLayout goldViewLayout;
    private LottieAnimationView guideAnimationView;

    private DpRewardDialogFragment rewardDialog;
    private int screenWidth;

    /**
     * Pixels added to layoutParams.x on each snap step: -80 heads for the left edge, +80 for the
     * right.
     */
    private int moveStep;
    /**
     * Written on the UI thread and read by the snap pacing thread, hence volatile; clearing it
     * ends the pacing loop and makes any step already posted return early.
     */
    private volatile boolean moving;
    private Runnable moveRunnable;
    /**
     * 4 dp converted to pixels, applied as left, top and right padding of the gold layout while
     * the guide animation plays.
     */
    private int padding;

    private int gold;
    private String money;

    private VisibilityListener callback;
    private FragmentActivity activity;
    /**
     * True once the progress bar has filled, which enables clicks and the reward animations;
     * cleared whenever a new round starts.
     */
    private boolean taskDone;
    private VideoPresenter presenter;

    /**
     * Last window position written by a snap step; addFloatingView reuses it so a re-added button
     * appears where it was left.
     */
    private int windowX;
    private int windowY;
    private ObjectAnimator rotationAnimator;
    private OrientationEventListener orientationListener;
    /**
     * Last bucketed device orientation (0, 90, 180 or 270), so updateRotation animates only when
     * the bucket changes.
     */
    private int rotationDegree;

    public DpRewardView(Context mContext, VideoPresenter mPresenter) {
        this.context = mContext;
        this.presenter = mPresenter;
    }

    /**
     * Rotates the button opposite to the device so it stays upright: device 90 maps to -90, 270 to
     * +90, 180 to 180 and anything else to 0, each over 300 ms. Each change replaces the animator
     * field, so onDestroy cancels the most recent one.
     */
    private void updateRotation(int degree) {
        if (rootView == null) {
            return;
        }
        if (rotationDegree != degree) {
            rotationDegree = degree;
            if (degree == 90) {
                rotationAnimator = ObjectAnimator.ofFloat(rootView, "rotation", -90f);
                rotationAnimator.setDuration(300);
                rotationAnimator.start();
            } else if (degree == 180) {
                rotationAnimator = ObjectAnimator.ofFloat(rootView, "rotation", 180f);
                rotationAnimator.setDuration(300);
                rotationAnimator.start();
            } else if (degree == 270) {
                rotationAnimator = ObjectAnimator.ofFloat(rootView, "rotation", 90f);
                rotationAnimator.setDuration(300);
                rotationAnimator.start();
            } else {
                rotationAnimator = ObjectAnimator.ofFloat(rootView, "rotation", 0f);
                rotationAnimator.setDuration(300);
                rotationAnimator.start();
            }
        }
    }

    /**
     * Zeroed when either reward choice is picked and incremented each time the dialog finishes.
     */
    private int clickCount = 0;

    /**
     * A click counts only after the progress bar has filled and while the day is not done; it then
     * asks the visibility listener to show, and the tracking event is sent only on that path.
     */
    @Override
    public void onClick(View v) {
        Logger.debug(TAG, "isTaskDone = " + taskDone + " isTodayDone = " + todayDone);
        if (todayDone) {
            ToastUtils.show("今天的奖励任务已完成！");
            return;
        }
        if (!taskDone) {
            return;
        }
        if (callback != null) {
            callback.onShow();
        }
        EventReporter.getInstance().track(CommonApp.PAGE_ID, "vediopg_circle_click");
    }

    /**
     * Guards the ad, dialog and fetch handlers; activity is set only by showView, so before the
     * first showView all of them return early.
     */
    private boolean isActivityInvalid() {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    private void loadRewardVideo() {
        if (isActivityInvalid()) {
            return;
        }
        // The ad presenters need an Activity; with any other context nothing is shown.
        if (context instanceof Activity) {
            RewardAdPresenter.Companion.getInstance(((Activity) context)).show(((Activity) context), 1050);
        }
    }

    /**
     * Plays the looping reward Lottie from the dpreward assets over the red packet, hiding the
     * static image on start; the end handler restores the image, hides the animation and empties
     * the progress bar.
     */
    private void startRewardAnimation() {
        if (animationView == null) {
            return;
        }
        animationView.setVisibility(View.VISIBLE);
        animationView.loop(true);
        animationView.setImageAssetsFolder("dpreward");
        animationView.setAnimation("dp_reward.json");
        animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (redPacketImage != null) {
                    redPacketImage.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (redPacketImage != null) {
                    redPacketImage.setVisibility(View.VISIBLE);
                }
                if (animationView != null) {
                    animationView.setVisibility(View.GONE);
                }
                if (progressBar != null) {
                    progressBar.setProgress(0);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animationView.playAnimation();
    }

    /**
     * Plays the looping guide Lottie and pads the gold layout on three sides, leaving the bottom
     * at 0; resetState removes the padding and stops the animation.
     */
    private void startGuideAnimation() {
        if (guideAnimationView == null) {
            return;
        }
        goldViewLayout.setPadding(padding, padding, padding, 0);
        guideAnimationView.setVisibility(View.VISIBLE);
        guideAnimationView.loop(true);
        guideAnimationView.setImageAssetsFolder("rewardguide");
        guideAnimationView.setAnimation("reward_guide.json");
        guideAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        guideAnimationView.playAnimation();
    }

    private void showInterstitialAd() {
        if (isActivityInvalid()) {
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            InterFullSinglePresenter.INSTANCE.getInstance(activity).showAd(1069, activity);
        }
    }

    private void showRewardVideoAd() {
        if (isActivityInvalid()) {
            return;
        }
        if (context instanceof Activity) {
            BestInterFullRewardAdPresenter presenter = BestInterFullRewardAdPresenter.INSTANCE.getInstance(((Activity) context));
            // A fresh RewardVideoPresenter is built for each show and tagged with the DP_REWARD
            // position, then wrapped in an AdRewardListener so the interstitial-or-reward
            // presenter reports back to it under its module name.
            RewardVideoPresenter rewardVideoPresenter = new RewardVideoPresenter((Activity) context, 16000);
            rewardVideoPresenter.setTaskInfo(RewardPosition.DP_REWARD, "", "");
            rewardVideoPresenter.setCallback(null);
            presenter.showAd((Activity) context, rewardVideoPresenter.getModuleName(), new AdRewardListener(rewardVideoPresenter));
        }
    }

    /**
     * isAttachedToWindow needs API 19, hence the target annotation; a null root counts as
     * detached, so callers add the view before updating its layout.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private boolean isViewAttached() {
        if (rootView == null) {
            return false;
        }
        return rootView.isAttachedToWindow();
    }

    /**
     * Glides the button to the nearer horizontal edge after a drag. With screenWidth 1080, a
     * release at x 700 is past 540, so moveStep is +80 and each 10 ms step adds 80 until x reaches
     * 1080; a release at 300 steps by -80 down to 0. The runnable is built once and reused, and
     * every call starts a new thread running it.
     */
    private void snapToEdge(int currentX) {
        if (currentX < screenWidth / 2) {
            moveStep = -80;
        } else {
            moveStep = 80;
        }
        moving = true;
        if (moveRunnable == null) {
            moveRunnable = new Runnable() {
                @Override
                public void run() {
                    // Runs on a background thread that only paces the steps. Each step is posted
                    // to the UI thread, where layoutParams.x is clamped to the range
                    // 0..screenWidth, and reaching either end stops the loop.
                    while (moving) {
                        final View view = rootView;
                        if (view != null && windowManager != null) {
                            view.post(new Runnable() {
                                @Override
                                public void run() {
                                    // The identity check drops steps that were queued for a root
                                    // view that has since been removed or replaced.
                                    if (!moving || view != rootView || windowManager == null) {
                                        return;
                                    }
                                    layoutParams.x = layoutParams.x + moveStep;
                                    if (layoutParams.x <= 0) {
                                        layoutParams.x = 0;
                                        moving = false;
                                    } else if (layoutParams.x >= screenWidth) {
                                        layoutParams.x = screenWidth;
                                        moving = false;
                                    }
                                    // The view may not be attached yet, so it is added before
                                    // its layout is updated.
                                    if (!isViewAttached()) {
                                        windowManager.addView(rootView, layoutParams);
                                    }
                                    windowManager.updateViewLayout(rootView, layoutParams);
                                    windowX = layoutParams.x;
                                    windowY = layoutParams.y;
                                }
                            });
                        } else {
                            // With no view or window manager there is nothing to move, so the
                            // pacing thread exits.
                            break;
                        }
                        try {
                            Thread.sleep(10);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            };
        }
        new Thread(moveRunnable).start();
    }

    /**
     * Adds rootView as a floating window; a non-null windowManager means it is already shown, and
     * hideView clears that field so the next call adds it again.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void addFloatingView() {
        if (windowManager != null) {
            return;
        }
        //获取屏幕宽度
        screenWidth = ScreenUtils.getScreenWidth(context);
        //设置布局参数
        layoutParams = new WindowManager.LayoutParams();
        // An activity context gets a plain application window tied to that activity; any other
        // context needs a system overlay type chosen by SDK level.
        if (context instanceof Activity) {
            windowManager = (((Activity) context).getWindowManager());
            //设置窗口的类型
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        } else {
            windowManager = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
            //设置窗口的类型
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//android8之后
                layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//android7之后
                layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//KITKAT之后
                layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
            } else {
                layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            }
        }
        //设置窗口的显示效果
        layoutParams.format = PixelFormat.RGBA_8888;
        //设置窗口的特殊效果--Flags
        //FLAG_NOT_FOCUSABLE：不让此窗口抢占焦点
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        //重力方向--左顶端
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        //初始化坐标
        layoutParams.x = Math.max(windowX, 0);
        // A saved y of 0 or less means no position yet, so the button starts two-thirds of the way
        // down: on a 1920-pixel-high screen, y is 1280.
        layoutParams.y = windowY <= 0 ? ScreenUtils.getScreenHeight(context) * 2 / 3 : windowY;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //只有宽高设置后才能拿到宽
        rootView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        try {
            Log.e(TAG, "initView addView mRootLay mContext = " + context);
            // A failure to add is logged and swallowed, and the touch and click listeners are
            // still attached below.
            windowManager.addView(rootView, layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "initView addView Exception  e = " + e.getMessage());
        }
        //为根布局设置事件监听，用来获取悬浮窗的坐标，具体做法还是与在Activity中监听触摸事件相同
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float nowX = event.getRawX();
                float nowY = event.getRawY();
                // Every touch event recentres the window on the finger, 25 pixels higher, using
                // the size measured above; the new position reaches the window only on moves past
                // the drag threshold.
                layoutParams.x = (int) event.getRawX() - rootView.getMeasuredWidth() / 2;
                layoutParams.y = (int) event.getRawY() - rootView.getMeasuredHeight() / 2 - 25;

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = nowX;
                        lastY = nowY;

                        downX = nowX;
                        downY = nowY;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        lastX = nowX;
                        lastY = nowY;
                        // A drag starts once the finger is more than 20 pixels from the down point
                        // on either axis; smaller jitter leaves the window in place.
                        if (Math.abs(lastX - downX) > 20 || Math.abs(lastY - downY) > 20) {
                            //更新浮动窗口位置参数
                            if (!isViewAttached()) {
                                windowManager.addView(rootView, layoutParams);
                            }
                            windowManager.updateViewLayout(rootView, layoutParams); //相当于给window发送通知
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // 更新浮动窗口位置参数
                        if (!(Math.abs(lastX - downX) < 20 && Math.abs(lastY - downY) < 20)) {
                            // The raw finger x, not the window x, decides which edge to snap to.
                            snapToEdge((int) nowX);
                            v.setPressed(false);
                            return true;
                        }
                        break;
                }
                // Returning false keeps the event flowing to the OnClickListener set below; a drag
                // release is consumed so it does not count as a click.
                return false;
            }
        });
        rootView.setOnClickListener(this);

        // When the button is added again after the bar has already filled, both animations are
        // restarted.
        if (taskDone) {
            startRewardAnimation();
            startGuideAnimation();
        }
    }

    /**
     * Sets the bar maximum to six times the configured red_need_news_num, so 5 gives 30, while 0
     * or a negative value falls back to 6. It also clears taskDone, so each refresh begins a new
     * round.
     */
    private void refreshProgressMax() {
        if (progressBar == null) {
            return;
        }
        int finalMax = AppConfigLoader.appConfig.getRed_need_news_num() * 6;
        Logger.debug(TAG, "maxProgress = " + finalMax);
        if (finalMax <= 0) {
            finalMax = 6;
        }
        taskDone = false;
        progressBar.setMaxProgress(finalMax);
    }

    /**
     * Stops orientation updates and the rotation animator before removing the window, so no
     * animation is left targeting the view; a removal failure is logged rather than thrown.
     */
    public void onDestroy() {
        if (orientationListener != null) {
            orientationListener.disable();
            orientationListener = null;
        }
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
            rotationAnimator = null;
        }
        try {
            removeView();
            Logger.debug(TAG, "onDestroy removeView mRootLay ");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the reward dialog with the given prob text, debounced by ClickUtils. One dialog
     * instance is reused and shown again only when not already showing, and its listener is
     * replaced on every call.
     */
    public void showRewardDialog(String prob) {
        if (isActivityInvalid()) {
            return;
        }
        if (ClickUtils.canClick()) {
            if (rewardDialog == null) {
                rewardDialog = DpRewardDialogFragment.newInstance();
                rewardDialog.show(activity.getSupportFragmentManager(), "RewardDialog", prob);
            } else {
                if (!rewardDialog.isShowing()) {
                    rewardDialog.show(activity.getSupportFragmentManager(), "RewardDialog", prob);
                }
            }
            rewardDialog.setListener(new RewardDialogListener() {
                @Override
                public void onNormalClick() {
                    // The plain choice plays a rewarded video through RewardAdPresenter; the
                    // double choice goes through showRewardVideoAd.
                    clickCount = 0;
                    loadRewardVideo();
                    EventReporter.getInstance().track(CommonApp.PAGE_ID, "spzqjl_normal_click");
                }

                @Override
                public void onDoubleClick() {
                    clickCount = 0;
                    showRewardVideoAd();
                    EventReporter.getInstance().track(CommonApp.PAGE_ID, "spzqjl_double_click");
                }

                @Override
                public void onFinished() {
                    // Finishing the dialog starts a new round: the visuals reset, an interstitial
                    // shows only when the sspgbhbcp switch is on, the maximum is reloaded from
                    // config and the listener is told to hide.
                    resetState();
                    clickCount++;
                    if (AdSwitchUtils.INSTANCE.isAdAllowed("sspgbhbcp")) {//开关开启时才加载插屏
                        showInterstitialAd();
                    }
                    refreshProgressMax();
                    if (callback != null) {
                        callback.onHide();
                    }
                }
            });
        }
    }

    /**
     * Must run before the other methods can use the views: it inflates the button and finds its
     * parts, sets the bar maximum, registers this object as the bar's reward listener, adds the
     * window and starts orientation tracking.
     */
    public void initViews(Bundle savedInstanceState) {
        if (context == null) {
            return;
        }
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        rootView = layoutInflater.inflate(R.layout.game_add_gold_view, null);
        redPacketImage = rootView.findViewById(R.id.red_packet_img);
        animationView = rootView.findViewById(R.id.animation_view);
        guideAnimationView = rootView.findViewById(R.id.animation_guide);
        goldViewLayout = rootView.findViewById(R.id.games_add_gold_view);
        progressBar = rootView.findViewById(R.id.progressbar);

        padding = DeviceUtil.dpToPx(context, 4.0F);
        // progressBar has to be found before this call, or refreshProgressMax returns without
        // setting a maximum.
        refreshProgressMax();
        progressBar.setRewardListener(this);
        taskDone = false;
        addFloatingView();

        //方向监听
        orientationListener = new OrientationEventListener(context, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int orientation) {
                // -1 is the listener's unknown-orientation value, reported when no angle can be
                // worked out, such as when the device lies flat; it is treated as upright.
                if (orientation == -1) {
                    orientation = 0;
                }
                int lastOrientation = 0;
                // Angles are bucketed into quarter turns: 350 or 30 map to 0, 100 to 90, 200 to
                // 180 and 300 to 270.
                if (orientation > 315 || orientation <= 45) {
                    lastOrientation = 0;
                } else if (orientation > 45 && orientation < 135) {
                    lastOrientation = 90;   //旋转90度
                } else if (orientation > 135 && orientation < 225) {
                    lastOrientation = 180;  //旋转180度
                } else if (orientation > 225 && orientation < 315) {
                    lastOrientation = 270;  //旋转270度
                }
                updateRotation(lastOrientation);
            }
        };

        // Without a usable sensor the listener stays disabled and the button keeps its current
        // rotation.
        if (orientationListener.canDetectOrientation()) {
            Logger.info(TAG, "canDetectOrientation");
            orientationListener.enable();
        } else {
            Logger.info(TAG, "Cannot detect orientation");
            orientationListener.disable();
        }
    }

    /**
     * Stops any snap, removes the window at once and then drops both rootView and windowManager,
     * so the inflated button is discarded and showing it again needs initViews to run again.
     */
    public void removeView() {
        moving = false;
        if (windowManager != null && rootView != null) {
            windowManager.removeViewImmediate(rootView);
            rootView = null;
            windowManager = null;
        }
    }

    /**
     * Moving to a different activity first takes the window off the old one and rebinds activity
     * and context, so the following addFloatingView uses the new activity's WindowManager. Any
     * failure is logged.
     */
    public void showView(FragmentActivity activity) {
        Log.d(TAG, "showView isTodayDone = " + todayDone + " activity = " + activity + " mPreActivity = " + this.activity);
        if (todayDone) {
            return;
        }
        try {
            if (!activity.equals(this.activity)) {
                hideView();
                this.activity = activity;
                this.context = activity;
            }
            addFloatingView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike removeView, it keeps rootView and only clears windowManager, so showView can add the
     * same button back with its progress and animations intact.
     */
    public void hideView() {
        try {
            Log.e(TAG, "hideView  mWindowManager = " + windowManager + " mRootView = " + rootView);
            moving = false;
            if (windowManager != null && rootView != null) {
                windowManager.removeViewImmediate(rootView);
                windowManager = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "hideView Exception = " + e.getMessage());
        }
    }

    /**
     * Returns the button to its starting look: static red packet, empty bar, both animations
     * stopped and hidden, and the guide padding cleared.
     */
    public void resetState() {
        taskDone = false;
        if (redPacketImage != null) {
            redPacketImage.setVisibility(View.VISIBLE);
        }
        if (progressBar != null) {
            progressBar.setProgress(0);
        }
        if (animationView != null) {
            animationView.setVisibility(View.GONE);
            animationView.loop(false);
            animationView.cancelAnimation();
        }

        if (guideAnimationView != null) {
            goldViewLayout.setPadding(0, 0, 0, 0);
            guideAnimationView.setVisibility(View.GONE);
            guideAnimationView.loop(false);
            guideAnimationView.cancelAnimation();
        }
    }

    /**
     * Reached through the reward listener registered on the progress bar; marks the round as ready
     * to click and starts both animations.
     */
    @Override
    public void onRewardFinished() {
        Logger.debug(TAG, " isTaskDone = " + taskDone);
        taskDone = true;
        startGuideAnimation();
        startRewardAnimation();
    }

    /**
     * Applies the server's reward result. The new red_need_news_num is written to app config
     * before refreshProgressMax, which reads it, so the bar maximum follows the server value. A
     * finished day sets todayDone and removes the button; otherwise todayDone is cleared.
     */
    public void onFetchSuccess(DpRewardData data, String isVideoCache) {
        if (isActivityInvalid()) {
            return;
        }
        if (data == null) {
            return;
        }
        // Asks the video presenter to refresh gold data before the new values are stored.
        presenter.fetchGoldData();
        gold = data.getGold();
        money = data.getRedAmount();
        taskDone = false;
        SpUtils.INSTANCE.put("KEY_VIDEO_RED_JIANG_LI_FINISH", true);
        int redNeedNewsNum = data.getRedNeedNewsNum();
        AppConfigLoader.appConfig.setRed_need_news_num(redNeedNewsNum);
        refreshProgressMax();

        if (data.isFinish()) {
            taskDone = true;
            todayDone = true;
            ToastUtils.show("今天的奖励任务已完成！");
            removeView();
        } else {
            todayDone = false;
        }
        Log.e(TAG, "onFetchSuccess money = " + money + " msg = " + gold + " isTodayDone = " + todayDone + " data.getRedNeedNewsNum() = " + redNeedNewsNum);
    }

    public void setCallback(VisibilityListener callback) {
        this.callback = callback;
    }

    /**
     * A "done" message hides the button without removing it, marks the task done and stores
     * today's date under KEY_DP_REWARD, leaving todayDone unchanged. Any other message is only
     * logged.
     */
    public void onFetchFail(String msg) {
        if (isActivityInvalid()) {
            return;
        }
        if ("done".equals(msg)) {
            if (rootView != null) {
                rootView.setVisibility(View.GONE);
            }
            taskDone = true;
            SpUtils.INSTANCE.put("KEY_DP_REWARD", AdCountUtils.getToday());
            ToastUtils.show("今天的奖励任务已完成！");
        }
        Log.e(TAG, "onFetchFail " + msg);
    }

    /**
     * Toasts the withdrawal hint only when the zqrwtx task has progress, that progress equals the
     * required count and is_tx is false: with need 3, finish 3 shows it and finish 2 does not.
     */
    public void showWithdrawTip(DailyTaskResultBean.Result dailyTaskResult) {
        if (dailyTaskResult == null) {
            return;
        }
        DailyTaskResultBean.Result.Task withdrawalTask = dailyTaskResult.getZqrwtx();
        if (withdrawalTask != null) {
            int finishNum = withdrawalTask.getFinish_num();
            if (finishNum > 0) {
                if (finishNum == withdrawalTask.getNeed_num() && !withdrawalTask.is_tx()) {
                    ToastHelper.show("恭喜完成提现任务！\n返回每日任务可领取提现奖励", false, true);
                }
            }
        }
    }
}
