/*
 * Shows the sports red-packet dialog: a button that requests a reward video for a task and
 * position, a close button, a bottom banner ad for non-VIP users, and a Lottie hint that stays
 * visible until the button is first tapped. showWithTask stores taskId and position before
 * showing. The close branch uses position to choose which GoldCloseEvent to post, and
 * requestRewardVideo passes both values to the video. Clicks go through VoiceClickAspect, and
 * handleClick does the routing.
 */
package com.garrilix.walk.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilix.ad.msdk.presenter.AdBannerPresenter;
import com.garrilix.common.app.CommonApp;
import com.garrilix.common.bean.RewardVideoParam;
import com.garrilix.common.bean.qcjb.BottomADParam;
import com.garrilix.common.bean.walk.GoldCloseEvent;
import com.garrilix.common.bean.walk.YunDongEvent;
import com.garrilix.common.event.GuideDismissEvent;
import com.garrilix.walk.R;
import com.garrilix.walk.guide.GuideMainUtils;

import org.aspectj.lang.JoinPoint;
import org.greenrobot.eventbus.EventBus;

import unnamed.AppConfigLoader;
import unnamed.ClickCounter;
import unnamed.DelayedTask;
import unnamed.EventReporter;
import unnamed.JoinPointFactory;
import unnamed.Logger;
import unnamed.MainThreadUtils;
import unnamed.SpUtils;
import unnamed.VoiceClickAspect;

public class NewYunDongRedDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    private static JoinPoint.StaticPart clickJoinPoint;

    private int position;
    private String taskId;

    /**
     * SpUtils key for the hint. It reads true by default and is set to false after the first
     * button tap, so the hint animation plays only until then.
     */
    private String guideViewKey = "new_yun_dong_red_dialog_guide_view_key";

    private LottieAnimationView lottieView;

    /**
     * Package-visible and final so that the static handleClick and its anonymous DelayedTask can
     * close the dialog through closeDialog(true).
     */
    final void dismissDialog() {
        super.closeDialog(true);
    }

    public static NewYunDongRedDialogFragment newInstance() {
        NewYunDongRedDialogFragment dialog = new NewYunDongRedDialogFragment();

        Bundle args = new Bundle();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_new_yun_dong_red;
    }

    /**
     * taskId and position must be set before super.show, because both click branches read them.
     */
    public void showWithTask(FragmentManager fg, String tag, String taskId, int position) {
        this.taskId = taskId;
        this.position = position;
        Logger.debug(logTag, "taskId = " + taskId);
        super.show(fg, tag);
        pageName = "运动红包弹窗";
    }

    /**
     * 加载广告
     */
    private void loadAd(FrameLayout adContainer, BottomADParam bottomADParam) {
        // VIP users get the container hidden and no banner request.
        if (CommonApp.instance.isVip()) {
            adContainer.setVisibility(View.GONE);
            return;
        }
        AdBannerPresenter adBannerPresenter = new AdBannerPresenter(context);
        adBannerPresenter.configure(1, bottomADParam.getModule_type());
        adBannerPresenter.loadBanner(adContainer, context);
    }

    private void requestRewardVideo() {

        // Builds the request with type 21000 plus the stored taskId and position, and hands it to
        // showRewardVideo from BaseDialogFragment.
        RewardVideoParam rewardVideoParam = new RewardVideoParam();
        rewardVideoParam.setType(21000);
        rewardVideoParam.setTaskId(taskId);
        rewardVideoParam.setPosition(position);
        showRewardVideo(rewardVideoParam);
    }

    @Override
    public void onClick(View v) {
        VoiceClickAspect.aspectOf().aroundClick(new YunDongClickClosure(new Object[]{this, v, JoinPointFactory.makeJP(clickJoinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
    }

    static final void handleClick(NewYunDongRedDialogFragment yunDongRedDialogFragment, View v, JoinPoint joinPoint) {
        int i = v.getId();
        if (i == R.id.closeIv) {
            // When the config switch equals 1 and ClickCounter reads exactly 111, the dismissal is
            // posted to the main thread 1500 ms later; otherwise it is immediate. Either way, the
            // events below are posted at once.
            if (AppConfigLoader.appConfig.getXxlWrongClickSwitch() == 1 && ClickCounter.getCount() == 111) {
                DelayedTask delayedTask = new DelayedTask() {
                    @Override
                    public void run() {
                        yunDongRedDialogFragment.dismissDialog();
                    }
                };
                MainThreadUtils.postDelayed(delayedTask, 1500);
            } else {
                yunDongRedDialogFragment.dismissDialog();
            }

            // POSITION_RED posts a GoldCloseEvent labelled "金币领取", POSITION_STEP one labelled
            // "计步领取", and any other position posts nothing.
            if (YunDongEvent.POSITION_RED == yunDongRedDialogFragment.position) {
                EventBus.getDefault().post(new GoldCloseEvent("金币领取", false));
            } else if (YunDongEvent.POSITION_STEP == yunDongRedDialogFragment.position) {
                EventBus.getDefault().post(new GoldCloseEvent("计步领取", false));
            }

            // A GuideDismissEvent is posted only when the walk guide should not show.
            if (!GuideMainUtils.shouldShowWalkGuide()) {
                EventBus.getDefault().post(new GuideDismissEvent(true));
            }
        } else if (i == R.id.btnIv) {
            // Clears the hint flag before requesting the reward video, so later dialogs skip the
            // Lottie hint. The video is requested while the fragment is still attached, and then
            // the dialog is dismissed.
            SpUtils.putBoolean(yunDongRedDialogFragment.guideViewKey, false);
            EventReporter.getInstance().reportEvent(CommonApp.instance, "26_cdyb_mdsj");
            yunDongRedDialogFragment.requestRewardVideo();
            yunDongRedDialogFragment.dismissDialog();
        }
    }

    private static void ajc$preClinit() {
        JoinPointFactory factory = new JoinPointFactory("NewYunDongRedDialogFragment.java", NewYunDongRedDialogFragment.class);
        clickJoinPoint = factory.makeStaticPart("method-execution", factory.createMethodSignatureByName("1", "onClick", "com.garrilix.walk.dialog.NewYunDongRedDialogFragment", "android.view.View", "v", "", "void"), 112);
    }


    @Override
    protected void initViews(View view) {
        // logTag is set only here, so the log line in showWithTask runs before it has this value.
        logTag = "YunDongRedDialogFragment";
        ImageView btnIv = view.findViewById(R.id.btnIv);
        closeView = view.findViewById(R.id.closeIv);
        FrameLayout flCsjAdContainerBottom = view.findViewById(R.id.fl_ad_container);
        lottieView = view.findViewById(R.id.clickGetGoldShouZhiTv);
        closeView.setOnClickListener(this);
        btnIv.setOnClickListener(this);

        btnIv.setVisibility(View.VISIBLE);

        Animation anim = AnimationUtils.loadAnimation(context, R.anim.dialog_double_btn_anim);
        btnIv.setAnimation(anim);

        // Plays the hint only while the stored flag is still true, which is also its default.
        if(SpUtils.getBoolean(guideViewKey,true)){
            lottieView.setVisibility(View.VISIBLE);
            lottieView.playAnimation();
        }
        //加载广告
        BottomADParam bottomADParam = new BottomADParam(true, "领金币弹窗底部广告", "");
        // loadAd may hide this container instead of filling it, so the layout must allow it to be
        // gone.
        loadAd(flCsjAdContainerBottom, bottomADParam);
    }

    static {
        ajc$preClinit();
    }
}
