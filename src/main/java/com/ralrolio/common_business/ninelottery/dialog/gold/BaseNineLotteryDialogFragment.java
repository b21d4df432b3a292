/*
 * Provides the shared frame for these reward popups. Subclasses supply a layout id and bind its
 * views. onCreateView wraps them in a transparent, full-width dialog that outside taps cannot
 * cancel, loads an express ad into the tt_express_container slot unless the user is VIP, and can
 * hide the close button behind a short countdown. Back presses are always consumed and dismiss the
 * dialog only when canDismissOnBack is true. Reward videos started through startRewardVideo report
 * back to this fragment as the GoldListener, and closeDialog, onDismiss and the timer's own finish
 * all stop the countdown.
 */
package com.ralrolio.common_business.ninelottery.dialog.gold;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrolio.common_business.R;
import com.garrilix.ad.msdk.presenter.AdPresenter;
import com.garrilix.ad.msdk.presenter.RewardPresenter;
import com.garrilix.common.app.CommonApp;
import com.garrilix.common.bean.GoldBean;
import com.garrilix.common.bean.RewardVideoParam;

import java.lang.reflect.Field;

import unnamed.DialogDismissListener;
import unnamed.GoldListener;
import unnamed.Logger;

/**
 * 基础奖励弹窗（不复杂）
 * Base dialog for simple reward popups (not complex one)
 */
public abstract class BaseNineLotteryDialogFragment extends DialogFragment implements GoldListener {
    //调起广告的类型
    protected String type;
    //调起广告id
    protected String did;
    //日志TAG标识
    protected String logTag = "BaseDialogFragment";
    /**
     * dialog 关闭按钮
     */
    protected ImageView closeView;
    /**
     * dialog类的rootView
     */
    protected View rootView;
    /**
     * 如果dialog 中包含有lottie 动画则通过本类或着本类的子类会自动销毁对应的它的动画
     */
    protected LottieAnimationView lottieView;
    /**
     * 上下文换activity 更准确
     */
    protected Activity activity;
    /**
     * True while a countdown timer is live; it blocks a second start and only cancelCountDown
     * resets it.
     */
    private boolean timerRunning;
    private DialogDismissListener rewardVideoAd;
    private CountDownTimer countDownTimer;
    private RewardPresenter adPresenter;
    /**
     * Number shown in the countdown label; it starts at 3 and drops by one on each tick.
     */
    private int countDown;
    /**
     * When false, the back key is swallowed without closing the dialog; subclasses set it to let
     * back dismiss.
     */
    protected boolean canDismissOnBack = false;


    /**
     * Hides the close button for about 3.5 seconds and shows a numeric countdown in its place; it
     * needs rootView and closeView already bound, which is why it runs after bindViews.
     */
    private void startCloseCountDown() {
        TextView countDownView = rootView.findViewById(R.id.closeCountDownTv);
        // Nothing to do when there is no close button to reveal or a timer is already running.
        if (closeView == null || timerRunning) return;
        // Clears any leftover timer before a new one replaces it.
        cancelCountDown();
        timerRunning = true;
        closeView.setVisibility(View.INVISIBLE);
        countDown = 3;
        if (countDownView != null) {
            countDownView.setVisibility(View.VISIBLE);
            countDownView.setText(countDown + "");
        }
        // A 3500 ms span with 1000 ms ticks. Each tick writes the current count and then
        // decrements it, so the label reads 3, then 2, and so on until onFinish restores the close
        // button.
        countDownTimer = new CountDownTimer(3500, 1000) {
            @Override
            public void onFinish() {
                // Reads the field at finish time and null-checks it, so a close button cleared in
                // the meantime is skipped.
                ImageView view = closeView;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
                if (countDownView != null) {
                    countDownView.setVisibility(View.GONE);
                }
                // Resets timerRunning so that a later call can start a fresh countdown.
                cancelCountDown();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                if (countDownView != null) {
                    countDownView.setText(countDown + "");
                    countDown--;
                }
            }
        };
        countDownTimer.start();
    }

    /**
     * Fills the express-ad container using type and did, which the subclass must set before the
     * view is created.
     */
    private void loadExpressAd(View rootView) {
        FrameLayout adLayout = rootView.findViewById(R.id.tt_express_container);
        if (adLayout == null) {
            return;
        }
        if (CommonApp.app.isVip()) {
            // INVISIBLE rather than GONE keeps the container's space in the layout for VIP users,
            // who get no ad.
            adLayout.setVisibility(View.INVISIBLE);
            return;
        }
        AdPresenter adPresenter = AdPresenter.getInstance(activity);
        adPresenter.init(true, type, did);
        adPresenter.showExpressAd(activity, adLayout);
    }

    /**
     * Can be called repeatedly; after the first call the timer is null and only the flag is reset
     * again.
     */
    private void cancelCountDown() {
        Logger.debug(logTag, "cancelTimerOut");
        timerRunning = false;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        CommonApp.app.setDialogOpen(false);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        activity = getActivity();
        Window window = dialog.getWindow();
        if (activity != null && window != null) {
            // Outside taps and back cannot cancel the dialog itself; back handling is left to the
            // key listener set below.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            // Both the window and the decor view get transparent backgrounds so only the inflated
            // layout shows, and MATCH_PARENT width lets the dialog span the screen.
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
            window.getDecorView().setBackgroundColor(0x00000000);
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
        // Order matters: the subclass binds its views and sets closeView, then the ad loads, then
        // onDialogReady runs, and finally the countdown checks closeView.
        rootView = inflater.inflate(getLayoutId(), container, false);
        bindViews(rootView);
        loadExpressAd(rootView);
        //监听返回键
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true for every back press keeps the dialog up unless canDismissOnBack
                // allows dismissal; other keys fall through.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (canDismissOnBack) {
                        dismissAllowingStateLoss();
                    }
                    return true;
                }
                return false;
            }
        });
        onDialogReady();
        // Cached here for startRewardVideo, which also fetches it lazily if this line has not run.
        this.adPresenter = RewardPresenter.Companion.getInstance(activity);
        if (CommonApp.app.canShowCountDown())
            startCloseCountDown();
        return rootView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Stops the countdown so its callbacks do not touch the views of a dismissed dialog.
        cancelCountDown();
        CommonApp.app.setDialogOpen(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onGoldReceived(GoldBean bean, String did) {

    }

    @Override
    public void show(FragmentManager manager, String tag) {
        Logger.info(tag, "===上报模块===");
        try {
            // Removes any earlier add of this same instance before showing it; if the commit or
            // the show throws, the state-loss path below adds the fragment instead.
            FragmentTransaction ft = manager.beginTransaction();
            ft.remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            showAllowingStateLoss(manager, tag);
        }
    }

    /**
     * Notifies the dismiss listener only when showAd is true and a listener is set. It then stops
     * any lottie animation and the countdown, and dismisses without needing saved state; a failing
     * dismiss is only logged.
     */
    protected void closeDialog(boolean showAd) {
        if (rewardVideoAd != null && showAd) {
            rewardVideoAd.onDismissed();
        }
        if (lottieView != null) {
            lottieView.cancelAnimation();
            lottieView = null;
        }
        cancelCountDown();
        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdError(String type) {
        // Only the RewardVideoErrorFull error closes the dialog; any other error type leaves it
        // open.
        if ("RewardVideoErrorFull".equals(type)) {
            closeDialog(true);
        }
    }

    /**
     * Shows the dialog even after the host has saved its state. It sets DialogFragment's private
     * mDismissed and mShownByMe flags through reflection, as show would, then adds the fragment
     * with commitAllowingStateLoss. If a field is missing or inaccessible, the error is logged and
     * the add still happens.
     */
    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        try {
            Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(this, false);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        try {
            Field shown = DialogFragment.class.getDeclaredField("mShownByMe");
            shown.setAccessible(true);
            shown.set(this, true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    /**
     * Plays a reward video for param with this fragment as listener, so onGoldReceived and
     * onAdError are called back here; a null or empty task id or did is passed as an empty string.
     */
    protected void startRewardVideo(RewardVideoParam param) {
        if (adPresenter == null) {
            adPresenter = RewardPresenter.Companion.getInstance(activity);
        }
        String taskId = param.getTaskId();
        String did = param.getDid();
        adPresenter.setParams(param.getPosition(), TextUtils.isEmpty(taskId) ? "" : taskId, TextUtils.isEmpty(did) ? "" : did);
        adPresenter.setListener(this);
        CommonApp.app.setPendingRewardType(0);
        adPresenter.show(param.getType(), activity);
    }

    /**
     * 返回当前dialog 需要打开的布局id
     *
     * @return 布局id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化视图
     * @param rootView 当前打开的布局父布局
     */
    protected abstract void bindViews(View rootView);

    /**
     * 当dialog界面初始化完毕后会呼叫这个方法
     */
    protected void onDialogReady() {

    }
}
