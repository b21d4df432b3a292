/*
 * Drives the screen shown after a question is answered. It shows lives and a refill countdown, the
 * remaining red-packet count, the withdrawal balance and a result panel with home, next/revive and
 * explanation buttons. It also shows a red-packet picking grid and a one-shot money animation. The
 * host calls the public methods in order: createView inflates and wires the views, bindQuestion
 * stores the question bean, then handleAnswerResult, refreshFromPage, onLifeAdded, showRedList and
 * showRedReward change that shared bean or the views and redraw through refreshUi. User actions go
 * back out through the two listeners, and both the money animation ending and the countdown
 * finishing close the page.
 */
package com.garrilix.answer.view;

import android.animation.Animator;
import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.RenderMode;
import com.garrilix.ad.msdk.presenter.AdPresenter;
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter;
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter;
import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.fragment.UserWalletFragment;
import com.garrilix.common.app.CommonApp;
import com.garrilix.common.bean.UserProfileBean;
import com.garrilix.common.bean.ccy.AnswerPageBean;
import com.garrilix.common.bean.ccy.AnswerRedBean;
import com.garrilix.common.bean.ccy.AnswerResultBean;
import com.garrilix.common.bean.ccy.LiveBean;
import com.garrilix.common.bean.ccy.QuestionIdiomBean;
import com.garrilix.common.bean.ccy.QuestionsBean;
import com.garrilix.common.bean.ccy.RedPackageBean;
import com.garrilix.common.event.RewardPosition;
import com.garrilix.common.utils.AdCountUtils;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.common.utils.ClickUtils;
import com.garrilix.common.utils.NumberFormatUtil;
import com.garrilix.common.widget.adapter.BaseAdapterHelper;
import com.garrilix.common.widget.adapter.CommonAdapter;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;

import java.util.List;

import unnamed.AdRewardListener;
import unnamed.AnswerActionListener;
import unnamed.AnswerPageListener;
import unnamed.ClickSoundPlayer;
import unnamed.DateUtils;
import unnamed.Logger;
import unnamed.RewardVideoPresenter;
import unnamed.SpUtils;

/**
 * 答题完成状态组件：顶部红包/体力/余额、底部解析、红包弹窗、加钱动画。
 */
public class AnswerDoneView implements View.OnClickListener {

    /**
     * Used for inflating, starting screens and ad calls. When it is null, createView does nothing
     * and isActivityInvalid makes every public update return early.
     */
    private final Activity activity;
    /**
     * Receives page-level requests: close, open red package, next question.
     */
    private AnswerPageListener pageListener;
    /**
     * Receives life-related requests (refill link, empty lives, life ad) and the index of a picked
     * red packet.
     */
    private AnswerActionListener liveListener;

    private FrameLayout answerDoneLayout;
    private TextView lifeTimeTv;
    private TextView lifeCountTv;
    private TextView withdrawMoneyTv;
    private FrameLayout topRedPackageLay;
    private TextView topRedPackageTipsTv;
    private TextView levelTv;
    private ImageView homeImage;
    private ImageView nextImage;
    private ImageView explainImage;
    private TextView getMoneyTipsTv;
    private FrameLayout ttExpressContainer;
    private View analyzeLay;
    private View openRedLay;
    private GridView redGridView;
    private CommonAdapter<AnswerRedBean> redAdapter;
    private FrameLayout moneyAnimLay;
    private LottieAnimationView addMoneyAnim;
    private TextView addMoneyTv;
    private LottieAnimationView clickHintAnim;

    /**
     * Null until bindQuestion accepts a bean. Every later update changes this same object and then
     * calls refreshUi.
     */
    private QuestionIdiomBean questionBean;
    /**
     * Set by handleAnswerResult and read by the next/revive click. Until then that click returns
     * early.
     */
    private AnswerResultBean resultBean;
    private BestInterFullRewardAdPresenter rewardAdPresenter;
    private CountDownTimer countDownTimer;
    /**
     * Seconds still shown on the life timer. Each tick lowers it, and refreshUi compares it with
     * the server value to decide whether to restart.
     */
    private int countdownSeconds;
    /**
     * Keeps startCountdown from stacking a second timer while one is active. Only cancelCountdown
     * clears it.
     */
    private boolean timerRunning;

    private List<AnswerRedBean> redList;
    /**
     * Last red packet tapped in the grid. It is kept between taps.
     */
    private AnswerRedBean selectedRed;

    /**
     * Only stores references. No views exist until createView runs.
     */
    public AnswerDoneView(Activity activity, AnswerPageListener pageListener, AnswerActionListener liveListener) {
        this.activity = activity;
        this.pageListener = pageListener;
        this.liveListener = liveListener;
    }

    /**
     * Copies the listener into a local so the null check and the call use the same reference.
     */
    private void notifyClose() {
        AnswerPageListener listener = pageListener;
        if (listener != null) {
            listener.onPageClose();
        }
    }

    /**
     * Loads the reward animation to play once (repeat count 0). When it ends, the overlay is
     * hidden and the page is closed, so every showAddMoney also closes the page.
     */
    private void initAddMoneyAnim() {
        if (addMoneyAnim == null) {
            return;
        }
        addMoneyAnim.setRenderMode(RenderMode.AUTOMATIC);
        addMoneyAnim.setImageAssetsFolder("reward_tips");
        addMoneyAnim.setAnimation("reward_tips.json");
        addMoneyAnim.setRepeatCount(0);
        addMoneyAnim.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The animation can end after the activity is finishing, so nothing is touched
                // then.
                if (isActivityInvalid() || addMoneyAnim == null || moneyAnimLay == null) {
                    return;
                }
                addMoneyAnim.pauseAnimation();
                moneyAnimLay.setVisibility(View.GONE);
                Logger.d("AnswerPresenter", "---onAnimationEnd---getUserInfo--");
                notifyClose();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
    }

    /**
     * Redraws the top bar from questionBean.getLive() and does nothing when either is null.
     * next_live_time is read three ways: a positive value counts down, zero shows "00:00", and a
     * negative value shows the full label with no timer.
     */
    private void refreshUi() {
        if (questionBean == null || questionBean.getLive() == null) {
            return;
        }
        LiveBean live = questionBean.getLive();
        lifeCountTv.setText(live.getLives() + "");

        int nextLiveTime = live.getNext_live_time();
        if (nextLiveTime > 0) {
            // A changed value must cancel first, because startCountdown returns at once while a
            // timer is marked running. For example, a timer started at 90 that has ticked to 80
            // gets restarted when the server still says 90.
            if (countdownSeconds != nextLiveTime) {
                cancelCountdown();
            }
            startCountdown(nextLiveTime);
        } else if (nextLiveTime == 0) {
            cancelCountdown();
            lifeTimeTv.setText("00:00");
        } else {
            cancelCountdown();
            lifeTimeTv.setText("已满");
        }

        // A negative count hides the whole red-packet entry. Zero keeps the entry but makes the
        // badge INVISIBLE, so the layout keeps its space.
        if (questionBean.getRemove_red_num() < 0) {
            topRedPackageLay.setVisibility(View.GONE);
        } else {
            int num = questionBean.getRemove_red_num();
            topRedPackageLay.setVisibility(View.VISIBLE);
            topRedPackageTipsTv.setVisibility(num == 0 ? View.INVISIBLE : View.VISIBLE);
            topRedPackageTipsTv.setText(num + "");
        }

        withdrawMoneyTv.setText(NumberFormatUtil.format2Decimals(questionBean.getWithdrawal_limit()));
    }

    /**
     * Cancels any old timer and builds a new one that lasts seconds * 1000 ms with a 1000 ms tick.
     * For example, 90 gives a 90000 ms timer.
     */
    private void startCountdown(int seconds) {
        if (timerRunning) {
            return;
        }
        countdownSeconds = seconds;
        cancelCountdown();
        timerRunning = true;
        countDownTimer = new CountDownTimer(countdownSeconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (isActivityInvalid() || lifeTimeTv == null) {
                    return;
                }
                // Shows the current value and then lowers it. With a start of 90, the first tick
                // shows formatSeconds(90) and leaves 89. The count never goes below zero.
                lifeTimeTv.setText(DateUtils.formatSeconds(countdownSeconds));
                if (countdownSeconds > 0) {
                    countdownSeconds--;
                }
            }

            @Override
            public void onFinish() {
                if (isActivityInvalid()) {
                    return;
                }
                cancelCountdown();
                lifeTimeTv.setText("00:00");
                notifyClose();
            }
        };
        countDownTimer.start();
    }

    /**
     * Fills the result panel. A right answer shows the next image and the explanation button, and
     * a wrong one shows the revive image and hides explanation.
     */
    private void showResult(AnswerResultBean resultBean, QuestionsBean questionsBean, UserProfileBean userProfileBean) {
        levelTv.setText("第" + questionsBean.getQuestion_num() + "关");
        if (resultBean.isRight()) {
            nextImage.setImageResource(R.mipmap.dialog_answer_next);
            explainImage.setVisibility(View.VISIBLE);
        } else {
            nextImage.setImageResource(R.mipmap.dialog_answer_revive);
            explainImage.setVisibility(View.GONE);
        }

        // The withdrawal rule message is HTML and is parsed only when present. Otherwise the tip
        // view is removed.
        if (TextUtils.isEmpty(resultBean.getWithdraw_rule_msg())) {
            getMoneyTipsTv.setVisibility(View.GONE);
        } else {
            getMoneyTipsTv.setVisibility(View.VISIBLE);
            getMoneyTipsTv.setText(Html.fromHtml(resultBean.getWithdraw_rule_msg(), 63));
        }
        // The click hint animation plays only for a right answer.
        setClickHint(resultBean.isRight());
    }

    private boolean isActivityInvalid() {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * VIP users get no feed ad. Otherwise the container is shown, and the ad is loaded and placed
     * in it.
     */
    private void showExpressAd() {
        if (CommonApp.instance.isVip() || ttExpressContainer == null) {
            return;
        }
        ttExpressContainer.setVisibility(View.VISIBLE);
        AdPresenter presenter = AdPresenter.get(activity);
        presenter.loadExpress(false, "答题结果页", "");
        presenter.showIn(activity, ttExpressContainer);
    }

    private void cancelCountdown() {
        // The flag is cleared even when there is no timer, so startCountdown can always proceed
        // after this.
        timerRunning = false;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void setClickHint(boolean visible) {
        if (clickHintAnim == null) {
            return;
        }
        if (visible) {
            clickHintAnim.setVisibility(View.VISIBLE);
            clickHintAnim.playAnimation();
        } else {
            clickHintAnim.pauseAnimation();
            clickHintAnim.setVisibility(View.GONE);
        }
    }

    /**
     * The amount gets a "+" prefix, for example "+0.5". The animation that starts here closes the
     * page when it ends.
     */
    private void showAddMoney(String money) {
        if (moneyAnimLay == null || addMoneyAnim == null || addMoneyTv == null) {
            return;
        }
        addMoneyTv.setText("+" + money);
        moneyAnimLay.setVisibility(View.VISIBLE);
        addMoneyAnim.playAnimation();
    }

    /**
     * With true, a single interstitial is shown for the position. With false, a reward-style
     * presenter is created lazily and reused, and each call wraps a fresh RewardVideoPresenter in
     * an AdRewardListener.
     */
    private void showInterstitialAd(boolean interstitialSingle, int index) {
        if (interstitialSingle) {
            InterFullSinglePresenter.instance.getInstance(activity).showAd(index, activity);
        } else {
            if (rewardAdPresenter == null) {
                rewardAdPresenter = BestInterFullRewardAdPresenter.instance.getInstance(activity);
            }
            RewardVideoPresenter rewardVideoPresenter = new RewardVideoPresenter(activity, 5000);
            rewardVideoPresenter.setTaskInfo(index, "", "");
            rewardVideoPresenter.setCallback(null);
            rewardAdPresenter.showAd(activity, rewardVideoPresenter.getModuleName(), new AdRewardListener(rewardVideoPresenter));
        }
    }

    /**
     * Collapses the explanation panel only if it is visible. Home, next and background taps call
     * this first.
     */
    private void hideAnalyze() {
        if (analyzeLay != null && analyzeLay.getVisibility() == View.VISIBLE) {
            analyzeLay.setVisibility(View.GONE);
        }
    }

    public void onShow() {
    }

    public void onHide() {
    }

    /**
     * Stops the timer so its callbacks cannot fire after the host releases this view.
     */
    public void onRelease() {
        cancelCountdown();
    }

    /**
     * Views needed only for click handling stay local. Views that are updated later go into
     * fields.
     */
    private void bindViews(FrameLayout root) {
        lifeTimeTv = root.findViewById(R.id.lifeTimeTv);
        lifeCountTv = root.findViewById(R.id.lifeSumTv);
        ImageView lifeAddIv = root.findViewById(R.id.lifeAddIv);
        withdrawMoneyTv = root.findViewById(R.id.txMoneyTv);
        ImageView toTxIv = root.findViewById(R.id.toTxIv);
        topRedPackageLay = root.findViewById(R.id.topRedPackageLay);
        ImageView topRedPackageIv = root.findViewById(R.id.topRedPackageIv);
        topRedPackageTipsTv = root.findViewById(R.id.topRedPackageTipsTv);
        levelTv = root.findViewById(R.id.levelTv);
        ImageView titleIv = root.findViewById(R.id.titleIv);
        homeImage = root.findViewById(R.id.toHomeIv);
        nextImage = root.findViewById(R.id.toNextIv);
        explainImage = root.findViewById(R.id.toExplainIv);
        getMoneyTipsTv = root.findViewById(R.id.getMoneyTipsTv);
        ttExpressContainer = root.findViewById(R.id.tt_express_container);
        analyzeLay = root.findViewById(R.id.questionAnalyzeLay);
        View dialogLay = root.findViewById(R.id.dialogLay);
        clickHintAnim = root.findViewById(R.id.clickRightLav);

        dialogLay.setOnClickListener(this);
        homeImage.setOnClickListener(this);
        nextImage.setOnClickListener(this);
        explainImage.setOnClickListener(this);

        openRedLay = root.findViewById(R.id.openRedLay);
        redGridView = root.findViewById(R.id.openRedGv);
        moneyAnimLay = root.findViewById(R.id.moneyAnimLay);
        addMoneyAnim = root.findViewById(R.id.addMoneyLav);
        addMoneyTv = root.findViewById(R.id.addMoneyTv);

        openRedLay.setOnClickListener(this);
        lifeAddIv.setOnClickListener(this);
        toTxIv.setOnClickListener(this);
        topRedPackageIv.setOnClickListener(this);

        // Must run after addMoneyAnim and moneyAnimLay are bound, because the end listener uses
        // both.
        initAddMoneyAnim();
    }

    private void toggleAnalyze() {
        if (analyzeLay == null) {
            return;
        }
        if (analyzeLay.getVisibility() == View.VISIBLE) {
            analyzeLay.setVisibility(View.GONE);
        } else {
            analyzeLay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps are dropped when ClickUtils reports that a new click is not allowed.
        if (!ClickUtils.canClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.openRedLay) {
            if (openRedLay.getVisibility() == View.VISIBLE) {
                openRedLay.setVisibility(View.GONE);
            }
        } else if (id == R.id.topRedPackageIv) {
            // A missing bean or zero count shows the sold-out toast. An open picking grid is
            // closed instead of reopened. Only otherwise is the page asked to open a red package.
            if (questionBean == null || questionBean.getRemove_red_num() <= 0) {
                ToastUtils.show("今日红包已拆完，请明日再来");
            } else if (openRedLay.getVisibility() == View.VISIBLE) {
                openRedLay.setVisibility(View.GONE);
            } else if (pageListener != null) {
                pageListener.openRedPackage();
            }
        } else if (id == R.id.toTxIv) {
            BaseReplaceFragmentActivity.instance.start(new UserWalletFragment(), activity);
        } else if (id == R.id.lifeAddIv) {
            if (questionBean != null && liveListener != null) {
                liveListener.openLifeUrl(questionBean.getTi_li_url());
            }
        } else if (id == R.id.toHomeIv) {
            hideAnalyze();
            if (activity != null) {
                activity.finish();
            }
        } else if (id == R.id.toNextIv) {
            ClickSoundPlayer.instance.playButtonClickIfEnabled();
            hideAnalyze();
            // Next/revive does nothing until a result has arrived.
            if (resultBean == null || questionBean.getUser_profile() == null || pageListener == null) {
                return;
            }
            // Empty lives are checked before the answer branch, so neither next nor revive runs
            // with zero lives.
            if (questionBean.getLive() != null && questionBean.getLive().getLives() <= 0) {
                if (liveListener != null) {
                    liveListener.onLivesEmpty(questionBean.getLive());
                }
                return;
            }
            if (resultBean.isRight()) {
                // With close_red_num below 2 the next question starts directly. At 2 or more it
                // goes through the reward-style ad at the NEXT_QUESTION position.
                if (questionBean.getUser_profile().getClose_red_num() < 2) {
                    pageListener.onNextQuestion();
                    pageListener.showNextQuestion(false);
                } else {
                    showInterstitialAd(false, RewardPosition.NEXT_QUESTION);
                }
            } else {
                // A wrong answer goes through the single interstitial at the REVIVE position.
                showInterstitialAd(true, RewardPosition.REVIVE);
            }
        } else if (id == R.id.dialogLay) {
            hideAnalyze();
        } else if (id == R.id.toExplainIv) {
            toggleAnalyze();
        }
    }

    /**
     * The layout is inflated with no parent, so the caller must attach getDoneView itself. Before
     * this runs, getDoneView returns null.
     */
    public void createView(Bundle savedInstanceState) {
        if (activity == null) {
            return;
        }
        answerDoneLayout = (FrameLayout) LayoutInflater.from(activity).inflate(R.layout.view_answer_done, null);
        bindViews(answerDoneLayout);
        initData();
    }

    private void initData() {
    }

    public View getDoneView() {
        return answerDoneLayout;
    }

    /**
     * Does nothing before createView. Hiding uses GONE, so the layout takes no space.
     */
    public void setDoneVisible(boolean visible) {
        if (answerDoneLayout == null) {
            return;
        }
        if (visible) {
            answerDoneLayout.setVisibility(View.VISIBLE);
        } else {
            answerDoneLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Refuses a bean without questions, because showResult later reads getQuestions() from the
     * stored bean.
     */
    public void bindQuestion(QuestionIdiomBean bean) {
        if (isActivityInvalid()) {
            return;
        }
        if (bean == null || bean.getQuestions() == null) {
            return;
        }
        questionBean = bean;
        refreshUi();
    }

    /**
     * Always shows the success toast. The bar is redrawn only if both beans are present.
     */
    public void onLifeAdded(LiveBean liveBean) {
        if (isActivityInvalid()) {
            return;
        }
        ToastUtils.show("增加体力成功！");
        if (questionBean != null && liveBean != null) {
            questionBean.setLive(liveBean);
            refreshUi();
        }
        // When the count limit is not reached, a life ad is requested and AdCountUtils.getCount()
        // is saved under a preferences key.
        if (!AdCountUtils.isLimitReached(7) && liveListener != null) {
            liveListener.requestLifeAd();
            SpUtils.instance.put("KEY_CP_AD_LIFE", AdCountUtils.getCount());
        }
    }

    /**
     * Shows the trimmed amount in the money animation, which ends by closing the page.
     */
    public void showRedReward(RedPackageBean redPackageBean) {
        if (isActivityInvalid()) {
            return;
        }
        showAddMoney(NumberFormatUtil.formatTrimmed(redPackageBean.getRed()));
    }

    /**
     * A null or empty list changes nothing. Otherwise the grid is shown with the new list.
     */
    public void showRedList(List<AnswerRedBean> beans) {
        if (isActivityInvalid()) {
            return;
        }
        if (beans == null || beans.isEmpty() || openRedLay == null) {
            return;
        }
        redList = beans;
        openRedLay.setVisibility(View.VISIBLE);
        if (redAdapter == null) {
            // The adapter is built once and reused with replaceAll later. An item is enabled only
            // when its status is 1.
            redAdapter = new CommonAdapter<AnswerRedBean>(activity, R.layout.item_answer_red, redList) {
                @Override
                public void onUpdate(BaseAdapterHelper helper, AnswerRedBean item, int position) {
                    ImageView redIv = (ImageView) helper.getView(R.id.redIv);
                    redIv.setEnabled(item.getStatus() == 1);
                }
            };
            redGridView.setAdapter(redAdapter);
        } else {
            redAdapter.replaceAll(redList);
        }
        // The listener is set again on each call and reads the redList field, so taps always see
        // the latest list.
        redGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0, size = redList.size(); i < size; i++) {
                    if (position == i) {
                        selectedRed = redList.get(i);
                        break;
                    }
                }
                // Status 0 marks a packet as already opened. Setting it to 0 before notifying
                // makes repeat taps on the same item do nothing.
                if (selectedRed == null || selectedRed.getStatus() == 0) {
                    return;
                }
                selectedRed.setStatus(0);
                redAdapter.notifyDataSetChanged();
                if (liveListener != null) {
                    if (selectedRed != null) {
                        // The packet's index is sent as a string.
                        liveListener.onRedSelected(selectedRed.getIndex() + "");
                    }
                }
            }
        });
    }

    /**
     * Copies the red count and withdrawal limit from the page data. Lives are replaced only when
     * the page data carries them, and then the bar is redrawn.
     */
    public void refreshFromPage(AnswerPageBean pageBean) {
        if (isActivityInvalid() || pageBean == null || questionBean == null) {
            return;
        }
        questionBean.setRemove_red_num(pageBean.getRemove_red_num());
        questionBean.setWithdrawal_limit(pageBean.getWithdrawalLimit());
        if (pageBean.getLive() != null) {
            questionBean.setLive(pageBean.getLive());
        }
        refreshUi();
    }

    /**
     * Needs a bound question. Lives from the result are applied and redrawn before the panel is
     * filled, and then the feed ad is shown.
     */
    public void handleAnswerResult(AnswerResultBean bean) {
        if (isActivityInvalid() || questionBean == null) {
            return;
        }
        resultBean = bean;
        if (bean.getUser_live() != null) {
            questionBean.setLive(bean.getUser_live());
            refreshUi();
        }
        showResult(bean, questionBean.getQuestions(), questionBean.getUser_profile());
        showExpressAd();
    }
}
