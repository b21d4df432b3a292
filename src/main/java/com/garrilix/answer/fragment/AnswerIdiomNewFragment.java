/*
 * Runs the idiom answer screen. It builds an AnswerPageListener that supplies the page views,
 * forwards lifecycle callbacks to it, and handles its AnswerActionListener calls by opening
 * dialogs and ads. Reward videos start in showRewardAd with type 5000. onContinueEvent handles
 * ContinueEvent posts of that same type and routes them by reward position: it grants a life, pays
 * a pending red pack, opens a pending rules URL or resets the page. The fields pendingRewardId,
 * isFromAd and pendingUrl carry state from the call that starts an ad to the event handled
 * afterwards. Dialog fragments are created once, kept in fields and reused.
 */
package com.garrilix.answer.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter;
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter;
import com.garrilix.answer.R;
import com.garrilix.answer.dialog.AddLifeDialogFragment;
import com.garrilix.answer.dialog.IdiomGuideDialogFragment;
import com.garrilix.answer.dialog.RandomRedPackDialogFragment;
import com.garrilix.answer.dialog.TxTaskDialogFragment;
import com.garrilix.common.base.BaseFragment;
import com.garrilix.common.bean.GoldBean;
import com.garrilix.common.bean.ccy.LiveBean;
import com.garrilix.common.bean.ccy.RedPackageBean;
import com.garrilix.common.dialog.RulesH5DialogFragment;
import com.garrilix.common.dialog.ShowRedPackDialogFragment;
import com.garrilix.common.event.ContinueEvent;
import com.garrilix.common.event.RewardPosition;
import com.garrilix.common.utils.AdCountUtils;
import com.garrilix.common.utils.ClickUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AddLifeListener;
import unnamed.AdRewardListener;
import unnamed.AnswerActionListener;
import unnamed.AnswerPageListener;
import unnamed.DelayedTask;
import unnamed.DialogDismissListener;
import unnamed.GoldListener;
import unnamed.Logger;
import unnamed.MainThreadUtils;
import unnamed.RewardVideoPresenter;
import unnamed.SoundManager;
import unnamed.SpUtils;

public class AnswerIdiomNewFragment extends BaseFragment implements AnswerActionListener {
    /**
     * Created in onCreateView, so callbacks that can run before the view exists check it for null
     * first.
     */
    private AnswerPageListener answerPresenter;
    private View presenterView;
    private View contentView;
    private String tag = "AnswerFragment";
    private FragmentActivity activity;
    private BestInterFullRewardAdPresenter rewardAdPresenter;
    private RandomRedPackDialogFragment randomRedPackDialog;
    /**
     * isFromAd and pendingRewardId are saved by showRandomRedPack. They are read later by
     * dismissRewardDialog and onTxTaskResult. A pendingRewardId of 0 means there is nothing left
     * to pay out.
     */
    private boolean isFromAd;
    private int pendingRewardId;
    private TxTaskDialogFragment txTaskDialog;
    private AddLifeDialogFragment addLifeDialog;
    /**
     * Set by onPendingUrlReceived, then opened and reset to "" when the RULES_URL reward event
     * arrives.
     */
    private String pendingUrl;
    private RulesH5DialogFragment rulesDialog;
    IdiomGuideDialogFragment idiomGuideDialog;
    private ShowRedPackDialogFragment showRedPackDialog;
    @Override
    public void onInvisible() {
        super.onInvisible();
        Logger.log(tag, "---onInvisible---");
    }
    
    /**
     * Registering here and unregistering in onDestroy means ContinueEvent posts reach
     * onContinueEvent for as long as the fragment exists.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册订阅者
        EventBus.getDefault().register(this);
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        //说明被销毁了
        EventBus.getDefault().unregister(this);
        if (answerPresenter != null) {
            answerPresenter.onDestroy();
        }
    }
    
    @Override
    public void onPause() {
        super.onPause();
        if (answerPresenter != null) {
            answerPresenter.onPause();
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        if (answerPresenter != null) {
            answerPresenter.onResume();
        }
        // Counts resumes. The pre-increment stores the new total, so the first resume turns the
        // default 0 into a stored 1.
        int answerCount = SpUtils.getInt("KEY_CP_AD_OPEN_ANSWER2", 0);
        SpUtils.putInt("KEY_CP_AD_OPEN_ANSWER2", ++answerCount);
    }
    
    @Override
    public void onVisible() {
        super.onVisible();
        Logger.log(tag, "---onVisible---");
        SoundManager.instance.playBackgroundMusic();
    }
    
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = getActivity();
        RelativeLayout rootView = (RelativeLayout) inflater.inflate(R.layout.fragment_answer_layout, container, false);
        Bundle args = getArguments();
        
        // The fragment passes itself as the action listener. onCreate runs before both views are
        // requested. contentView is added after presenterView, so the RelativeLayout draws it on
        // top.
        answerPresenter = new AnswerPageListener(activity, this);
        answerPresenter.onCreate(savedInstanceState);
        contentView = answerPresenter.createContentView();
        presenterView = answerPresenter.getPresenterView();
        if (presenterView != null) {
            rootView.addView(presenterView);
        }
        if(contentView != null){
            rootView.addView(contentView);
        }
        
        // A result from an activity started for result reaches the presenter only while the
        // presenter exists and isInvalid is false.
        registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (answerPresenter != null && !isInvalid()) {
                            answerPresenter.onActivityResult();
                        }
                    }
                });
        return rootView;
    }
    
    @Override
    public void setupImmersionBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor("#ffffff");
        immersionBar.navigationBarColor("#ffffff");
        immersionBar.navigationBarDarkIcon(true, 0.2f);
        immersionBar.init();
    }
    
    @Override
    public void showTxTaskDialog() {
        // 检查界面是否有效
        if (isInvalid()) {
            return;
        }
        // The dialog is built once and shown again only when it is not already showing. The
        // dismiss listener is set on every call and sends the result to onTxTaskResult.
        if(ClickUtils.canShowTxTask()){
            // 如果弹框对象不存在，则创建并显示
            if (txTaskDialog == null) {
                txTaskDialog = TxTaskDialogFragment.newInstance();
                txTaskDialog.showWithFlag(getChildFragmentManager(), "TxTaskDialog", true);
            } else if (!txTaskDialog.isDialogShown()) {
                // 如果弹框对象存在但未显示，则显示
                txTaskDialog.showWithFlag(getChildFragmentManager(), "TxTaskDialog", true);
            }
        
            // 设置弹框关闭监听器
            txTaskDialog.setDismissListener(this::onTxTaskResult);
        }
       
    }
    
    @Override
    public void showRandomRedPack(int rewardId, boolean isFromAd, boolean showRedPackDialog) {
        // The reward id and flag are saved even when showRedPackDialog is false. This lets
        // onTxTaskResult replay the pack later, calling showRandomRedPack(pendingRewardId,
        // isFromAd, true).
        if (ClickUtils.canShowRandomRedPack()&&!isInvalid()) {
            this.isFromAd = isFromAd;
            this.pendingRewardId = rewardId;
            if (!showRedPackDialog) {
                return;
            }
            if (randomRedPackDialog == null) {
                randomRedPackDialog = RandomRedPackDialogFragment.newInstance();
            }
            // The listener is replaced on each call so it uses this call's isFromAd parameter.
            // Opening plays a RED_PACK_VIDEO reward ad when the pack did not come from an ad;
            // otherwise it pays out at once through dismissRewardDialog. Closing re-enables the
            // presenter.
            randomRedPackDialog.setListener(new RandomRedPackDialogFragment.OnRedPackActionListener() {
                @Override
                public void onOpen() {
                    if (!isFromAd) {
                        showRewardAd(RewardPosition.RED_PACK_VIDEO);
                    } else {
                        dismissRewardDialog();
                    }
                }
                
                @Override
                public void onClose() {
                    if (answerPresenter != null) {
                        answerPresenter.setEnabled(true);
                    }
                }
            });
            if (!randomRedPackDialog.isViewShown()) {
                // Passes !isFromAd, which is the same condition under which onOpen plays a reward
                // video first.
                randomRedPackDialog.showDialog(getChildFragmentManager(), tag, "闯关红包", !isFromAd);
            }
        }
       
    }
    
    @Override
    public void showInterstitialAd() {
        if (isInvalid()) {
            return;
        }
        InterFullSinglePresenter presenter = InterFullSinglePresenter.Companion.get(activity);
        presenter.showAd(1004, activity);
    }
    @Override
    public void showAddLifeDialog(LiveBean liveBean) {
        if (!ClickUtils.canShowAddLife()){
            return;
        }
        if (addLifeDialog == null) {
            addLifeDialog = AddLifeDialogFragment.newInstance();
        }
        // Action 0 uses a free life only when free_power_num is above 0 and free_power_num_admin
        // is "1". Otherwise it plays an ADD_LIFE ad, and the matching ContinueEvent then calls
        // useFreeLife. For example, free_power_num 2 with admin "0" still plays an ad. Action 1
        // closes the ad only while contentView is visible. Action 2 dismisses the dialog and
        // catches any exception thrown by dismiss.
        addLifeDialog.setListener(new AddLifeListener() {
            @Override
            public void onAddLifeAction(int actionType) {
                if (actionType == 0) {
                    if (liveBean != null && liveBean.getFree_power_num() > 0 && "1".equals(liveBean.getFree_power_num_admin())) {
                        if (answerPresenter != null) {
                            answerPresenter.useFreeLife();
                        }
                    } else {
                        showRewardAd(RewardPosition.ADD_LIFE);
                    }
                } else if (actionType == 1) {
                    if (contentView.getVisibility() == View.VISIBLE) {
                        closeAd();
                    }
                } else if (actionType == 2) {
                    try {
                        addLifeDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // The listener above is replaced even when the dialog is already bound, so it uses the
        // latest liveBean.
        if (!addLifeDialog.isBound()) {
            addLifeDialog.showWithBean(getChildFragmentManager(), tag, liveBean);
        }
    }
    @Override
    public void showIdiomGuide() {
        if(!ClickUtils.canShowIdiomGuide()){
            return;
        }
        if (idiomGuideDialog==null){
            idiomGuideDialog= IdiomGuideDialogFragment.newInstance();
        }
        if (!idiomGuideDialog.isShown()){
            idiomGuideDialog.show(getChildFragmentManager(),tag);
        }
        
    }
    
    @Override
    public void showRedPackDialog(RedPackageBean redPacketBean) {
        if (!ClickUtils.canShowRedPack()){
            return;
        }
        if (showRedPackDialog == null) {
            showRedPackDialog = ShowRedPackDialogFragment.newInstance();
        }
        if (!showRedPackDialog.isShown()) {
            showRedPackDialog.showWithPack(getChildFragmentManager(), tag, redPacketBean);
        }
        // On dismiss this re-enables the presenter. After a 300 ms post it shows the interstitial
        // if AdCountUtils.isLimitReached(8) is false, then stores AdCountUtils.getCount() under
        // KEY_CP_AD_PASS_RED.
        showRedPackDialog.setListener(new DialogDismissListener() {
            @Override
            public void onDismiss() {
                if (answerPresenter != null) {
                    answerPresenter.setEnabled(true);
                }
                //展示全屏广告
                final int interval = 300;
                MainThreadUtils.post(new DelayedTask() {
                    @Override
                    public void run() {
                        // 如果广告次数未达到上限，则显示全屏广告并更新显示次数
                        if (!AdCountUtils.isLimitReached(8)) {
                            showInterstitialAd();
                            SpUtils.putValue("KEY_CP_AD_PASS_RED", AdCountUtils.getCount());
                        }
                    }
                }, interval);
            }
        });
    }
    // 按点位播放激励视频
    private void showRewardAd(int rewardPosition) {
        // The ad presenter is fetched once and cached. A new RewardVideoPresenter is built on
        // every call with type 5000, the number onContinueEvent checks for.
        if (rewardAdPresenter == null) {
            rewardAdPresenter = BestInterFullRewardAdPresenter.Companion.get(activity);
        }
        RewardVideoPresenter rewardVideoPresenter = new RewardVideoPresenter(activity, 5000);
        rewardVideoPresenter.setTaskInfo(rewardPosition, "", "");
        rewardVideoPresenter.setCallback(new GoldListener() {
            @Override
            public void onRewardEvent(String msg) {
                // For the red pack video, a skipped video ("onSkippedVideo") or a failed one
                // ("RewardVideoErrorFull") shows the red pack dialog again if it is not already
                // showing. onAdGold is left empty.
                if (rewardPosition == RewardPosition.RED_PACK_VIDEO) {
                    if (TextUtils.equals("onSkippedVideo", msg) || TextUtils.equals("RewardVideoErrorFull", msg)) {
                        if (!randomRedPackDialog.isViewShown()) {
                            randomRedPackDialog.showDialog(getChildFragmentManager(), tag, "闯关红包", !isFromAd);
                        }
                    }
                }
            }
            
            @Override
            public void onAdGold(GoldBean goldBean, String from) {
            }
        });
        rewardAdPresenter.show(activity, rewardVideoPresenter.getModuleName(), new AdRewardListener(rewardVideoPresenter));
    }
    
    private void onTxTaskResult(int value) {
        // A result of 0 is ignored. Otherwise a red pack flagged as pending on the presenter is
        // replayed with the saved id and flag, and the flag is cleared; if none is pending, the
        // presenter is refreshed.
        if (value == 0) {
            // 结果为0时不处理
        } else {
            if (answerPresenter.pendingRedPack) {
                showRandomRedPack(pendingRewardId, isFromAd, true);
                answerPresenter.pendingRedPack = false;
            } else {
                if (answerPresenter != null) {
                    answerPresenter.refresh();
                }
            }
        }
    }
    
    private void closeAd() {
        if (answerPresenter != null) {
            answerPresenter.closeAd();
        }
    }
    
    /**
     * dismissAllowingStateLoss lets the dismissal go through even after the fragment state has
     * been saved. The id is passed as text, so 12 becomes "12". It is then reset to 0, so a second
     * call, such as the onOpen path followed by a RED_PACK_VIDEO event, pays nothing more.
     */
    private void dismissRewardDialog() {
        randomRedPackDialog.dismissAllowingStateLoss();
        if (answerPresenter != null && pendingRewardId != 0) {
            answerPresenter.showCoinReward("" + pendingRewardId);
            pendingRewardId = 0;
        }
    }
    
    /**
     * EventBus calls this on the main thread. Events whose type is not 5000 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContinueEvent(ContinueEvent event) {
        if (isInvalid()) {
            return;
        }
        if (event != null && event.getType() == 5000) {
            if (event.getPosition() == RewardPosition.ADD_LIFE) {
                if (answerPresenter != null) {
                    answerPresenter.useFreeLife();
                }
            } else if (event.getPosition() == RewardPosition.RED_PACK_VIDEO) {
                dismissRewardDialog();
            }else if (event.getPosition() == RewardPosition.RULES_URL) {
                // An empty pendingUrl is skipped, and clearing it after use means a repeated event
                // does not open the page again.
                if (answerPresenter != null&&!TextUtils.isEmpty(pendingUrl)) {
                    answerPresenter.openUrl(pendingUrl);
                    pendingUrl="";
                }
            } else if (event.getPosition() == RewardPosition.TX_TASK) {
                // TX_TASK resets the page, closes the ad and disables the presenter.
                resetAnswerView();
                closeAd();
                answerPresenter.setEnabled(false);
            }
        }
    }
    
    @Override
    public void showRulesDialog(String url) {
        // 规则说明
        if (TextUtils.isEmpty(url))return;
        // An empty URL returns before the click gate is checked. The dialog is reused across
        // calls.
        if (ClickUtils.canShowRules()){
            if (rulesDialog == null) {
                rulesDialog = RulesH5DialogFragment.newInstance();
            }
            if (!rulesDialog.isShown()) {
                rulesDialog.showWithContent(getChildFragmentManager(), url,"RulesH5Dialog");
            }
        }
     
    }
    
    @Override
    public void onPendingUrlReceived(String url) {
        // The URL waits in pendingUrl until the RULES_URL reward event opens it.
        this.pendingUrl=url;
        showRewardAd(RewardPosition.RULES_URL);
    }
    
    private void resetAnswerView() {
        if (answerPresenter != null) {
            answerPresenter.reset();
        }
    }
}
