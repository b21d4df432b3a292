/*
 * Runs an idiom-filling puzzle screen: a 9-column board of 81 character cells, some of them
 * blanks, and a 6-column pool of shuffled answer keys. The host pushes data in through
 * onQuestionLoaded, onAnswerResult, handleRedPack and onRequestError. User taps go from
 * onAnswerKeyClick and onGridItemClick into updateCompletion, which marks solved idioms, moves the
 * focus and, once every idiom with blanks is solved, submits after 1500 ms. A cell's id is its
 * list index and adapter position, and a placed key stores the id of the cell it fills.
 * onCreateView must run first, because the other callbacks use the views it inflates.
 */
package com.garrilix.answer.view;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.CycleInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.RenderMode;
import com.binioter.guideview.Guide;
import com.binioter.guideview.GuideBuilder;
import com.garrilix.answer.R;
import com.garrilix.common.app.AppExitHelper;
import com.garrilix.common.bean.ccy.AnswerKeyBean;
import com.garrilix.common.bean.ccy.AnswerPageBean;
import com.garrilix.common.bean.ccy.AnswerResultBean;
import com.garrilix.common.bean.ccy.IdiomCharsBean;
import com.garrilix.common.bean.ccy.QuestionIdiomBean;
import com.garrilix.common.bean.ccy.QuestionsBean;
import com.garrilix.common.bean.ccy.RedPackageBean;
import com.garrilix.common.bean.qcjb.DailyTaskResultBean;
import com.garrilix.common.helper.ToastHelper;
import com.garrilix.common.utils.AdCountUtils;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.common.utils.ClickUtils;
import com.garrilix.common.utils.NumberFormatUtil;
import com.garrilix.common.utils.FlyAnimationUtil;
import com.garrilix.common.utils.DeviceUtil;
import com.garrilix.common.widget.PullRefreshLayout;
import com.garrilix.common.widget.TuiAAdView;
import com.garrilix.common.widget.XGridLayoutManager;
import com.garrilix.common.widget.adapter.BaseAdapterHelper;
import com.garrilix.common.widget.adapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.DelayedTask;
import unnamed.AnswerActionListener;
import unnamed.SpUtils;
import unnamed.EventReporter;
import unnamed.AbTestUtil;
import unnamed.AnswerPageListener;
import unnamed.AnswerErrorGuideLayer;
import unnamed.AnswerGuideEvent;
import unnamed.AnswerGuideLayer;
import unnamed.MainThreadUtils;
import unnamed.Logger;
import unnamed.SoundManager;

/**
 * 猜成语页面封装类
 */
public class AnswerIdiomView implements View.OnClickListener, PullRefreshLayout.OnRefreshListener {

    private Activity activity;
    private FrameLayout rootView;
    private RecyclerView idiomRecyclerView;
    private RecyclerView answerRecyclerView;
    private ImageView luckyPackTipsIv;
    private TextView redPackTipsText;
    private ProgressBar luckyPackProgress;
    private FrameLayout luckyPackLayout;
    private CommonRecyclerAdapter<IdiomCharsBean.GridsBean> idiomGridAdapter;
    private CommonRecyclerAdapter<AnswerKeyBean> answerKeyAdapter;
    private ProgressBar redPackProgress;
    private TextView levelTv;
    private TuiAAdView adView;
    /**
     * Current level data, set only by onQuestionLoaded; checkRedPackReward, updateProgress and the
     * grid adapter read its rate fields.
     */
    private QuestionIdiomBean questionBean;

    private ScaleAnimation luckyPackAnim;
    /**
     * Delay in milliseconds for the next coin-fly animation during one grid refresh; it grows by
     * 80 per newly completed cell and is reset before each completion refresh.
     */
    private int animCount = 0;
    private ScaleAnimation correctAnim;
    private Animation wrongAnim;
    private View toolBarLay;
    private LottieAnimationView addMoneyAnim;
    private FrameLayout moneyAnimLay;
    private TextView addMoneyTv;
    private NestedScrollView scrollView;
    private FrameLayout fastPassLayout;
    /**
     * Idioms of the current question. Idioms that share a board cell may each hold their own
     * GridsBean with the same id, so a placed character is copied to all of them by syncGridIdiom.
     */
    private List<IdiomCharsBean> idiomList;
    /**
     * All 81 board cells in row-major order, indexed by cell id. Unused cells keep id -1 and are
     * hidden by the adapter.
     */
    private List<IdiomCharsBean.GridsBean> gridList;
    /**
     * Number of solved idioms, recounted from zero on each updateCompletion call and used as the
     * fraction of idioms in updateProgress.
     */
    private int completeCount;
    /**
     * Answer keys for the current question. A key's id is -1 while it sits in the pool and equals
     * the id of the cell it fills once placed.
     */
    private List<AnswerKeyBean> answerKeyList;
    /**
     * True while either guide overlay is on screen, so a second guide cannot stack on top of it.
     */
    private boolean guideShowing = false;
    /**
     * Counts grid-guide attempts in this view instance; the adapter requests the wrong-answer
     * guide only while it is zero.
     */
    private int guideCount = 0;
    private TextView txMoneyTv;
    private View txTargetLay;
    /**
     * Correct character of the first blank cell, found in fillIdiomGrids and matched against key
     * labels by prepareAnswerGuide.
     */
    private String currentRightKey;
    private AnswerActionListener callback;
    /**
     * Makes sure only one lucky-pack shake and progress update is scheduled for each batch of
     * completed cells; updateCompletion clears it before refreshing.
     */
    private boolean luckyAnimRunning = false;
    /**
     * Last submit result. While it is null, setAnswerVisible(false) reloads the question instead
     * of hiding the page.
     */
    private AnswerResultBean answerResult;
    private AnswerPageListener answerView;
    /**
     * Set when a red pack came from finishing a level, so the ad request after the money animation
     * uses the pass-level branch and storage key, and is cleared after use.
     */
    private boolean passRedPending;
    /**
     * Last key the user tapped. updateCompletion uses its id to decide whether focus stays on a
     * wrongly filled cell.
     */
    private AnswerKeyBean selectedKey;
    private PullRefreshLayout refreshLayout;

    /**
     * Only stores its collaborators; no view exists until onCreateView is called.
     */
    public AnswerIdiomView(Activity activity, AnswerPageListener answerView, AnswerActionListener callback) {
        this.activity = activity;
        this.answerView = answerView;
        this.callback = callback;
    }

    /**
     * Binds every child view and click listener, then sets 9 columns for the board and 6 for the
     * keys. setupGridAdapter runs here with no question data yet, so it builds the 81 hidden
     * placeholder cells. playRewardAnim only loads the Lottie file and registers its listener;
     * nothing plays until showMoneyAnim.
     */
    private void initViews(FrameLayout rootView) {
        ImageView topHomeIv = rootView.findViewById(R.id.topHomeIv);
        levelTv = rootView.findViewById(R.id.levelTv);
        idiomRecyclerView = rootView.findViewById(R.id.recyclerView);
        luckyPackLayout = rootView.findViewById(R.id.luckyPackFl);
        luckyPackProgress = rootView.findViewById(R.id.luckyPackPb);
        fastPassLayout = rootView.findViewById(R.id.fastPassFl);
        txTargetLay = rootView.findViewById(R.id.txTargetLay);
        redPackProgress = rootView.findViewById(R.id.redPackPb);
        redPackTipsText = rootView.findViewById(R.id.redPackTipsText);
        ImageView againAnswerIv = rootView.findViewById(R.id.againAnswerIv);
        ImageView howAnswerIv = rootView.findViewById(R.id.howAnswerIv);
        answerRecyclerView = rootView.findViewById(R.id.answerLLy);
        refreshLayout = rootView.findViewById(R.id.pull_refresh_layout);
        moneyAnimLay = rootView.findViewById(R.id.moneyAnimLay);
        addMoneyAnim = rootView.findViewById(R.id.addMoneyLav);
        addMoneyTv = rootView.findViewById(R.id.addMoneyTv);
        luckyPackTipsIv = rootView.findViewById(R.id.luckyPackTipsIv);
        adView = rootView.findViewById(R.id.tui_a);
        toolBarLay = rootView.findViewById(R.id.tool_bar_lay);
        txMoneyTv = rootView.findViewById(R.id.txMoneyTv);
        scrollView = rootView.findViewById(R.id.scrollView);

        againAnswerIv.setOnClickListener(this);
        howAnswerIv.setOnClickListener(this);
        topHomeIv.setOnClickListener(this);
        luckyPackLayout.setOnClickListener(this);
        fastPassLayout.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);

        // Nine columns times nine rows matches the 81 cells that setupGridAdapter creates.
        idiomRecyclerView.setLayoutManager(new XGridLayoutManager(activity, 9));
        answerRecyclerView.setLayoutManager(new XGridLayoutManager(activity, 6));
        setupGridAdapter();
        playRewardAnim();
    }

    public View getRootView() {
        return rootView;
    }

    public void onCreateView(Bundle savedInstanceState) {
        if (activity == null) return;
        // Inflated without a parent, so the host is expected to add the returned root view itself
        // through getRootView.
        rootView = (FrameLayout) LayoutInflater.from(activity).inflate(R.layout.view_answer_idiom, null);
        initViews(rootView);
        // Asks the host to load the page and refreshes the ad; the question arrives later through
        // onQuestionLoaded.
        reloadQuestion();
    }

    public void onStop() {

    }

    public void onDestroy() {

    }

    @Override
    public void onClick(View v) {
        // ClickUtils.canClick debounces taps; a rejected tap does nothing at all.
        if (!ClickUtils.canClick()) return;
        int id = v.getId();
        if (id == R.id.luckyPackFl) {
            if (luckyPackTipsIv != null) {
                // Toggles the lucky-pack tip: a hidden tip is shown and auto-hidden after 1500 ms,
                // a visible one is hidden at once.
                if (luckyPackTipsIv.getVisibility() != View.VISIBLE) {
                    luckyPackTipsIv.setVisibility(View.VISIBLE);
                    MainThreadUtils.postDelayed(new DelayedTask() {
                        @Override
                        public void run() {
                            // The delayed task may run after the screen closed, so it checks the
                            // activity before touching the view.
                            if (isActivityGone()) return;
                            luckyPackTipsIv.setVisibility(View.GONE);
                        }
                    }, 1500);
                } else {
                    luckyPackTipsIv.setVisibility(View.GONE);
                }
            }
        } else if (id == R.id.howAnswerIv) {
            showHowAnswer();
        } else if (id == R.id.againAnswerIv) {
            reloadQuestion();
        } else if (id == R.id.topHomeIv) {
            if (activity != null) activity.onBackPressed();
        } else if (id == R.id.fastPassFl) {
            // Fast-pass taps are only reported as an event here; no other action is taken.
            EventReporter.getInstance().report(activity, "jdcg_quicklypass_click");
        }
    }

    /**
     * Shared by the retry button, pull-to-refresh, view creation and setAnswerVisible: the host
     * reloads the page, then the ad slot is reloaded.
     */
    private void reloadQuestion() {
        if (answerView != null) {
            answerView.reloadPage();
        }
        loadAd();
    }

    private void loadAd() {
        if (adView != null) {
            // AbTestUtil.groupId is turned into a string by the empty-string concatenation; the
            // second argument is passed as given.
            adView.loadAd(AbTestUtil.groupId + "", 5);
        }
    }

    @Override
    public void onRefresh() {
        reloadQuestion();
    }

    private void showHowAnswer() {
        if (callback != null) {
            callback.onHowAnswer();
        }
    }

    /**
     * Falls back to the result page unless the question is the user's first red-pack question and
     * getUser_flow_Nums() is at most 1. Only in that case is a red pack requested, with 99999999
     * as progress and isResult true.
     */
    public void checkRedPackReward() {
        if (isActivityGone() || questionBean == null || !questionBean.isIs_first_get_question_red() || questionBean.getUser_flow_Nums() > 1) {
            showResultPage();
            return;
        }
        requestQuestionRed(99999999, questionBean.isIs_first_get_question_red(), true);
    }


    /**
     * Merges host page data into the loaded question. The live field is only overwritten when
     * non-null, so the earlier value stays available to onRequestError for code 3002.
     */
    public void updateAnswerPage(AnswerPageBean answerPageBean) {
        if (isActivityGone() || answerPageBean == null || questionBean == null) return;
        questionBean.setRemove_red_num(answerPageBean.getRemove_red_num());
        questionBean.setWithdrawal_limit(answerPageBean.getWithdrawalLimit());
        if (answerPageBean.getLive() != null) {
            questionBean.setLive(answerPageBean.getLive());
        }
    }

    /**
     * A level red pack plays the in-page money animation and sets passRedPending for the ad step
     * that follows; any other red pack is handed to the callback to show.
     */
    public void handleRedPack(RedPackageBean bean, boolean forLevel) {
        if (isActivityGone()) return;
        if (forLevel) {
            passRedPending = true;
            showRedPackMoney(bean);
        } else if (callback != null) {
            callback.showRedPack(bean);
        }
    }

    public void showRedPackMoney(RedPackageBean bean) {
        if (isActivityGone()) return;
        // The amount passes through NumberFormatUtil.formatTrimmed, and showMoneyAnim prefixes it
        // with a plus sign.
        showMoneyAnim(NumberFormatUtil.formatTrimmed(bean.getRed()));
    }

    public void onPageShow() {
        SoundManager.instance.releaseAll();
    }

    public void showResultPage() {
        if (answerView != null) {
            answerView.showResult(true);
        }
    }

    /**
     * Show makes the root visible and slides the scroll content in from the top. Hide with no
     * submit result yet reloads the question instead of hiding. Otherwise both recycler views
     * become invisible and the root is removed from layout.
     */
    public void setAnswerVisible(boolean show) {
        if (rootView == null) return;
        if (!show && answerResult == null) {
            reloadQuestion();
            return;
        }
        if (show) {
            rootView.setVisibility(View.VISIBLE);
            startTopInAnim(scrollView);
        } else {
            if (idiomRecyclerView != null && answerRecyclerView != null) {
                idiomRecyclerView.setVisibility(View.INVISIBLE);
                answerRecyclerView.setVisibility(View.INVISIBLE);
            }
            rootView.setVisibility(View.GONE);
        }
    }

    private boolean isActivityGone() {
        // Guards every delayed or asynchronous callback in this class; view work after the
        // activity finishes or is destroyed is skipped.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    private void startTopInAnim(View view) {
        if (view == null || isActivityGone()) return;
        Animation topInAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_top_in);
        topInAnim.setInterpolator(new LinearInterpolator());
        // Clears any running animation first so that repeated calls restart the slide from the
        // beginning.
        view.clearAnimation();
        view.startAnimation(topInAnim);
    }

    private void doNothing() {
    }

    /**
     * Builds the first-answer guide. It searches the visible key views for the label equal to
     * currentRightKey. If no key view exists or the question is missing, an
     * AnswerGuideEvent(false) tells listeners no guide will show.
     */
    public void prepareAnswerGuide() {
        if (isActivityGone()) return;
        if (answerRecyclerView == null || answerRecyclerView.getChildCount() <= 0 || questionBean == null || questionBean.getQuestions() == null) {
            EventBus.getDefault()
                    .post(new AnswerGuideEvent(false));
            return;
        }
        View target = null;
        View item = null;
        // When the right key sits at position 0, it is swapped into position 2 (or 1 when there
        // are only two children) and the adapter is rebound. The guide then points at that slot.
        // Any other match is kept without breaking, so the last matching view wins.
        for (int i = 0; i < answerRecyclerView.getChildCount(); i++) {
            if (i >= answerRecyclerView.getChildCount()) continue;
            View parent = answerRecyclerView.getChildAt(i);
            TextView tv = parent.findViewById(R.id.idiomKeyTv);
            if (tv != null && TextUtils.equals(currentRightKey, tv.getText())) {
                if (i == 0 && answerRecyclerView.getChildCount() > 2) {
                    Collections.swap(answerKeyList, 0, 2);
                    if (answerKeyAdapter != null) {
                        answerKeyAdapter.replaceAll(answerKeyList);
                    }
                    item = answerRecyclerView.getChildAt(2);
                    target = item.findViewById(R.id.idiomKeyTv);
                    break;
                } else if (i == 0 && answerRecyclerView.getChildCount() > 1) {
                    Collections.swap(answerKeyList, 0, 1);
                    if (answerKeyAdapter != null) {
                        answerKeyAdapter.replaceAll(answerKeyList);
                    }
                    item = answerRecyclerView.getChildAt(1);
                    target = item.findViewById(R.id.idiomKeyTv);
                    break;
                } else {
                    item = parent;
                    target = tv;
                }
            }
        }

        // A null target, for example when no label matches, makes showAnswerGuide post the "no
        // guide" event and return.
        showAnswerGuide(target, item);
    }

    /**
     * Shows a dimmed overlay (alpha 180) around the right key with corners rounded by 10 dp,
     * converted to pixels. Dismissing it refreshes the host, persists KEY_ANSWER_GUIDE_2, and
     * clicks nextTarget so the key is placed as if the user had tapped it.
     */
    @SuppressLint("ResourceType")
    private void showAnswerGuide(View view, View nextTarget) {
        if (isActivityGone()) return;
        if (view == null) {
            EventBus.getDefault()
                    .post(new AnswerGuideEvent(false));
            return;
        }
        // Skips the guide while another one is showing; no event is posted in that case.
        if (guideShowing) return;
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(view);
        builder.setAlpha(180);
        builder.setHighTargetCorner(DeviceUtil.dpToPx(activity, 10f));
        builder.setExitAnimationId(R.anim.anim_fade_out);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
                guideShowing = true;
            }

            @Override
            public void onDismiss() {
                guideShowing = false;
                if (answerView != null) {
                    answerView.notifyUpdate("update");
                }
                SpUtils.instance.putBoolean("KEY_ANSWER_GUIDE_2", true);
                if (nextTarget != null) nextTarget.performClick();
                EventBus.getDefault()
                        .post(new AnswerGuideEvent(false));
            }
        });
        builder.addComponent(new AnswerGuideLayer());
        Guide guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(false);
        guide.show(activity);
    }

    /**
     * Copies a cell's character to every idiom's cell with the same id, so idioms crossing at that
     * cell agree when updateCompletion checks each idiom on its own. Cost grows with the idiom
     * count times the cells per idiom.
     */
    private void syncGridIdiom(IdiomCharsBean.GridsBean gridsBean) {
        if (idiomList == null || idiomList.isEmpty()) return;
        for (IdiomCharsBean item : idiomList) {
            for (IdiomCharsBean.GridsBean grid : item.getGrids()) {
                if (grid.getId() == gridsBean.getId()) {
                    grid.setIdiom(gridsBean.getIdiom());
                }
            }
        }
    }

    /**
     * Rebuilds the key pool for a new question and shuffles it so keys appear in random order. The
     * adapter is created once and reused. Complete keys are disabled and hidden; other keys are
     * hidden only while placed on the board.
     */
    private void fillAnswerKeys(QuestionsBean questions) {
        List<String> answer_str = questions.getAnswer_str();
        if (answerRecyclerView == null || answer_str == null) {
            return;
        }
        if (answerKeyList == null) {
            answerKeyList = new ArrayList<>();
        }
        answerKeyList.clear();
        for (String str : answer_str) {
            answerKeyList.add(new AnswerKeyBean(str));
        }
        Collections.shuffle(answerKeyList);
        if (answerKeyAdapter == null) {
            answerKeyAdapter = new CommonRecyclerAdapter<AnswerKeyBean>(activity, R.layout.model_item_answer_idiom_key) {
                @Override
                public void onUpdate(BaseAdapterHelper helper, AnswerKeyBean item, int position) {
                    helper.setText(R.id.idiomKeyTv, item.getAnswer_str());
                    if (item.isComplete()) {
                        helper.getView().setEnabled(false);
                        helper.setVisible(R.id.idiomKeyTv, false);
                    } else {
                        helper.setVisible(R.id.idiomKeyTv, !item.isHide());
                    }
                }
            };
        }
        answerRecyclerView.setAdapter(answerKeyAdapter);
        answerKeyAdapter.replaceAll(answerKeyList);
        answerRecyclerView.setVisibility(View.VISIBLE);
        // The click listener is set again on each load; each call replaces the previous listener
        // on the reused adapter.
        answerKeyAdapter.setOnItemClickListener((holder, view, position) -> onAnswerKeyClick(holder, view, position));
    }

    /**
     * Places the tapped key into the first selected cell. A hidden (already placed) key is
     * ignored. If no cell is selected, nothing changes beyond the click sound.
     */
    private void onAnswerKeyClick(RecyclerView.ViewHolder holder, View view, int position) {
        if (!ClickUtils.canClick()) {
            return;
        }
        if (answerKeyList == null || answerKeyList.size() <= position || position < 0)
            return;
        selectedKey = answerKeyList.get(position);
        SoundManager.instance.playButtonClickIfEnabled();
        if (selectedKey == null || selectedKey.isHide()) return;
        if (gridList == null || gridList.isEmpty()) return;

        for (IdiomCharsBean.GridsBean grid : gridList) {
            if (grid.isSelect()) {
                // The selected cell already holds a character, so the key that filled it goes back
                // to the pool: it is shown again and its id reset to -1 before the new key takes
                // the cell.
                if (!TextUtils.isEmpty(grid.getIdiom())) {
                    if (answerKeyList != null && !answerKeyList.isEmpty()) {
                        for (AnswerKeyBean keyBean : answerKeyList) {
                            if (keyBean.getId() == grid.getId()) {
                                keyBean.setHide(false);
                                keyBean.setId(-1);
                                break;
                            }
                        }
                        answerKeyAdapter.notifyDataSetChanged();
                    }
                }
                grid.setIdiom(selectedKey.getAnswer_str());
                if (idiomGridAdapter != null) {
                    // Passing the cell id as the adapter position works because fillIdiomGrids
                    // stores each cell at the index equal to its id.
                    idiomGridAdapter.notifyItemChanged(grid.getId());
                }
                // 通知对应位置的key不可用
                selectedKey.setHide(true);
                // Records which cell holds this key. onGridItemClick and later placements use this
                // id to return it to the pool.
                selectedKey.setId(grid.getId());
                answerKeyAdapter.notifyItemChanged(position);
                syncGridIdiom(grid);
                updateCompletion();
                return;
            }
        }
    }

    /**
     * Selects exactly one cell by id. It also sets showAnim true on every cell, so cells already
     * marked complete do not replay the correct-answer animation when rebound.
     */
    private void selectGridItem(int id) {
        for (IdiomCharsBean.GridsBean grid : gridList) {
            grid.setShowAnim(true);
            if (grid.getId() == id) {
                grid.setSelect(true);
            } else {
                grid.setSelect(false);
            }
        }
    }

    /**
     * Only blank, not yet complete cells react. An empty blank just takes the focus. A filled
     * blank is cleared, focused, and its key goes back to the pool by matching the key's id to the
     * cell id.
     */
    private void onGridItemClick(RecyclerView.ViewHolder holder, View view, int position) {
        if (gridList == null || gridList.size() <= position || position < 0)
            return;
        IdiomCharsBean.GridsBean bean = gridList.get(position);
        SoundManager.instance.playButtonClickIfEnabled();
        if (bean == null || bean.isComplete() || !bean.isSpace()) return;
        if (TextUtils.isEmpty(bean.getIdiom())) {
            selectGridItem(bean.getId());
            idiomGridAdapter.notifyDataSetChanged();
            return;
        }
        selectGridItem(bean.getId());
        bean.setIdiom("");
        idiomGridAdapter.notifyDataSetChanged();
        syncGridIdiom(bean);
        if (answerKeyList == null || answerKeyList.isEmpty()) return;
        for (AnswerKeyBean keyBean : answerKeyList) {
            if (keyBean.getId() == bean.getId()) {
                keyBean.setHide(false);
                keyBean.setId(-1);
                break;
            }
        }
        if (answerKeyAdapter != null) {
            answerKeyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Re-evaluates every unsolved idiom. It is solved only when each blank cell holds its right
     * character; an idiom with no blank cells stays unsolved here. For example, an idiom with
     * blanks holding the right character in the first cell and a wrong one in the second stops at
     * the second and stays unsolved.
     */
    private void updateCompletion() {
        if (idiomList == null || idiomList.isEmpty()) return;
        completeCount = 0;
        for (IdiomCharsBean item : idiomList) {
            if (item.isComplete()) {
                completeCount++;
                continue;
            }
            boolean isComplete;
            List<IdiomCharsBean.GridsBean> itemGrids = item.getGrids();
            isComplete = false;
            for (IdiomCharsBean.GridsBean grid : itemGrids) {
                boolean isTrue = false;
                if (grid != null && grid.isSpace()) {
                    if (!TextUtils.isEmpty(grid.getIdiom()) && TextUtils.equals(grid.getIdiom(), grid.getRightKey())) {
                        isTrue = true;
                    }
                    isComplete = isTrue;
                    if (!isComplete) break;
                }
            }
            item.setComplete(isComplete);
            if (isComplete) {
                completeCount++;
                // Marks the solved idiom's board cells complete and sets showAnim false, which
                // makes the adapter play the correct-answer scale once and start the coin fly to
                // the lucky pack.
                if (gridList != null && !gridList.isEmpty()) {
                    for (IdiomCharsBean.GridsBean grid : gridList) {
                        for (IdiomCharsBean.GridsBean afterIdiom : itemGrids) {
                            if (afterIdiom.getId() == grid.getId()) {
                                grid.setComplete(true);
                                grid.setShowAnim(false);
                            }
                        }
                    }
                    // Moves focus forward. The walk unselects completed cells and selects the
                    // first empty blank in board order, stopping there.
                    for (IdiomCharsBean.GridsBean grid : gridList) {
                        if (grid.isComplete()) {
                            grid.setSelect(false);
                        }
                        if (grid.isSpace() && TextUtils.isEmpty(grid.getIdiom())) {
                            grid.setSelect(true);
                            break;
                        }
                    }
                    if (idiomGridAdapter != null) {
                        // Both are reset before the refresh, so the coin delays of this batch
                        // start again at 80 ms and one new lucky-pack animation may be scheduled.
                        animCount = 0;
                        luckyAnimRunning = false;
                        idiomGridAdapter.notifyDataSetChanged();
                    }
                }
                if (completeCount == 1 && answerView != null) {
                    Logger.d("AnswerIdiomView", "cacheFeedAd");
                }
                Logger.d("AnswerIdiomView", "completeSum = " + completeCount);
            } else if (gridList != null && !gridList.isEmpty()) {
                // Focus stays on the cell holding the last tapped key when that cell is wrong, so
                // the adapter can show the error state. Otherwise every selection is cleared and
                // focus jumps to the first empty blank.
                boolean isEmptyFocus = true;
                for (IdiomCharsBean.GridsBean grid : gridList) {
                    if (selectedKey != null && selectedKey.getId() == grid.getId()) {
                        if (!TextUtils.equals(grid.getIdiom(), grid.getRightKey())) {
                            isEmptyFocus = false;
                            break;
                        }
                    }
                }
                if (isEmptyFocus) {
                    for (IdiomCharsBean.GridsBean grid : gridList) {
                        grid.setSelect(false);
                    }
                    for (IdiomCharsBean.GridsBean grid : gridList) {
                        if (grid.isSpace() && TextUtils.isEmpty(grid.getIdiom())) {
                            grid.setSelect(true);
                            break;
                        }
                    }
                }
                if (idiomGridAdapter != null) {
                    idiomGridAdapter.notifyDataSetChanged();
                }
            }
        }
        // Idioms without blanks are ignored. The answer is submitted with times 0 only after a
        // 1500 ms pause, leaving time for the completion animations.
        boolean isAllComplete = true;
        for (IdiomCharsBean item : idiomList) {
            if (item.isHasSpace() && !item.isComplete()) {
                isAllComplete = false;
                break;
            }
        }
        if (isAllComplete) {
            MainThreadUtils.postDelayed(new DelayedTask() {
                @Override
                public void run() {
                    if (isActivityGone()) return;
                    submitAnswer(0);
                }
            }, 1500);
        }
    }

    /**
     * Resets all 81 cells, then writes each idiom's cells into gridList at the index equal to
     * their id, so every id must lie between 0 and 80. Blank cells start empty and keep the
     * expected character as their right key; fixed cells show their character. Idioms whose cell
     * and character counts differ are skipped.
     */
    private void fillIdiomGrids(QuestionsBean questions) {
        idiomList = questions.getIdiom();
        if (idiomList == null || idiomList.isEmpty()) return;
        if (gridList == null || gridList.isEmpty()) return;
        for (IdiomCharsBean.GridsBean grid : gridList) {
            grid.resetBean();
        }
        for (IdiomCharsBean item : idiomList) {
            List<String> chars = item.getChars();
            List<IdiomCharsBean.GridsBean> grids = item.getGrids();
            if (grids == null || grids.isEmpty() || chars == null || grids.size() != chars.size())
                continue;
            for (int index = 0, len = grids.size(); index < len; index++) {
                IdiomCharsBean.GridsBean gridsBean = grids.get(index);
                gridsBean.setIdiom(gridsBean.isSpace() ? "" : chars.get(index));
                if (gridsBean.isSpace()) {
                    gridsBean.setRightKey(chars.get(index));
                    item.setHasSpace(true);
                }
                gridList.set(gridsBean.getId(), gridsBean);
            }
        }
        // The first blank in row-major order gets the initial focus. Its character becomes
        // currentRightKey for the first-answer guide.
        for (IdiomCharsBean.GridsBean grid : gridList) {
            if (grid.isSpace()) {
                grid.setSelect(true);
                currentRightKey = grid.getRightKey();
                break;
            }
        }
        setupGridAdapter();
    }

    /**
     * Creates the 81 placeholder cells on first use, the reusable animations, and the board
     * adapter. It then rebinds the adapter to the current gridList.
     */
    private void setupGridAdapter() {
        if (gridList == null) {
            gridList = new ArrayList<>();
            for (int i = 0; i < 81; i++) {
                gridList.add(new IdiomCharsBean.GridsBean(-1));
            }
        }
        if (correctAnim == null) {
            // Correct answer: a 500 ms scale from 1 to 1.08 around the cell centre.
            correctAnim = new ScaleAnimation(1f, 1.08f, 1f, 1.08f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            correctAnim.setDuration(500);
        }
        if (wrongAnim == null) {
            // Wrong answer: a 10 px horizontal shake. CycleInterpolator(2) gives two
            // back-and-forth cycles per 300 ms run, and one repeat plays the run twice.
            wrongAnim = new TranslateAnimation(0f, 10f, 0f, 0f);
            wrongAnim.setInterpolator(new CycleInterpolator(2f));
            wrongAnim.setRepeatCount(1);
            wrongAnim.setDuration(300);
        }
        animCount = 0;
        if (idiomGridAdapter == null) {
            idiomGridAdapter = new CommonRecyclerAdapter<IdiomCharsBean.GridsBean>(activity, R.layout.model_item_answer_idiom) {
                @Override
                public void setVisibility(boolean show, View view) {
                    // Cells not in use are collapsed to zero size and gone, so placeholder
                    // positions take no visible space; cells in use wrap their height and fill
                    // their column.
                    ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                    if (show) {
                        layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;
                        layoutParams.width = RecyclerView.LayoutParams.MATCH_PARENT;
                        view.setVisibility(View.VISIBLE);
                    } else {
                        view.setVisibility(View.GONE);
                        layoutParams.height = 0;
                        layoutParams.width = 0;
                    }
                    view.setLayoutParams(layoutParams);
                }

                @Override
                public void onUpdate(BaseAdapterHelper helper, IdiomCharsBean.GridsBean item, int position) {
                    View itemView = helper.getView();
                    // A cell whose id differs from its position is a placeholder (id -1) and is
                    // hidden. This relies on real cells being stored at the index of their id.
                    if (item.getId() != position) {
                        setVisibility(false, itemView);
                        itemView.setVisibility(View.GONE);
                        return;
                    }
                    setVisibility(true, itemView);
                    itemView.setVisibility(View.VISIBLE);
                    FrameLayout itemLayout = (FrameLayout) helper.getView(R.id.itemLay);
                    TextView idiomTv = (TextView) helper.getView(R.id.idiomTv);
                    ImageView animIv = (ImageView) helper.getView(R.id.animIv);
                    LottieAnimationView selectAnimal = (LottieAnimationView) helper.getView(R.id.selectAnimal);
                    LottieAnimationView errorAnimal = (LottieAnimationView) helper.getView(R.id.errorAnimal);
                    idiomTv.setText(item.getIdiom());
                    if (item.isComplete()) {
                        idiomTv.setBackgroundResource(R.mipmap.icon_answer_idiom_right);
                        idiomTv.setTextColor(activity.getColor(R.color.white));
                        selectAnimal.pauseAnimation();
                        selectAnimal.setVisibility(View.GONE);
                        errorAnimal.pauseAnimation();
                        errorAnimal.setVisibility(View.GONE);
                        if (!item.isShowAnim()) {
                            item.setShowAnim(true);
                            idiomTv.startAnimation(correctAnim);
                            // Each newly completed cell delays its coin fly 80 ms more than the
                            // previous one in the same refresh. Four cells fly at 80, 160, 240 and
                            // 320 ms.
                            if (questionBean.getLevel_rate_start() >= 0 && questionBean.getLevel_rate_end() >= 0) {
                                animCount += 80;
                                animIv.postDelayed(() -> flyCoinToPack(animIv), animCount);
                            }
                        }
                        return;
                    }
                    if (item.isSpace() && !TextUtils.isEmpty(item.getIdiom())) {
                        boolean isEqual = TextUtils.equals(item.getIdiom(), item.getRightKey());
                        if (!isEqual) {
                            idiomTv.setTextColor(activity.getColor(R.color.color_ff2b2b));
                            selectAnimal.pauseAnimation();
                            selectAnimal.setVisibility(View.GONE);
                            // Only the focused wrong cell gets the shake, error Lottie and error
                            // sound. Unfocused wrong cells keep the confirmed background with red
                            // text.
                            if (item.isSelect()) {
                                idiomTv.setBackgroundResource(0);
                                errorAnimal.setVisibility(View.VISIBLE);
                                errorAnimal.playAnimation();
                                itemLayout.startAnimation(wrongAnim);
                                SoundManager.instance.playAnswerError();
                                // The wrong-answer guide is posted so it runs after layout, and
                                // only while guideCount is zero in this view instance.
                                if (guideCount == 0) {
                                    itemLayout.post(() -> guideGrid(itemView));
                                }
                            } else {
                                idiomTv.setBackgroundResource(R.mipmap.icon_answer_idiom_confirmed);
                                errorAnimal.pauseAnimation();
                                errorAnimal.setVisibility(View.GONE);
                            }
                        } else {
                            idiomTv.setTextColor(activity.getColor(R.color.color_482e0c));
                            idiomTv.setBackgroundResource(R.mipmap.icon_answer_idiom_confirmed);
                            errorAnimal.pauseAnimation();
                            errorAnimal.setVisibility(View.GONE);
                        }
                    } else if (item.isSpace() && item.isSelect()) {
                        idiomTv.setBackgroundResource(0);
                        errorAnimal.pauseAnimation();
                        errorAnimal.setVisibility(View.GONE);
                        selectAnimal.setVisibility(View.VISIBLE);
                        selectAnimal.playAnimation();
                        idiomTv.setTextColor(activity.getColor(R.color.color_482e0c));
                    } else {
                        // Covers fixed characters and unfocused empty blanks: both get the default
                        // background with no animation.
                        idiomTv.setBackgroundResource(R.mipmap.icon_answer_idiom_default);
                        idiomTv.setTextColor(activity.getColor(R.color.color_482e0c));
                        selectAnimal.pauseAnimation();
                        selectAnimal.setVisibility(View.GONE);
                        errorAnimal.pauseAnimation();
                        errorAnimal.setVisibility(View.GONE);
                    }
                }

                private void guideGrid(View view) {
                    showGridGuide(view);
                }

                // Starts a coin flying from the cell to the lucky pack. showLuckyPackAnim makes
                // sure only one shake and progress update follows per batch.
                private void flyCoinToPack(ImageView animIv) {
                    if (isActivityGone() || luckyPackLayout == null || rootView == null)
                        return;
                    FlyAnimationUtil.startFlyAnimation(animIv, luckyPackLayout, activity, rootView, 1);
                    showLuckyPackAnim();
                }
            };
        }
        idiomRecyclerView.setAdapter(idiomGridAdapter);
        idiomGridAdapter.replaceAll(gridList);
        idiomRecyclerView.setVisibility(View.VISIBLE);
        idiomGridAdapter.setOnItemClickListener((holder, view, position) -> onGridItemClick(holder, view, position));
    }

    /**
     * Shows a transparent overlay (alpha 0) around the wrongly filled cell, only while
     * KEY_ANSWER_GUIDE_3 is unset and no other guide is showing. On dismiss it persists the flag
     * and clicks the cell, which clears the wrong character through onGridItemClick.
     */
    @SuppressLint("ResourceType")
    private void showGridGuide(View view) {
        if (isActivityGone() || view == null) return;
        if (!SpUtils.instance.getBoolean("KEY_ANSWER_GUIDE_3", false)) {
            if (guideShowing) return;
            guideCount++;
            GuideBuilder builder = new GuideBuilder();
            builder.setTargetView(view);
            builder.setAlpha(0);
            builder.setExitAnimationId(R.anim.anim_fade_out);
            builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                @Override
                public void onShown() {
                    guideShowing = true;
                }

                @Override
                public void onDismiss() {
                    guideShowing = false;
                    SpUtils.instance.putBoolean("KEY_ANSWER_GUIDE_3", true);
                    if (view != null) view.performClick();
                }
            });
            builder.addComponent(new AnswerErrorGuideLayer());
            Guide guide = builder.createGuide();
            guide.setShouldCheckLocInWindow(false);
            guide.show(activity);
        }
    }

    private void requestAnswerPage() {
        if (answerView != null) {
            answerView.requestPage();
        }
    }

    private void requestQuestionRed(int totalProgress, boolean isFirstGet, boolean isResult) {
        if (callback != null) {
            callback.requestRedPack(totalProgress, isFirstGet, isResult);
        }
    }

    private void requestUserInfo() {
        if (answerView != null) {
            answerView.requestUserInfo();
        }
    }

    /**
     * Sends the question number and the times value to the host as strings, then refreshes the ad
     * slot. The caller shown here passes 0.
     */
    private void submitAnswer(int times) {
        QuestionsBean questions = questionBean.getQuestions();
        if (answerView != null && questions != null) {
            answerView.submitAnswer(questions.getQuestion_num() + "", times + "");
        }
        loadAd();
    }

    /**
     * Handles the submit result. A withdrawal rate whose start equals its end, with the end above
     * 0, opens the withdraw prompt. A level rate whose start equals its end, with the end above 0,
     * requests the level red pack. If neither applies, the result page opens at once.
     */
    public void onAnswerResult(AnswerResultBean answerResultBean) {
        // Loading is hidden before the activity check, so the host's indicator is dismissed even
        // when the screen is closing.
        answerView.hideLoading();
        if (isActivityGone() || questionBean == null) return;
        answerResult = answerResultBean;
        int presentMoney = answerResultBean.getWithdraw_rate_start();
        int totalMoney = answerResultBean.getWithdraw_rate_end();
        boolean showWithdrawDialog = false;
        if (presentMoney == totalMoney && presentMoney >= 0 && totalMoney > 0) {
            // The stored index records the last withdrawal end value seen. The first time a value
            // appears, the stored flag is false; a repeat of the same value stores true.
            // onQuestionLoaded applies the same rule.
            int index = SpUtils.instance.getInt("KEY_ANSWER_TX_DIALOG_SHOW_INDEX", 0);
            if (index != totalMoney) {
                SpUtils.instance.putInt("KEY_ANSWER_TX_DIALOG_SHOW_INDEX", totalMoney);
                SpUtils.instance.putBoolean("KEY_ANSWER_TX_DIALOG_SHOW", false);
            } else {
                SpUtils.instance.putBoolean("KEY_ANSWER_TX_DIALOG_SHOW", true);
            }
            showWithdrawDialog();
            showWithdrawDialog = true;
        }

        if (answerResultBean.getLevel_rate_start() == answerResultBean.getLevel_rate_end()
                && answerResultBean.getLevel_rate_end() > 0) {
            int questionLevelMoney = answerResultBean.getLevel_rate_start();
            if (!showWithdrawDialog) {
                requestQuestionRed(questionLevelMoney, answerResultBean.isIs_first_get_question_red(), true);
            } else {
                // When the withdraw prompt is also showing, the red pack is requested with
                // isResult false and the host is told to skip its next refresh.
                answerView.skipRefresh = true;
                requestQuestionRed(questionLevelMoney, answerResultBean.isIs_first_get_question_red(), false);
            }
            showWithdrawDialog = true;
        }
        if (!showWithdrawDialog) {
            showResultPage();
        }
    }

    private void showWithdrawDialog() {
        SpUtils.instance.getBoolean("KEY_ANSWER_TX_DIALOG_SHOW", false);
        if (callback != null) {
            callback.showWithdraw();
        }
    }

    /**
     * Stops the pull-refresh spinner, then branches on the error code: 11007 shows the message and
     * exits the app; 3002 opens the stored live data through the callback when it exists; any
     * other code shows the message as an error toast.
     */
    public void onRequestError(int errorCode, String message) {
        if (isActivityGone()) return;
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        if (errorCode == 11007) {
            if (!TextUtils.isEmpty(message)) {
                ToastUtils.showSuccess(message);
            }
            AppExitHelper.getInstance().exitApp();
        } else if (errorCode == 3002) {
            if (questionBean != null && questionBean.getLive() != null) {
                if (callback != null) {
                    callback.openLive(questionBean.getLive());
                }
            }
        } else if (!TextUtils.isEmpty(message)) {
            ToastUtils.showError(message);
        }
    }

    /**
     * Configures the reward Lottie to play once from the reward_tips assets. Its end listener
     * chains the rest of the reward flow: hide the overlay, refresh user info, show the result
     * page, and after 300 ms request a rewarded ad if AdCountUtils.checkAdLimit returns false.
     */
    private void playRewardAnim() {
        if (addMoneyAnim == null) return;
        addMoneyAnim.setRenderMode(RenderMode.AUTOMATIC);
        addMoneyAnim.setImageAssetsFolder("reward_tips");
        addMoneyAnim.setAnimation("reward_tips.json");
        addMoneyAnim.setRepeatCount(0);
        addMoneyAnim.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (isActivityGone()) return;
                if (toolBarLay != null) {
                    toolBarLay.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (isActivityGone() || addMoneyAnim == null || moneyAnimLay == null)
                    return;
                if (toolBarLay != null) {
                    toolBarLay.setVisibility(View.INVISIBLE);
                }
                addMoneyAnim.pauseAnimation();
                moneyAnimLay.setVisibility(View.GONE);
                Logger.d("AnswerPresenter", "---onAnimationEnd---getUserInfo--");
                requestUserInfo();
                showResultPage();
                // The ad request waits 300 ms after the result page opens. passRedPending picks
                // which limit argument is checked and which SpUtils key stores
                // AdCountUtils.getAdCount().
                MainThreadUtils.postDelayed(new DelayedTask() {
                    @Override
                    public void run() {
                        if (isActivityGone()) return;
                        if (passRedPending) {
                            passRedPending = false;
                            if (!AdCountUtils.checkAdLimit(8) && callback != null) {
                                callback.requestAdReward();
                                SpUtils.instance.putString("KEY_CP_AD_PASS_RED", AdCountUtils.getAdCount());
                            }
                        } else if (!AdCountUtils.checkAdLimit(9) && callback != null) {
                            callback.requestAdReward();
                            SpUtils.instance.putString("KEY_CP_AD_OPEN_RED", AdCountUtils.getAdCount());
                        }
                    }
                }, 300);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Shows the reward overlay with the amount prefixed by a plus sign, for example "+0.5", and
     * starts the Lottie; the end listener from playRewardAnim takes over from there.
     */
    private void showMoneyAnim(String showMoonNumber) {
        if (moneyAnimLay == null || addMoneyAnim == null || addMoneyTv == null)
            return;

        addMoneyTv.setText("+" + showMoonNumber);
        moneyAnimLay.setVisibility(View.VISIBLE);
        addMoneyAnim.playAnimation();
    }

    /**
     * The shake starts at 750 ms and the progress update at 850 ms, roughly when the first coins
     * arrive. luckyAnimRunning blocks further scheduling until updateCompletion clears it.
     */
    private void showLuckyPackAnim() {
        if (luckyAnimRunning) return;
        luckyAnimRunning = true;
        MainThreadUtils.postDelayed(new DelayedTask() {
            @Override
            public void run() {
                if (isActivityGone()) return;
                Logger.d("AnswerIdiomView", "---showLuckyPackAnim---");
                shakeView(luckyPackLayout);
                SoundManager.instance.playRedPacket();
            }
        }, 750);

        MainThreadUtils.postDelayed(new DelayedTask() {
            @Override
            public void run() {
                updateProgress();
            }
        }, 850);
    }

    /**
     * Progress is kept in hundredths so solved idioms move the bar by fractions of a level. With
     * start 2, end 5 and 1 of 3 idioms solved, the value is 2.333, which sets 233 of a maximum of
     * 500.
     */
    private void updateProgress() {
        if (isActivityGone() || luckyPackProgress == null || idiomList.isEmpty())
            return;
        if (questionBean == null) return;
        float progressValue = questionBean.getLevel_rate_start() + (float) completeCount / idiomList.size();
        luckyPackProgress.setMax(questionBean.getLevel_rate_end() * 100);
        luckyPackProgress.setProgress((int) (progressValue * 100));
    }

    /**
     * Pulses the view to 110% and back with CycleInterpolator(1). Each pulse takes 200 ms and
     * three repeats play it four times, about 800 ms in total.
     */
    public void shakeView(View view) {
        if (luckyPackAnim == null) {
            luckyPackAnim = new ScaleAnimation(1f, 1.1f, 1f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        }
        luckyPackAnim.setInterpolator(new CycleInterpolator(1f));
        luckyPackAnim.setRepeatCount(3);
        luckyPackAnim.setDuration(200);
        view.startAnimation(luckyPackAnim);
    }

    /**
     * Entry point for a new question. A missing question shows an error toast and finishes the
     * activity. Otherwise it fills the texts, builds the board before the keys, and sets up the
     * lucky-pack and withdrawal bars. The host page data is requested only after the board's next
     * layout pass.
     */
    public void onQuestionLoaded(QuestionIdiomBean questionIdiomBean) {
        if (isActivityGone()) return;
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        if (questionIdiomBean == null || questionIdiomBean.getQuestions() == null) {
            ToastUtils.showError("获取题目失败！");
            if (activity != null) activity.finish();
            return;
        }
        questionBean = questionIdiomBean;
        QuestionsBean questions = questionIdiomBean.getQuestions();
        String moneyStr = NumberFormatUtil.format2Decimals(questionIdiomBean.getWithdrawal_limit());
        txMoneyTv.setText(moneyStr);
        // Shows the level as "第N关", where N is the question number.
        levelTv.setText("第" + questions.getQuestion_num() + "关");
        fillIdiomGrids(questions);
        fillAnswerKeys(questions);

        // Negative level rates hide the lucky pack. When its start equals its end, the end is
        // above 0 and no red-pack record exists yet, the red pack is requested right away.
        if (questionIdiomBean.getLevel_rate_start() >= 0 && questionIdiomBean.getLevel_rate_end() >= 0) {
            luckyPackLayout.setVisibility(View.VISIBLE);
            luckyPackProgress.setMax(questionIdiomBean.getLevel_rate_end());
            luckyPackProgress.setProgress(questionIdiomBean.getLevel_rate_start());
            if (questionIdiomBean.getLevel_rate_start() == questionIdiomBean.getLevel_rate_end()) {
                if (!questionIdiomBean.isQuestion_red_record()
                        && questionIdiomBean.getLevel_rate_end() > 0) {
                    requestQuestionRed(questionIdiomBean.getLevel_rate_start(), questionIdiomBean.isIs_first_get_question_red(), true);
                }
            }
        } else {
            luckyPackLayout.setVisibility(View.GONE);
        }

        if (questionIdiomBean.getWithdraw_rate_end() > 0) {
            txTargetLay.setVisibility(View.VISIBLE);
            redPackProgress.setMax(questionIdiomBean.getWithdraw_rate_end());
            redPackProgress.setProgress(questionIdiomBean.getWithdraw_rate_start());
            String tipsPre = questionIdiomBean.getWithdraw_rule_num() + "";
            String tipsAfter = NumberFormatUtil.formatTrimmed(questionIdiomBean.getWithdraw_rule_money());
            // The tip is built from a string resource formatted with the rule count and trimmed
            // amount, then parsed as compact HTML.
            redPackTipsText.setText(Html.fromHtml(activity.getString(R.string.answer_red_pack_tips, tipsPre, tipsAfter), Html.FROM_HTML_MODE_COMPACT));
            if (questionIdiomBean.getWithdraw_rate_start() == questionIdiomBean.getWithdraw_rate_end()) {
                int index = SpUtils.instance.getInt("KEY_ANSWER_TX_DIALOG_SHOW_INDEX", 0);
                if (index != questionIdiomBean.getWithdraw_rate_end()) {
                    SpUtils.instance.putInt("KEY_ANSWER_TX_DIALOG_SHOW_INDEX", questionIdiomBean.getWithdraw_rate_end());
                    SpUtils.instance.putBoolean("KEY_ANSWER_TX_DIALOG_SHOW", false);
                } else {
                    SpUtils.instance.putBoolean("KEY_ANSWER_TX_DIALOG_SHOW", true);
                }
                showWithdrawDialog();
            }
        } else {
            txTargetLay.setVisibility(View.GONE);
        }
        doNothing();
        // Posting to the board's queue delays the host request until after the new grid has been
        // laid out.
        idiomRecyclerView.post(() -> requestAnswerPage());
    }

    /**
     * Shows a one-time congratulation toast when the withdrawal task's finish count equals its
     * needed count, that count is above zero, and it has not yet been withdrawn.
     */
    public void onDailyTaskResult(DailyTaskResultBean.Result response) {
        if (response == null) return;
        DailyTaskResultBean.Result.Task cgrwtx = response.getCgrwtx();
        if (cgrwtx != null) {
            int current = cgrwtx.getFinish_num();
            int target = cgrwtx.getNeed_num();
            if (current > 0 && current == target && !cgrwtx.is_tx()) {
                ToastHelper.showToast("恭喜完成提现任务！\n返回每日任务可领取提现奖励", false, false);
            }
        }
    }
}
