/*
 * Keeps the answer page's state in one place: the current board, the last answer result and the
 * level last passed, plus flags that guard every request and callback. onCreate must run first,
 * because isGone makes every request return early until both views exist. onDestroy marks the
 * presenter gone for good, cancels the page client and releases both views. A round trip is
 * reloadPage loading a board, then submitAnswer sending it and the result view covering the board.
 * After that, onNextQuestion always reloads, while onPageClose reloads only after a right answer.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.garrilix.answer.view.AnswerDoneView;
import com.garrilix.answer.view.AnswerIdiomView;
import com.garrilix.common.app.CommonApp;
import com.garrilix.common.bean.RequestFailModel;
import com.garrilix.common.bean.ccy.AnswerPageBean;
import com.garrilix.common.bean.ccy.AnswerRedBean;
import com.garrilix.common.bean.ccy.AnswerResultBean;
import com.garrilix.common.bean.ccy.AnswerUserInfoBean;
import com.garrilix.common.bean.ccy.LiveBean;
import com.garrilix.common.bean.ccy.QuestionIdiomBean;
import com.garrilix.common.bean.ccy.QuestionsBean;
import com.garrilix.common.bean.ccy.RedPackageBean;
import com.garrilix.common.network.NetworkClient;
import com.garrilix.common.network.RequestHelper;
import com.garrilix.common.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Presenter of the classic idiom answer page (AnswerIdiomNewFragment): it builds the board view
 * ({@link AnswerIdiomView}, the page itself) and the result view ({@link AnswerDoneView}, shown over
 * it after an answer) and makes their requests: the board (Answer/question), the page's counts
 * (Answer/page), the answer of a filled board (Answer/answer), lives (Answer/addLife), the level red
 * packet (Answer/passRed) and the user's lives (Answer/userInfo). What needs a dialog or an ad goes
 * to the host page, the {@link AnswerActionListener}.
 * <p>
 * While the page is disabled ({@link #setEnabled}, e.g. under the withdraw-task dialog) no board is
 * submitted; {@link #skipRefresh} makes the next {@link #refresh} do nothing once.
 */
public class AnswerPageListener {

    /** A red packet waits to be offered again once the withdraw-task dialog closes. */
    public boolean pendingRedPack;

    /** The next {@link #refresh} is skipped (a dialog took over the flow after an answer). */
    public boolean skipRefresh;

    private final Activity activity;
    private final AnswerActionListener host;
    private AnswerIdiomView idiomView;
    private AnswerDoneView doneView;
    /**
     * The last board loaded. submitAnswer, requestUserInfo and openRedPackage read it and do
     * nothing while it is null.
     */
    private QuestionIdiomBean question;
    /**
     * Result of the last submitted answer, cleared when a new board loads; onPageClose reloads
     * only when it was right.
     */
    private AnswerResultBean lastResult;
    /**
     * Level number of the last right answer, 0 until there is one; showCoinReward claims nothing
     * while it is 0 or less.
     */
    private int lastPassedLevel;
    /**
     * While false, submitAnswer sends nothing; every other request still runs.
     */
    private boolean enabled = true;
    /**
     * True from sending an answer until its success or failure callback, so a second tap cannot
     * send the board twice.
     */
    private boolean submitting;
    /**
     * Set by onDestroy and never cleared; isGone checks it first.
     */
    private boolean destroyed;
    /**
     * Made on the first requestPage call and reused, so onDestroy can cancel all of its calls at
     * once.
     */
    private NetworkClient pageClient;

    public AnswerPageListener(Activity activity, AnswerActionListener host) {
        this.activity = activity;
        this.host = host;
    }

    // ─── Views ──────────────────────────────────────────────────────────────

    public void onCreate(Bundle savedInstanceState) {
        idiomView = new AnswerIdiomView(activity, this, host);
        doneView = new AnswerDoneView(activity, this, host);
        // The result view exists and is hidden before the board view starts its first load. That
        // load's callback needs both views to pass isGone, so it is not dropped.
        doneView.createView(savedInstanceState);
        doneView.setDoneVisible(false);
        // The board view loads its question as soon as it is built.
        idiomView.onCreateView(savedInstanceState);
    }

    /** The board page, the bottom layer. */
    public View getPresenterView() {
        // Null before onCreate.
        return idiomView == null ? null : idiomView.getRootView();
    }

    /** The result view, laid over the board and hidden until an answer comes back. */
    public View createContentView() {
        return doneView == null ? null : doneView.getDoneView();
    }

    public void onResume() {
        // Only the result view is told about resume and pause.
        if (doneView != null) doneView.onShow();
    }

    public void onPause() {
        if (doneView != null) doneView.onHide();
    }

    public void onDestroy() {
        destroyed = true;
        // Answers to RequestHelper calls are not cancelled here; their callbacks stop at isGone
        // instead.
        if (pageClient != null) pageClient.cancelAll();
        if (idiomView != null) idiomView.onDestroy();
        if (doneView != null) doneView.onRelease();
        // Clears the app-wide loading state, which submitAnswer may have left on.
        hideLoading();
    }

    public void onActivityResult() {
        // Returning from another screen re-reads the counts only; the board is not reloaded.
        requestPage();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    // ─── Requests ───────────────────────────────────────────────────────────

    /** Loads the current board; the result view goes away and the board comes back. */
    public void reloadPage() {
        if (isGone()) return;
        RequestHelper.of(host).questionIdiom(new ResultCallback2<QuestionIdiomBean>(bean -> {
            if (isGone()) return Unit.INSTANCE;
            question = bean;
            // Cleared so a later onPageClose judges only answers given on this new board.
            lastResult = null;
            idiomView.onQuestionLoaded(bean);
            // The result view is bound and hidden only when the board has questions; otherwise
            // only the board view hears about the load.
            if (bean != null && bean.getQuestions() != null) {
                doneView.bindQuestion(bean);
                showNextQuestion(false);
            }
            return Unit.INSTANCE;
        }, fail -> {
            onFailure(fail);
            return Unit.INSTANCE;
        }));
    }

    /** The page's counts (red packets left, withdraw limit, lives) for both views. */
    public void requestPage() {
        if (isGone()) return;
        if (pageClient == null) pageClient = new NetworkClient();
        pageClient.postAnswerPage(UidManager.getInstance().getUid(), new NetworkClient.ResponseCallback<AnswerPageBean>() {
            @Override
            public void onSuccess(AnswerPageBean data, int code, String msg) {
                if (isGone()) return;
                idiomView.updateAnswerPage(data);
                doneView.refreshFromPage(data);
            }

            @Override
            public void onFailed(boolean isShowToast, int code, String msg) {
                // A failed page read is only logged, so both views keep their old counts.
                Logger.d("AnswerPageListener", "page failed: " + code + " " + msg);
            }
        });
    }

    /** The user's lives, shown on the result view. */
    public void requestUserInfo() {
        if (isGone()) return;
        RequestHelper.of(host).userInfo(new ApiCallback<AnswerUserInfoBean>(info -> {
            // Lives are only copied into the loaded board; without a board the answer is dropped
            // rather than stored.
            if (isGone() || info == null || info.getLive() == null || question == null) return Unit.INSTANCE;
            question.setLive(info.getLive());
            // Rebinding the whole board refreshes the lives the result view shows.
            doneView.bindQuestion(question);
            return Unit.INSTANCE;
        }));
    }

    /**
     * Sends the filled board of level [questionNum]; times is the number of videos the pass took
     * ("0": filled by hand, which costs a life on the server).
     */
    public void submitAnswer(String questionNum, String times) {
        // Any one of these drops the submit with no callback and no loading state: page gone, page
        // disabled, an answer already in flight, or no board.
        if (isGone() || !enabled || submitting || question == null || question.getQuestions() == null) return;
        QuestionsBean questions = question.getQuestions();
        // Both callbacks clear this flag before their own isGone check, so it never stays set
        // after an answer comes back.
        submitting = true;
        // The success path hides loading only for a null result; otherwise it stays until
        // showResult, hideLoading or a failure clears it.
        CommonApp.instance.setLoading(true);
        // An empty or null times is sent as "0", the hand-filled case; the board id is sent as
        // text, so id 12 becomes "12".
        RequestHelper.of(host).answer(UidManager.getInstance().getUid(), questions.getId() + "", questionNum,
                TextUtils.isEmpty(times) ? "0" : times, new ResultCallback2<AnswerResultBean>(result -> {
                    submitting = false;
                    if (isGone()) return Unit.INSTANCE;
                    if (result == null) {
                        hideLoading();
                        return Unit.INSTANCE;
                    }
                    lastResult = result;
                    if (result.isRight()) {
                        // Taken from the board that was sent, not from the result, so
                        // showCoinReward claims the level just answered: level 7 is sent as "7".
                        lastPassedLevel = questions.getQuestion_num();
                    }
                    // The result view handles the result before the board view does.
                    doneView.handleAnswerResult(result);
                    idiomView.onAnswerResult(result);
                    return Unit.INSTANCE;
                }, fail -> {
                    submitting = false;
                    onFailure(fail);
                    return Unit.INSTANCE;
                }));
    }

    /** Adds a life (a free one, or after the reward video) and shows the new count. */
    public void useFreeLife() {
        if (isGone()) return;
        RequestHelper.of(host).addLife(new ResultCallback2<LiveBean>(live -> {
            if (isGone()) return Unit.INSTANCE;
            // A null life leaves the board's count as it was, but doneView still receives the
            // null.
            if (question != null && live != null) question.setLive(live);
            doneView.onLifeAdded(live);
            return Unit.INSTANCE;
        }, fail -> {
            onFailure(fail);
            return Unit.INSTANCE;
        }));
    }

    /** Claims the red packet of the level just passed and plays its money animation. */
    public void showCoinReward(String rewardId) {
        // Nothing can be claimed before a right answer. The level comes from lastPassedLevel, and
        // rewardId is only logged.
        if (isGone() || lastPassedLevel <= 0) return;
        Logger.d("AnswerPageListener", "coin reward " + rewardId + " for level " + lastPassedLevel);
        RequestHelper.of(host).passRed(UidManager.getInstance().getUid(), lastPassedLevel + "",
                new ResultCallback2<RedPackageBean>(bean -> {
                    if (isGone() || bean == null) return Unit.INSTANCE;
                    // The money animation plays where the user is looking: on the result view when
                    // it is visible, otherwise on the board.
                    if (isDoneShown()) {
                        doneView.showRedReward(bean);
                    } else {
                        idiomView.handleRedPack(bean, true);
                    }
                    return Unit.INSTANCE;
                }, fail -> {
                    onFailure(fail);
                    return Unit.INSTANCE;
                }));
    }

    // ─── Page flow ──────────────────────────────────────────────────────────

    /** Shows (true) the result of the last answer over the board. */
    public void showResult(boolean show) {
        // Loading is hidden even when the page is gone, because it is app-wide.
        hideLoading();
        if (isGone()) return;
        showNextQuestion(show);
    }

    /**
     * Shows the board (false: the result view goes away) or the result view (true).
     */
    public void showNextQuestion(boolean show) {
        if (isGone()) return;
        // The two views swap. show true shows the result and hides the board; a null board root
        // leaves only the result view changed.
        doneView.setDoneVisible(show);
        View board = idiomView.getRootView();
        if (board != null) board.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /** The result view's "next": the server has moved on to the next level, so it is loaded. */
    public void onNextQuestion() {
        // Reloads whatever the last answer was.
        reloadPage();
    }

    /** The result view closes itself (after its reward animation or when its timer ends). */
    public void onPageClose() {
        if (isGone()) return;
        // A right answer loads the next board; a wrong answer, or no result, brings the same board
        // back without a reload.
        if (lastResult != null && lastResult.isRight()) {
            reloadPage();
        } else {
            showNextQuestion(false);
        }
    }

    /** Closes the result view over the board. */
    public void closeAd() {
        // Same as showNextQuestion(false), including its isGone check.
        showNextQuestion(false);
    }

    /** Starts the current level again from the server's board. */
    public void reset() {
        reloadPage();
    }

    /** Re-reads the page's counts, unless the last answer asked to skip this once. */
    public void refresh() {
        // The flag is cleared here, so each time it is set it skips exactly one refresh.
        if (skipRefresh) {
            skipRefresh = false;
            return;
        }
        requestPage();
    }

    /** The guide finished ("update"): the counts it may have changed are read again. */
    public void notifyUpdate(String what) {
        // Any other value, null included, is ignored; calling equals on the literal keeps a null
        // from throwing.
        if ("update".equals(what)) requestPage();
    }

    /** The red packets left today, one entry each, for the result view's picker. */
    public void openRedPackage() {
        // Nothing is shown for a count of 0 or less.
        if (isGone() || question == null || question.getRemove_red_num() <= 0) return;
        List<AnswerRedBean> reds = new ArrayList<>();
        // One bean per packet left, indexed from 0, all with status 1: a count of 3 gives indexes
        // 0, 1 and 2.
        for (int i = 0; i < question.getRemove_red_num(); i++) {
            AnswerRedBean red = new AnswerRedBean();
            red.setIndex(i);
            red.setStatus(1);
            reds.add(red);
        }
        doneView.showRedList(reds);
    }

    public void openUrl(String url) {
        // Empty or null URLs are ignored.
        if (isGone() || TextUtils.isEmpty(url)) return;
        WebViewActivity.start(activity, url, "", true);
    }

    public void hideLoading() {
        CommonApp.instance.setLoading(false);
    }

    // ─── Helpers ────────────────────────────────────────────────────────────

    private boolean isDoneShown() {
        View done = doneView == null ? null : doneView.getDoneView();
        // Only VISIBLE counts as shown; INVISIBLE, GONE or no view at all counts as hidden.
        return done != null && done.getVisibility() == View.VISIBLE;
    }

    private void onFailure(RequestFailModel fail) {
        // Loading is hidden first, so a failure never leaves it showing, even after destroy.
        hideLoading();
        if (isGone() || fail == null) return;
        // Errors are shown by the board view only, with the server's code and message.
        idiomView.onRequestError(fail.getErrCode(), fail.getErrMsg());
    }

    private boolean isGone() {
        // A missing view or a finishing or destroyed activity counts as gone, so callbacks that
        // arrive after the page closes touch nothing.
        return destroyed || idiomView == null || doneView == null
                || activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
