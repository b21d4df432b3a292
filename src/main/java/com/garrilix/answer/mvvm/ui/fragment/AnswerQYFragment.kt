/*
 * Runs one screen of an idiom-filling puzzle. It asks AnswerQYViewModel for a question, places
 * each idiom's cells into an 81-slot grid adapter and the answer characters into a key adapter,
 * and lets the player fill the selected blank by tapping keys. Once every blank holds its right
 * key, checkIdiomComplete marks the idioms complete, plays fly and progress animations and submits
 * the answer. The result decides whether a withdraw-task dialog, a random red pack or a plain
 * reload comes next. A one-second endless CountDownTimer changes the loaded question's counters in
 * place to drive cooldowns, life refill and the page deadline, and reward-ad completions come back
 * as EventBus ContinueEvents.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.CycleInterpolator
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import com.binioter.guideview.GuideBuilder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.ad.msdk.presenter.FullScreenPresenter
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter
import com.garrilix.answer.R
import com.garrilix.answer.databinding.FragmentAnswerQyBinding
import com.garrilix.answer.dialog.IdiomGuideDialogFragment
import com.garrilix.answer.dialog.RandomRedPackDialogFragment
import com.garrilix.answer.dialog.TxTaskDialogFragment
import com.garrilix.answer.mvvm.ui.adapter.AnswerIdiomAdapter
import com.garrilix.answer.mvvm.ui.adapter.AnswerIdiomKeyAdapter
import com.garrilix.answer.mvvm.ui.adapter.AnswerLevelAdapter
import com.garrilix.answer.mvvm.ui.dialog.AnswerBackDialog
import com.garrilix.answer.mvvm.ui.dialog.AnswerCashPacketDialog
import com.garrilix.answer.mvvm.ui.dialog.AnswerLotteryPdRetainDialog
import com.garrilix.answer.mvvm.ui.dialog.AnswerQYSignInDialog
import com.garrilix.answer.mvvm.ui.dialog.AnswerTxLevelDialog
import com.garrilix.answer.mvvm.viewmodel.AnswerQYViewModel
import com.garrilix.common.app.getAppViewModel
import com.garrilix.common.bean.ccy.AnswerKeyBean
import com.garrilix.common.bean.ccy.AnswerResultBean
import com.garrilix.common.bean.ccy.IdiomCharsBean
import com.garrilix.common.bean.ccy.QuestionIdiomBean
import com.garrilix.common.bean.ccy.QuestionsBean
import com.garrilix.common.bean.ccy.RedPackageBean
import com.garrilix.common.bean.qcjb.AnswerBackBean
import com.garrilix.common.bean.qcjb.AnswerSignInBean
import com.garrilix.common.event.ContinueEvent
import com.garrilix.common.event.RewardPosition
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.AdCountUtils
import com.garrilix.common.utils.AdSwitchUtils
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.DeviceUtil
import com.garrilix.common.utils.FlyAnimationUtil
import com.garrilix.common.utils.ToastUtils
import com.garrilix.mvvm.base.BaseVmDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import unnamed.ActivityUtil
import unnamed.AdPassGuideComponent
import unnamed.AdRewardListener
import unnamed.DateUtils
import unnamed.DpUtils
import unnamed.formatDuration
import unnamed.EventReporter
import unnamed.FastPassGuideComponent
import unnamed.LotteryGuideComponent
import unnamed.RewardVideoPresenter
import unnamed.ScreenUtils
import unnamed.SignGuideComponent
import unnamed.SoundPlayer
import unnamed.SpUtils
import unnamed.ViewHeightSetter

/**
 * Keeps all puzzle state in fields shared by click handlers, LiveData observers, the tick timer
 * and coroutines, some of which run on Default or IO dispatchers. gridList, keyList and idiomList
 * hold the same bean objects that the adapters display, so changing a bean and then notifying the
 * adapter is how every visual update is made.
 */
class AnswerQYFragment : BaseVmDbFragment<AnswerQYViewModel, FragmentAnswerQyBinding>() {

    private val answerLevelAdapter by lazy { AnswerLevelAdapter() }
    internal val answerIdiomAdapter by lazy { AnswerIdiomAdapter() }
    /**
     * The adapter gets a lambda instead of a value, so each call reads the current pdRetainShowing
     * flag as the tick timer changes it.
     */
    internal val answerIdiomKeyAdapter by lazy {
        AnswerIdiomKeyAdapter { pdRetainShowing }
    }

    /**
     * The blank cell that key taps write into. It is set by selectGridById and by showIdiomView,
     * and it is the same object that sits in gridList.
     */
    internal var selectedGrid: IdiomCharsBean.GridsBean? = null

    /**
     * Holds 81 slots indexed by grid id, so a grid's id is also its adapter position. Slots no
     * idiom uses stay as placeholder beans built with id -1. The list is created once and reset
     * with resetBean for each later question.
     */
    internal val gridList: MutableList<IdiomCharsBean.GridsBean> = mutableListOf()
    /**
     * One bean per character of answer_str. A key's id is -1 while it is free; otherwise it is the
     * id of the grid it fills, which is how a cleared cell finds the key to give back.
     */
    internal val keyList: MutableList<AnswerKeyBean> = mutableListOf()

    /**
     * Created once by startCountDown and cancelled only in onDestroy, so one timer serves every
     * reloaded question by reading questionBean on each tick.
     */
    private var timer: CountDownTimer? = null

    // number of idioms already completed in the current question
    internal var progressOffset = 0
    /**
     * Question number of the red pack waiting to be opened, or -1 when none. submitPendingRedPack
     * reads it and clears it so the pass-red request is sent once.
     */
    private var redPackId = -1
    /**
     * Ids of the grids completed by the latest checkIdiomComplete pass. completeAnim uses them as
     * adapter positions, which works because gridList is indexed by id.
     */
    internal val animPositions: MutableList<Int> = arrayListOf()

    private val fragmentTag = "AnswerQYFragment"

    /**
     * Stops highlight guides from stacking. It is set when a guide opens and cleared in its
     * dismiss callback; showAnswerTipsGuide also sets it when it marks a key.
     */
    internal var guideShown = false
    /**
     * Question number last sent by submitAnswer. It blocks a second submit of the same question
     * and is reset to -1 on answerError so that a retry can go through.
     */
    private var lastQuestionNum = -1

    private var randomRedPackDialog: RandomRedPackDialogFragment? = null
    internal var quickPassRunning: Boolean = false
    /**
     * level_video_switch of the red pack on screen; 1 means opening it first plays a reward ad.
     */
    private var redPackLevel: Int = -1
    internal var questionBean: QuestionIdiomBean? = null
    internal var idiomList: MutableList<IdiomCharsBean>? = null

    /**
     * Becomes false in finishActivity, after which onBackClick finishes directly instead of asking
     * the server.
     */
    private var canGoBack = true
    /**
     * The ad-pass and lottery flags make the "cooldown over" branch in onTick run only once after
     * each cooldown, instead of on every tick.
     */
    private var adCooldownFlag = true
    private var lotteryLauncher: ActivityResultLauncher<Intent>? = null
    private var lotteryCooldownFlag = true
    /**
     * Stays true while lives are refilling or the acceleration animation runs; the tick timer only
     * handles the end of acceleration while it is true.
     */
    private var accelerating = true
    /**
     * Set by handleResult when a red pack is due but the withdraw dialog is already showing; the
     * withdraw dialog's dismiss listener then shows the red pack.
     */
    private var pendingRedPack: Boolean = false
    /**
     * Set by handleResult when a withdraw dialog is due during the part-time period; resetPdRetain
     * shows it once that period ends.
     */
    private var pendingTxTask: Boolean = false
    /**
     * True while next_live_time is counting down. resetPartTime uses it so the user-info refresh
     * runs once when the countdown ends.
     */
    internal var partTimeActive: Boolean = false
    /**
     * Marks that the next answer result came from a reward-ad skip, so the answerResult observer
     * shows the skip-progress toast.
     */
    private var adRewardPending: Boolean = false
    /**
     * Counts red-pack closes without opening. onClose uses it to choose between an interstitial
     * and a full-screen ad, and onOpen resets it.
     */
    private var redPackCount: Int = 0
    /**
     * True while cg.partTime counts down in onTick. While it is true, red packs and withdraw
     * dialogs are held back and back presses show the retain dialog.
     */
    internal var pdRetainShowing: Boolean = false
    private var signInDialog: AnswerQYSignInDialog? = null
    private var idiomGuideDialog: IdiomGuideDialogFragment? = null
    private var txTaskDialog: TxTaskDialogFragment? = null
    /**
     * Lets completeAnim start the lucky-pack scale animation once per completion pass even though
     * it is called for every completed cell; checkIdiomComplete clears it.
     */
    internal var luckyPackAnimRunning = false
    private var scaleAnimation: ScaleAnimation? = null

    override fun layoutId(): Int = R.layout.fragment_answer_qy

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    /**
     * Sets up the translucent status bar, binds click and view-model variables, registers the
     * lottery result launcher and attaches the three adapters before the idiom click listeners are
     * installed.
     */
    override fun initView(savedInstanceState: Bundle?) {
        activity?.let {
            ScreenUtils.setTranslucentStatus(it)
            ViewHeightSetter.setViewHeight(mDatabind.flTranslucent, ScreenUtils.getStatusBarHeight(it))
        }
        mDatabind.setClick(this)
        mDatabind.setVm(mViewModel)

        // Any return from the lottery screen, whatever its result, reloads the question so counts
        // and cooldowns come from the server again.
        lotteryLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { reloadQuestion() }

        // Pull-to-refresh also just requests a new question; the questionIdiom observers end the
        // refresh spinner.
        mDatabind.refreshLayout.setOnRefreshListener { reloadQuestion() }

        (mDatabind.idiomRv.itemAnimator as DefaultItemAnimator?)?.supportsChangeAnimations = false

        mDatabind.levelRv.adapter = answerLevelAdapter
        mDatabind.idiomRv.adapter = answerIdiomAdapter
        mDatabind.keyRv.adapter = answerIdiomKeyAdapter

        initIdiomAdapter()
    }

    /**
     * The first question request. Everything else on screen builds off the questionIdiom observer.
     */
    override fun initData() {
        reloadQuestion()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initIdiomAdapter() {
        with(answerIdiomAdapter) {
            // A tap on a grid cell either selects an empty blank or clears a filled one and gives
            // its key back to the keyboard.
            setOnItemClickListener { adapter, _, position ->
                SoundPlayer.playButtonClickIfEnabled()
                val bean = data[position]
                // Only blank cells that are not yet part of a completed idiom respond; fixed
                // characters and finished cells ignore taps.
                if (bean.isComplete || !bean.isSpace) return@setOnItemClickListener

                if (TextUtils.isEmpty(bean.idiom)) {
                    selectGridById(bean.id)
                    adapter.notifyDataSetChanged()
                } else {
                    // Clearing a filled cell selects it first, so the next key tap refills the
                    // same cell.
                    selectGridById(bean.id)
                    bean.setIdiom("")
                    adapter.notifyDataSetChanged()
                    // The cleared letter is copied to every idiom that holds this cell id, so
                    // completion checks see it as empty in each.
                    syncGridIdiom(bean)

                    if (keyList.isNotEmpty()) {
                        // give the key that filled this grid back to the keyboard
                        lifecycleScope.launch {
                            // The key that filled this cell is found by its id matching the grid
                            // id, shown again, enabled, and marked free with -1.
                            keyList.firstOrNull { it.id == bean.id }?.apply {
                                setHide(false); setKeyEnable(true); setId(-1)
                            }
                            answerIdiomKeyAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        }

        with(answerIdiomKeyAdapter) {
            // A key tap writes the key's character into the selected cell. Any key already in that
            // cell is released first, then the tapped key is hidden and tagged with the cell id.
            setOnItemClickListener { _, _, position ->
                SoundPlayer.playButtonClickIfEnabled()
                // Nothing happens until a cell is selected, and a cell that belongs to a completed
                // idiom cannot be changed.
                val target = selectedGrid ?: return@setOnItemClickListener
                if (target.isComplete) return@setOnItemClickListener

                // The release must happen before the tapped key is tagged; otherwise a search for
                // id == target.id could return the tapped key itself and show it again.
                if (!target.idiom.isNullOrEmpty()) {
                    data.firstOrNull { it.id == target.id }?.apply {
                        setAutoClick(false); setHide(false)
                        setKeyEnable(true); setId(-1)
                    }
                }

                val chosen = data[position].apply {
                    setHide(true); setKeyEnable(false); setId(target.id)
                }

                target.setIdiom(chosen.answer_str)

                // Only a correct character deselects the cell, copies it to the other idioms and
                // checks completion. A wrong character stays in the cell, and the cell stays
                // selected so another tap replaces it.
                if (target.idiom == target.rightKey) {
                    target.setSelect(false)
                    syncGridIdiom(target)
                    checkIdiomComplete()
                }

                answerIdiomAdapter.notifyDataSetChanged()
                // The key adapter is notified on a later frame through post, so the key list
                // redraws after the current click dispatch has finished.
                mDatabind.keyRv.post { notifyDataSetChanged() }
            }
        }
    }

    /**
     * Copies a cell's current letter to every grid with the same id in all idioms, so a cell that
     * appears in more than one idiom holds the same letter in each. It does nothing when no idioms
     * are loaded.
     */
    private fun syncGridIdiom(grid: IdiomCharsBean.GridsBean) {
        if (idiomList.isNullOrEmpty()) return
        idiomList!!.forEach { chars ->
            chars.grids.forEach { g ->
                if (g.id == grid.id) g.setIdiom(grid.idiom)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun checkIdiomComplete() {
        // Runs two tasks at once: two marks finished idioms complete and starts the animation, and
        // one checks whether every idiom is finished. Only when all are finished is the answer
        // submitted, 500 ms later, with result type 0.
        lifecycleScope.launch(Dispatchers.Default) {
            // progressOffset and animPositions are rebuilt from scratch on each call, so repeated
            // checks do not count the same idiom twice.
            progressOffset = 0
            animPositions.clear()
            val two = async(Dispatchers.Default) {
                // mark fully answered idioms as complete and collect their cells for the fly animation
                idiomList?.forEach { chars ->
                    if (chars.grids.all { !it.isSpace || it.idiom == it.rightKey }) {
                        progressOffset++
                        chars.grids.forEach { grid ->
                            if (!grid.isComplete) {
                                grid.setComplete(true)
                                // Only cells not yet complete are added, so an idiom finished in
                                // an earlier pass does not fly again.
                                animPositions.add(grid.id)
                            }
                        }
                    }
                }
                // Adapter refresh and animation must run on the main thread. The lucky-pack flag
                // is cleared first so that completeAnim can start the scale animation again.
                withContext(Dispatchers.Main) {
                    luckyPackAnimRunning = false
                    answerIdiomAdapter.notifyDataSetChanged()
                    completeAnim()
                }
                true
            }
            val one = async(Dispatchers.Default) {
                idiomList?.all { chars -> chars.grids.all { !it.isSpace || it.idiom == it.rightKey } } == true
            }
            // two always yields true, so one alone decides whether to submit. Awaiting two as well
            // makes sure the marking and animation start have run before the answer goes out.
            if (!one.await()) return@launch
            if (!two.await()) return@launch
            delay(500L)
            if (!isActivityGone()) {
                adRewardPending = false
                // Result type 0 marks a normal solve; onContinueEvent submits type 1 after a
                // reward-ad skip.
                submitAnswer(0)
            }
        }
    }

    /**
     * Re-enables every visible key and pushes keyList back into the adapter. Hidden keys stay
     * disabled because they already fill a cell.
     */
    private fun upKeyAdapter() {
        if (keyList.isEmpty()) return
        lifecycleScope.launch {
            withContext(Dispatchers.Default) {
                keyList.forEach { if (!it.isHide) it.setKeyEnable(true) }
            }
            answerIdiomKeyAdapter.setList(keyList)
        }
    }

    /**
     * Flies an icon from each newly completed cell to the lucky-pack view, 80 ms apart. It is
     * skipped when nothing was completed, the activity is gone, or the level progress is hidden.
     */
    internal fun completeAnim() {
        if (animPositions.isEmpty() || isActivityGone() || mViewModel.visible.value == false) return
        lifecycleScope.launch {
            // A snapshot copy is iterated because checkIdiomComplete may clear and refill
            // animPositions from another thread while this loop is suspended in delay.
            CopyOnWriteArrayList(animPositions).forEach { position ->
                try {
                    // The grid id is used as the adapter position. A cell scrolled off screen has
                    // no holder and is skipped.
                    val holder = mDatabind.idiomRv.findViewHolderForAdapterPosition(position) as BaseViewHolder?
                    if (holder != null) {
                        FlyAnimationUtil.startFlyAnimation(
                            holder.getView<ImageView>(R.id.animIv),
                            mDatabind.luckyPackIv,
                            activity,
                            mDatabind.animContainer,
                            1
                        )
                        showLuckyPackAnim()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                delay(80L)
            }
        }
    }

    private fun reloadQuestion() {
        mViewModel.requestQuestionIdiom()
    }

    /**
     * Selects the cell with the given id and deselects every other one, switching on the
     * show-animation flag on all cells. selectedGrid keeps its old value if no cell has that id.
     */
    private fun selectGridById(id: Int) {
        gridList.forEach { g ->
            g.setShowAnim(true)
            g.isSelect = g.id == id
            if (g.isSelect) selectedGrid = g
        }
    }

    /**
     * A one-time highlight over the fast-pass button, saved in preferences so it never shows
     * again, and skipped while another guide is open.
     */
    private fun showLotteryFastPassGuide() {
        if (guideShown || isActivityGone()) return
        if (SpUtils.getBoolean("KEY_ANSWER_LOTTERY_FAST_PASS_GUIDE", false)) return
        guideShown = true
        SpUtils.putBoolean("KEY_ANSWER_LOTTERY_FAST_PASS_GUIDE", true)
        GuideBuilder().apply {
            setTargetView(mDatabind.fastPassLayout)
            setAlpha(180)
            setHighTargetCorner(DpUtils.dp2px(15).toInt())
            setHighTargetPaddingLeft(DpUtils.dp2px(12).toInt())
            setHighTargetPaddingRight(DpUtils.dp2px(9).toInt())
            setHighTargetPaddingTop(DpUtils.dp2px(8).toInt())
            setHighTargetPaddingBottom(DpUtils.dp2px(8).toInt())
            setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
                override fun onShown() {}
                // Closing the guide simulates a tap on the highlighted fast-pass view.
                override fun onDismiss() { mDatabind.fastPassLayout.performClick(); guideShown = false }
            })
            addComponent(FastPassGuideComponent())
        }.createGuide().show(activity)
    }

    private fun showLavVisible() {
        mDatabind.loadFailLayout.visibility = View.VISIBLE
    }

    /**
     * A response without questions shows a toast and leaves the page. Otherwise the top views,
     * grid, keys and level rate are built before the withdraw check and the shared timer start.
     */
    private fun dispatchQuestion(pageBean: QuestionIdiomBean?) {
        if (pageBean?.questions == null) {
            ToastUtils.showText("获取题目失败！")
            goBack()
            return
        }
        questionBean = pageBean
        refreshTopViews()
        showIdiomView(pageBean.questions)
        showKeyView(pageBean.questions)
        updateLevelRate()
        checkTxTask()
        startCountDown()
    }

    private fun checkTxTask() {
        val bean = questionBean ?: return
        // The withdraw dialog is due only when the withdraw rate has reached its end and that end
        // is positive; the saved question index keeps it from showing again for the same question.
        if (bean.withdraw_rate_start == bean.withdraw_rate_end && bean.withdraw_rate_end > 0) {
            val shown = SpUtils.getInt("KEY_ANSWER_TX_DIALOG_SHOW_INDEX", 0)
            if (shown != (bean.questions?.question_num ?: 0) - 1) {
                SpUtils.putInt("KEY_ANSWER_TX_DIALOG_SHOW_INDEX", (bean.questions?.question_num ?: 0) - 1)
                showTxTaskDialog()
            }
        }
    }

    private fun showTxTaskDialog() {
        // Throttled to one call per second and skipped during the part-time period. The dialog
        // instance is created once and reused.
        if (isActivityGone() || pdRetainShowing || !ClickUtils.canClick("showWithdrawPack", 1000)) return
        if (txTaskDialog == null) {
            txTaskDialog = TxTaskDialogFragment.newInstance()
        }
        txTaskDialog?.apply {
            setDismissListener { closeMethod ->
                if (closeMethod == 0) return@setDismissListener
                if (pendingRedPack) {
                    val q = questionBean?.questions?.question_num ?: 0
                    showRandomRedPack(q, questionBean?.level_video_switch ?: 0)
                    pendingRedPack = false
                    return@setDismissListener
                }
                reloadQuestion()
            }
            if (!isDialogShown()) {
                showWithFlag(childFragmentManager, "TxTaskDialog", true)
            }
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showTxLevelDialog() {
        SpUtils.putString("KEY_SHOW_ANSWER_LEVEL", AdCountUtils.getCurrentDate())
        val levels = questionBean?.cgInfo?.gkList ?: return
        val txLevels = levels.filter { !it.withdraMsg.isNullOrEmpty() }
        val currentLevels = levels.filter { it.gkStatus == 2 }
        if (txLevels.isEmpty() || currentLevels.isEmpty()) {
            showAnswerTipsGuide()
            return
        }
        txLevels[0].setCurrentGk(currentLevels[0].gkNum)
        if (activity == null) return
        val builder = createPopupBuilder()
        builder.maxWidth(DeviceUtil.getScreenWidthPx(activity))
        val view: BasePopupView = AnswerTxLevelDialog(activity!!, txLevels[0]) {
            showAnswerTipsGuide()
        }
        builder.asCustom(view)
        view.show()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showSignDialog(list: List<AnswerSignInBean.Result.Daily_gold>?) {
        if (activity == null) return
        if (signInDialog == null) {
            signInDialog = AnswerQYSignInDialog(activity!!) { type, day ->
                if ("0" == type) {
                    val lives = questionBean?.live?.lives ?: 0
                    if (lives <= 0) showAnswerGuide2()
                } else {
                    mViewModel.requestAnswerSignIn(type, day)
                    EventReporter.getInstance().onEvent(activity, "signpopup_getting_click")
                }
            }
        }
        signInDialog?.setData(list)
        val builder = createPopupBuilder()
        builder.maxWidth(DeviceUtil.getScreenWidthPx(context) - DpUtils.dp2pxInt(40))
        val view: BasePopupView = signInDialog!!
        builder.asCustom(view)
        view.show()
    }

    /**
     * Scales the view up to 1.1 and back around its center. With CycleInterpolator(1f) each 200 ms
     * run swings once out and back, and repeatCount 3 plays it four times, about 800 ms in all.
     */
    fun playScaleAnim(view: View) {
        if (scaleAnimation == null) {
            scaleAnimation = ScaleAnimation(1f, 1.1f, 1f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f)
        }
        scaleAnimation?.apply {
            setInterpolator(CycleInterpolator(1f))
            setRepeatCount(3)
            setDuration(200L)
            view.startAnimation(this)
        }
    }

    /**
     * Runs once per completion pass. It waits 750 ms so the fly animation can land, pulses the
     * lucky-pack icon with a sound, then moves the level progress bar.
     */
    private fun showLuckyPackAnim() {
        if (luckyPackAnimRunning) return
        luckyPackAnimRunning = true
        lifecycleScope.launch {
            // level_rate_start is read before the delays so the progress uses the question that
            // was solved, even if a new one loads meanwhile.
            val start = questionBean?.level_rate_start ?: 0
            delay(750L)
            if (!isActivityGone()) {
                playScaleAnim(mDatabind.luckyPackIv)
                SoundPlayer.playRewardSound()
            }
            delay(100L)
            updateProgress(start)
        }
    }

    /**
     * Progress is the level start plus the completed fraction of this question's idioms, in
     * hundredths to match the max set in updateLevelRate. Example: start 3 with 2 of 4 idioms done
     * gives 3.5, so the bar gets 350.
     */
    private fun updateProgress(start: Int) {
        if (isActivityGone()) return
        if (idiomList.isNullOrEmpty()) return
        val progress = start + progressOffset.toFloat() / idiomList!!.size
        mDatabind.levelProgress.setProgress((progress * 100).toInt())
    }

    /**
     * The level bar is shown only when both rates are non-negative and not both zero. While the
     * part-time period runs, the tick timer keeps it hidden, so it is not made visible here.
     */
    private fun updateLevelRate() {
        val bean = questionBean ?: return
        if (bean.level_rate_start >= 0 && bean.level_rate_end >= 0 &&
            (bean.level_rate_start != 0 || bean.level_rate_end != 0)
        ) {
            if (bean.level_rate_end > 0) {
                if (!pdRetainShowing) {
                    mViewModel.visible.value = true
                }
                // Max and progress are scaled by 100 so updateProgress can show fractional idiom
                // progress. Example: end 5 gives a max of 500.
                mDatabind.levelProgress.max = bean.level_rate_end * 100
                mDatabind.levelProgress.setProgress(bean.level_rate_start * 100)
                // A full level bar without a red-pack record shows the random red pack once per
                // question number, tracked in preferences.
                if (bean.level_rate_start == bean.level_rate_end && !bean.isQuestion_red_record) {
                    bean.questions?.let { q ->
                        val questionNum = q.question_num
                        if (SpUtils.getInt("KEY_ANSWER_LUCK_DIALOG_SHOW_INDEX", 0) != questionNum) {
                            SpUtils.putInt("KEY_ANSWER_LUCK_DIALOG_SHOW_INDEX", questionNum)
                            showRandomRedPack(questionNum, bean.level_video_switch)
                        }
                    }
                }
            }
        } else {
            mViewModel.visible.value = false
        }
    }

    /**
     * Throttled to one tap per second; the sign-in dialog opens from the answerSignInList
     * observer, and only when signing is not finished.
     */
    fun onSignInClick() {
        if (!ClickUtils.canClick("showSignDialog", 1000)) return
        mViewModel.requestAnswerSignInList()
        EventReporter.getInstance().onEvent(activity, "1000answer_signbutton_click")
    }

    /**
     * The help dialog is created once and shown again on later taps.
     */
    fun onHowAnswerClick() {
        if (!ClickUtils.canClick("clickHowAnswer", 1000)) return
        if (idiomGuideDialog == null) idiomGuideDialog = IdiomGuideDialogFragment.newInstance()
        idiomGuideDialog?.show(childFragmentManager, fragmentTag)
    }

    fun onLoadAgainClick() {
        if (!ClickUtils.canClick("clickLoadAgain", 1000)) return
        reloadQuestion()
    }

    /**
     * Refuses when no lottery draws are left; the lottery screen's return reloads the question
     * through lotteryLauncher.
     */
    fun onLotteryClick() {
        if ((questionBean?.cgInfo?.cj_surplus_count ?: 0) <= 0) {
            ToastUtils.showCenter("今日抽奖次数已用完")
            return
        }
        lotteryLauncher?.launch(
            BaseReplaceFragmentActivity.newIntent(AnswerLotteryFragment(), activity)
        )
        EventReporter.getInstance().onEvent(activity, "1000answer_lotterybutton_click")
    }

    /**
     * Checks cooldown before daily count, so a cooldown toast wins when both apply. The 5 s
     * throttle stops a second ad from starting while one is loading.
     */
    fun onAdPassClick() {
        if ((questionBean?.cgInfo?.adReward?.cgLookSkipCd ?: 0) > 0) {
            ToastUtils.showCenter("冷却中，请稍候")
            return
        }
        if ((questionBean?.cgInfo?.adReward?.cgLookSkipDayNum ?: 0) <= 0) {
            ToastUtils.showCenter("今日机会已用完")
            return
        }
        if (ClickUtils.canClick("clickAdPass", 5000)) {
            showRewardAd(RewardPosition.AD_PASS)
            EventReporter.getInstance().onEvent(activity, "1000answer_adbutton_click")
        }
    }

    fun onAgainAnswerClick() {
        if (!ClickUtils.canClick("clickAgainAnswer", 1000)) return
        reloadQuestion()
    }

    /**
     * The first back asks the server for a back dialog, or shows the retain dialog during the
     * part-time period. Once finishActivity has run, back just finishes.
     */
    fun onBackClick() {
        if (canGoBack) {
            if (pdRetainShowing) {
                showPdRetainDialog()
            } else {
                mViewModel.requestAnswerBack()
            }
        } else {
            finishActivity()
        }
    }

    fun canGoBack(): Boolean = canGoBack

    /**
     * Toggles the tip image. When shown, it hides itself again after 1.5 s unless the activity is
     * gone.
     */
    fun clickLuckPacket() {
        mDatabind.luckPacketTipIv.apply {
            if (visibility == View.VISIBLE) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                lifecycleScope.launch {
                    delay(1500L)
                    if (!isActivityGone()) {
                        visibility = View.GONE
                    }
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showKeyView(bean: QuestionsBean) {
        val answerStr = bean.answer_str
        if (answerStr.isNullOrEmpty()) return
        keyList.clear()
        lifecycleScope.launch {
            withContext(Dispatchers.Default) {
                answerStr.forEach { str ->
                    keyList.add(AnswerKeyBean().apply { setAnswer_str(str); setId(-1) })
                }
            }
            answerIdiomKeyAdapter.setList(keyList)
            mDatabind.keyRv.post { showAnswerTipsGuide() }
        }
    }

    /**
     * Errors from onBackPressed are printed and ignored.
     */
    fun goBack() {
        try {
            activity?.onBackPressed()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Registration here is matched by the unregister in onDestroy, so ContinueEvents reach the
     * fragment for its whole lifetime.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    /**
     * Stops the shared timer so no tick touches views after destroy, and releases all sounds.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
        timer = null
        EventBus.getDefault().unregister(this)
        SoundPlayer.releaseAll()
    }

    override fun onResume() {
        super.onResume()
        SoundPlayer.playBackgroundMusic()
        EventReporter.getInstance().onPageStart(null, "cganswerpage_view")
    }

    override fun onPause() {
        super.onPause()
        EventReporter.getInstance().onPageEnd(null, "cganswerpage_view")
    }

    /**
     * Starts the single one-second ticker. The fields of the current questionBean are its state,
     * and each tick decrements them in place, so a reloaded question brings fresh server values
     * into the same timer.
     */
    private fun startCountDown() {
        if (timer != null) return
        // A duration of Long.MAX_VALUE makes the timer run until cancelled, so onFinish never does
        // anything.
        timer = object : CountDownTimer(Long.MAX_VALUE, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (isActivityGone()) return
                questionBean?.let { bean ->
                    bean.cgInfo?.let { cg ->
                        if (cg.remainingTime > 0) {
                            mViewModel.pageTitle.value = "倒计时:${formatDuration(cg.remainingTime.toLong())}"
                            cg.remainingTime -= 1
                        } else {
                            markTaskDone()
                        }

                        // While partTime is positive, the part-time progress bar counts down and
                        // the level bar is hidden. Once it hits zero, resetPdRetain restores the
                        // normal state a single time.
                        if (cg.partTime > 0) {
                            pdRetainShowing = true
                            mViewModel.enabled.value = true
                            mViewModel.visible.value = false
                            mDatabind.partTimeProgress.max = cg.partTimeMax
                            mDatabind.partTimeProgress.setProgress(cg.partTime)
                            cg.partTime -= 1
                        } else {
                            resetPdRetain()
                        }

                        cg.adReward?.let { ad ->
                            if (ad.cgLookSkipDayNum > 0 && ad.cgLookSkipCd > 0) {
                                adCooldownFlag = true
                                mDatabind.adPassLayout.isEnabled = false
                                mViewModel.title.value = DateUtils.formatTime(ad.cgLookSkipCd)
                                ad.cgLookSkipCd -= 1
                            } else if (adCooldownFlag) {
                                adCooldownFlag = false
                                mDatabind.adPassLayout.isEnabled = ad.cgLookSkipDayNum > 0
                                mViewModel.title.value = ""
                            }
                        }

                        // The lottery cooldown works the same way as the ad-skip one, with its own
                        // flag.
                        if (cg.cj_surplus_count > 0 && cg.cj_cd_time > 0) {
                            lotteryCooldownFlag = true
                            mDatabind.lotteryLayout.isEnabled = false
                            mViewModel.notice.value = DateUtils.formatTime(cg.cj_cd_time)
                            cg.cj_cd_time -= 1
                        } else if (lotteryCooldownFlag) {
                            lotteryCooldownFlag = false
                            mDatabind.lotteryLayout.isEnabled = cg.cj_surplus_count > 0
                            mViewModel.notice.value = ""
                        }

                        if (cg.cj_surplus_count > 0) {
                            // Fewer than 20 remaining draws shows the exact count; 20 or more
                            // shows a fixed text instead.
                            if (cg.cj_surplus_count < 20) {
                                mViewModel.description.value = "剩余${cg.cj_surplus_count}次"
                            } else {
                                mViewModel.description.value = "能量拿不停"
                            }
                        } else {
                            mViewModel.description.value = "次数已用完"
                        }
                    }

                    if (bean.live != null && bean.cgInfo != null) {
                        // While a life is refilling, the hint shows the remaining time. During
                        // acceleration (sjjsb_time > 0) the refill drops by 2 per tick, and ticks
                        // where sjjsb_time is a multiple of 8 show the acceleration text. Example:
                        // sjjsb_time 16 shows it at 16 and at 8.
                        if (bean.live!!.next_live_time > 0) {
                            accelerating = true
                            partTimeActive = true
                            mDatabind.addLifeLayout.setEnabled(true)
                            if (mDatabind.lavTimeAcceleration.visibility == View.VISIBLE) {
                                mDatabind.lavTimeAcceleration.pauseAnimation()
                                mDatabind.lavTimeAcceleration.gone()
                            }
                            mViewModel.loading.value = true
                            if (bean.cgInfo!!.sjjsb_time > 0) {
                                if (bean.cgInfo!!.sjjsb_time % 8 == 0) {
                                    mViewModel.hint.value = "加速中"
                                } else {
                                    mViewModel.hint.value = DateUtils.formatTime(bean.live!!.next_live_time)
                                }
                                bean.live!!.next_live_time -= 2
                                bean.cgInfo!!.sjjsb_time -= 1
                            } else {
                                mViewModel.hint.value = DateUtils.formatTime(bean.live!!.next_live_time)
                                bean.live!!.next_live_time -= 1
                            }
                        } else if (accelerating) {
                            if (bean.cgInfo!!.sjjsb_time > 0) {
                                accelerating = true
                                if (!mDatabind.lavTimeAcceleration.isAnimating()) {
                                    mDatabind.lavTimeAcceleration.playAnimation()
                                    mDatabind.lavTimeAcceleration.visible()
                                }
                                bean.cgInfo!!.sjjsb_time -= 1
                                mDatabind.addLifeLayout.setEnabled(true)
                            } else {
                                if (mDatabind.lavTimeAcceleration.visibility == View.VISIBLE) {
                                    mDatabind.lavTimeAcceleration.pauseAnimation()
                                    mDatabind.lavTimeAcceleration.gone()
                                }
                                accelerating = false
                                mDatabind.addLifeLayout.setEnabled(bean.live!!.lives > 0)
                            }
                            mViewModel.loading.value = false
                            resetPartTime()
                        }
                    }
                }
            }

            override fun onFinish() {}
        }.start()
    }

    /**
     * Tells the app view model that answering is finished, then closes the activity.
     */
    private fun markTaskDone() {
        getAppViewModel().getAnswerFinish().value = true
        finishActivity()
    }

    /**
     * Guarded by partTimeActive so the many ticks after a refill ends trigger only one user-info
     * request.
     */
    internal fun resetPartTime() {
        if (partTimeActive) {
            partTimeActive = false
            mViewModel.requestUserInfo()
        }
    }

    /**
     * Runs only on the change from the part-time period back to normal: it restores the level bar
     * and shows a withdraw dialog that handleResult held back.
     */
    private fun resetPdRetain() {
        if (pdRetainShowing) {
            pdRetainShowing = false
            mViewModel.enabled.value = false
            mViewModel.visible.value = true
            if (pendingTxTask) {
                pendingTxTask = false
                showTxTaskDialog()
            }
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showPdRetainDialog() {
        if (ActivityUtil.isAlive(activity)) {
            val builder = XPopup.Builder(activity)
            builder.dismissOnTouchOutside(false)
            builder.dismissOnBackPressed(false)
            val view: BasePopupView = AnswerLotteryPdRetainDialog(activity!!, 1, {
                pdRetainShowing = false
                finishActivity()
            }, {})
            builder.asCustom(view)
            view.show()
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showCashPacketDialog(bean: RedPackageBean) {
        if (activity == null) return
        val builder = createPopupBuilder()
        builder.maxWidth(DeviceUtil.getScreenWidthPx(context) - DpUtils.dp2pxInt(40))
        val view: BasePopupView = AnswerCashPacketDialog(activity!!, bean) { reloadQuestion() }
        builder.asCustom(view)
        view.show()
    }

    @SuppressLint("InflateParams")
    private fun showToast(text: String) {
        val toastView = LayoutInflater.from(activity).inflate(R.layout.view_toast_tips, null)
        toastView.findViewById<TextView>(R.id.textView).text = text
        ToastUtils.showCustomView(activity, toastView)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContinueEvent(event: ContinueEvent?) {
        if (isActivityGone()) return
        if (event != null && event.type == 5000) {
            when (event.getPosition()) {
                RewardPosition.ADD_LIFE -> mViewModel.requestAddLife()
                RewardPosition.RED_PACK -> submitPendingRedPack()
                RewardPosition.AD_PASS -> {
                    // The flag must be set before submitAnswer so the answerResult observer shows
                    // the skip toast for this result.
                    adRewardPending = true
                    submitAnswer(1)
                }
            }
        }
    }

    /**
     * Sends the pass-red request for the held question number and clears it, so a repeated event
     * cannot claim it twice.
     */
    private fun submitPendingRedPack() {
        if (redPackId == -1) return
        mViewModel.requestPassRed(redPackId.toString())
        redPackId = -1
    }

    private fun requestTxWithdraw(date: String) {
        mViewModel.requestWithdraw(date)
    }

    /**
     * Wires every view-model response to the screen. Question loads drive dispatchQuestion, answer
     * results drive handleResult, and the other responses show toasts, dialogs or refreshed
     * counts.
     */
    override fun createObserver() {
        mViewModel.openNotify.observe(this) { finishActivity() }
        mViewModel.answerBack.observe(this) { bean ->
            if (bean != null && bean.outres.is_show() == 1) {
                showAnswerBackDialog(bean.outres)
            } else {
                finishActivity()
            }
        }
        mViewModel.questionIdiom.observe(this) { bean ->
            mDatabind.loadFailLayout.visibility = View.GONE
            mDatabind.refreshLayout.finishRefresh()
            dispatchQuestion(bean)
        }
        mViewModel.questionIdiomError.observe(this) {
            mDatabind.refreshLayout.finishRefresh()
            showLavVisible()
        }
        // After an extra life, user info is reloaded. An interstitial is shown at most once per
        // stored date for the life key.
        mViewModel.addLife.observe(this) {
            ToastUtils.showShort("增加能量值成功!")
            lifecycleScope.launch { mViewModel.requestUserInfo() }
            if (!AdCountUtils.isToday(7)) {
                showInterstitialAd()
                SpUtils.putString("KEY_CP_AD_LIFE", AdCountUtils.getCurrentDate())
            }
        }
        mViewModel.addLifeError.observe(this) { ToastUtils.showShort(it.errMsg) }
        mViewModel.passRed.observe(this) { bean -> onRedPacketReceived(bean) }
        mViewModel.passRedError.observe(this) { ToastUtils.showShort(it.errMsg) }
        // Copies the server's lives and refill time into the current question so the tick timer
        // and top views use them.
        mViewModel.answerUserInfo.observe(this) { user ->
            if (user != null) {
                questionBean?.live?.let { live ->
                    live.lives = user.live.lives
                    live.next_live_time = user.live.next_live_time
                    refreshTopViews()
                    if (live.lives - user.live.lives == 0) {
                        upKeyAdapter()
                    }
                }
            }
        }
        mViewModel.answerResult.observe(this) { bean ->
            mViewModel.requestDailyTask()
            if (adRewardPending) {
                val page = questionBean
                val cgInfo = page?.cgInfo
                if (cgInfo != null && page.questions != null) {
                    val gqNum = cgInfo.adReward?.gqNum ?: 0
                    // Example: gqNum 3 with distanceGk 10 tells the player the progress rose by 3
                    // and 7 levels remain for cashMoney.
                    showToast("恭喜闯关进度+$gqNum\n再过${cgInfo.distanceGk - (cgInfo.adReward?.gqNum ?: 0)}关即得${cgInfo.cashMoney}元")
                }
            }
            // The daily-task request and the skip toast come first; handleResult then decides what
            // shows next.
            handleResult(bean)
        }
        mViewModel.answerError.observe(this) {
            lastQuestionNum = -1
            ToastUtils.showCenter(it.errMsg)
        }
        // A successful fast pass lowers the local fast-pass count and fills every wrong or empty
        // blank with its right key. Each blank takes a matching visible key, and then the
        // completion check runs as if the player had solved it.
        mViewModel.fastAdPassResult.observe(this) {
            if (!isActivityGone()) {
                questionBean?.cgInfo?.let { c -> c.setFastNum(c.fastNum - 1); showFastPass() }
                if (keyList.isNotEmpty()) {
                    // fill every remaining cell with its right key
                    lifecycleScope.launch {
                        withContext(Dispatchers.Default) {
                            gridList.filter { it.isSpace && it.idiom != it.rightKey }.forEach { grid ->
                                keyList.firstOrNull { !it.isHide && it.answer_str == grid.rightKey }?.apply {
                                    setHide(true); setKeyEnable(false); setId(grid.id)
                                }
                                grid.setIdiom(grid.rightKey)
                                grid.setSelect(false)
                                syncGridIdiom(grid)
                            }
                        }
                        quickPassRunning = false
                        answerIdiomAdapter.notifyDataSetChanged()
                        answerIdiomKeyAdapter.setList(keyList)
                        checkIdiomComplete()
                    }
                }
            }
        }
        mViewModel.fastAdPassError.observe(this) {
            quickPassRunning = false
            ToastHelper.show(it.errMsg)
        }
        // The sign-in dialog opens only when the list arrived and signing is not finished.
        mViewModel.answerSignInList.observe(this) { bean ->
            if (isActivityGone() || bean == null) return@observe
            if (bean.signed_finish == true) return@observe
            showSignDialog(bean.daily_gold)
        }
        // A successful sign-in reloads the question for the new counts and tells the dialog the
        // reward was claimed.
        mViewModel.answerSignIn.observe(this) { bean ->
            if (isActivityGone() || bean == null) {
                ToastHelper.show("签到失败！")
            } else {
                reloadQuestion()
                showToast("恭喜获得能量+${bean.gold}")
                signInDialog?.onRewardClaimed()
            }
        }
        mViewModel.dailyTaskFinish.observe(this) { bean ->
            if (isActivityGone() || bean == null) return@observe
            val task = bean.cgrwtx
            val finishNum = task?.finish_num ?: 0
            // The completion toast shows only when a positive finish count equals the needed count
            // and the task is not yet withdrawn.
            if (finishNum > 0 && finishNum == (task?.need_num ?: 0) && task != null && !task.is_tx) {
                ToastHelper.show("恭喜完成提现任务！\n返回首页可领取提现奖励", false)
            }
        }
    }

    private fun onRedPacketReceived(bean: RedPackageBean) {
        if (isActivityGone()) return
        dispatchRedPacket(bean)
    }

    private fun dispatchRedPacket(bean: RedPackageBean) {
        if (isActivityGone()) return
        showCashPacketDialog(bean)
    }

    /**
     * Chooses what follows a submitted answer. A finished challenge closes the page. Otherwise a
     * withdraw dialog comes first and a red pack second, with a red pack held back if the withdraw
     * dialog is already up. The question reloads only when neither was shown, since both dialogs
     * reload on close.
     */
    private fun handleResult(bean: AnswerResultBean) {
        if (isActivityGone()) return
        if (bean.isFinishCg) { markTaskDone(); return }

        var showedOther = false
        if (bean.withdraw_rate_start == bean.withdraw_rate_end && bean.withdraw_rate_end > 0) {
            if (!pdRetainShowing) {
                val shown = SpUtils.getInt("KEY_ANSWER_TX_DIALOG_SHOW_INDEX", 0)
                if (shown != (questionBean?.questions?.question_num ?: 0)) {
                    SpUtils.putInt("KEY_ANSWER_TX_DIALOG_SHOW_INDEX", questionBean?.questions?.question_num ?: 0)
                    showTxTaskDialog(); showedOther = true
                }
            } else {
                // During the part-time period the withdraw dialog is held back and shown by
                // resetPdRetain.
                pendingTxTask = true
            }
        }

        // A red pack is due when the level bar is full, has no red-pack record, and the part-time
        // period is not running.
        if (bean.level_rate_start == bean.level_rate_end && !bean.isQuestion_red_record &&
            bean.level_rate_end > 0 && !pdRetainShowing
        ) {
            if (!showedOther) {
                questionBean?.questions?.let { q ->
                    val shown = SpUtils.getInt("KEY_ANSWER_LUCK_DIALOG_SHOW_INDEX", 0)
                    if (shown != q.question_num) {
                        SpUtils.putInt("KEY_ANSWER_LUCK_DIALOG_SHOW_INDEX", q.question_num + 1)
                        showRandomRedPack(q.question_num, bean.level_video_switch)
                        showedOther = true
                    }
                }
            } else {
                pendingRedPack = true
            }
        }

        if (!showedOther) reloadQuestion()
    }

    /**
     * Refreshes lives, sign icon, withdraw text and progress, level list and fast-pass state from
     * questionBean. Zero lives starts the guide chain, and a zero distance to the withdraw goal
     * ends the page.
     */
    private fun refreshTopViews() {
        mViewModel.tip.value = (questionBean?.live?.lives ?: 0).toString()
        if ((questionBean?.live?.lives ?: 0) <= 0) showLifeGuide()
        mDatabind.adPassCountTv.text = questionBean?.cgInfo?.adReward?.cgLookSkipDayNum.toString()

        questionBean?.cgInfo?.let { cg ->
            if (pdRetainShowing) {
                mDatabind.answerSignIv.gone()
            } else {
                // isSign -1 hides the sign icon, 0 shows the unsigned icon, and any other value
                // shows the signed icon.
                when (cg.isSign()) {
                    -1 -> { mDatabind.answerSignIv.gone(); mDatabind.answerSignIv.setImageResource(R.mipmap.icon_answer_sign) }
                    0 -> { mDatabind.answerSignIv.visible(); mDatabind.answerSignIv.setImageResource(R.mipmap.icon_answer_sign) }
                    else -> { mDatabind.answerSignIv.visible(); mDatabind.answerSignIv.setImageResource(R.mipmap.icon_answer_signed) }
                }
            }
            mViewModel.content.value = getString(R.string.answer_tx_des, cg.distanceGk, cg.cashMoney)
            // The bar's max is levels done plus levels left, so the progress shows how much of the
            // way to the withdraw goal is covered. Example: cgNum 6 with distanceGk 4 shows 6 of
            // 10.
            mDatabind.txProgress.max = cg.distanceGk + cg.cgNum
            mDatabind.txProgress.setProgress(cg.cgNum)
            if (cg.distanceGk == 0) markTaskDone()
        }
        refreshGkList()
        showFastPass()
    }

    /**
     * The level list is hidden only when it is present and empty; a missing list leaves the view
     * as it was.
     */
    private fun refreshGkList() {
        questionBean?.cgInfo?.gkList?.let { list ->
            if (list.isNotEmpty()) {
                mDatabind.levelRv.visibility = View.VISIBLE
                answerLevelAdapter.setList(list)
            } else {
                mDatabind.levelRv.visibility = View.GONE
            }
        }
    }

    /**
     * Shows the fast-pass count when uses remain. The show event is reported only when the state
     * changes from false, and the one-time guide is attempted 500 ms later.
     */
    private fun showFastPass() {
        val cg = questionBean?.cgInfo ?: return
        if (cg.fastNum <= 0) {
            mViewModel.checked.value = false
        } else {
            if (mViewModel.checked.value == false) {
                EventReporter.getInstance().onEvent(activity, "1000answer_quicklypass_show")
            }
            mViewModel.checked.value = true
            mViewModel.answerText.value = cg.fastNum.toString()
            lifecycleScope.launch {
                delay(500L)
                showLotteryFastPassGuide()
            }
        }
    }

    /**
     * Clears canGoBack before finishing so a later back press skips the server round trip.
     */
    private fun finishActivity() {
        canGoBack = false
        activity?.finish()
    }

    /**
     * Sends the current question's id, number and result type once per question number;
     * lastQuestionNum blocks duplicates until answerError resets it.
     */
    private fun submitAnswer(resultType: Int) {
        questionBean?.questions?.let { q ->
            if (lastQuestionNum == q.question_num) return
            lastQuestionNum = q.question_num
            mViewModel.loadAnswer(q.id.toString(), q.question_num.toString(), resultType.toString())
        }
    }

    /**
     * Builds the grid on an IO coroutine. Every idiom's cells go into gridList at their own id,
     * blanks get their right key and start empty, and fixed cells show their character. The first
     * blank found becomes selectedGrid.
     */
    private fun showIdiomView(bean: QuestionsBean) {
        idiomList = bean.idiom
        lifecycleScope.launch(Dispatchers.IO) {
            if (idiomList.isNullOrEmpty()) return@launch
            if (gridList.isEmpty()) {
                // 81 placeholder cells with id -1 stand for unused squares. Later questions reuse
                // them through resetBean instead of allocating again.
                for (k in 0 until 81) gridList += IdiomCharsBean.GridsBean(-1)
            } else {
                gridList.forEach { it.resetBean() }
            }

            // When the challenge is disabled with a message, every cell is flagged and the message
            // is shown once the grid is set.
            val disIdiom = questionBean?.cgInfo?.is_disable == true &&
                    !questionBean?.cgInfo?.disable_msg.isNullOrEmpty()

            var firstSpaceId = -1
            for (chars in idiomList!!) {
                val ch = chars.chars
                val grids = chars.grids
                // Idioms with no cells, no characters or mismatched lengths are skipped, since
                // chars[k] must line up with grids[k].
                if (grids.isNullOrEmpty() || ch == null || grids.size != ch.size) continue
                for (k in grids.indices) {
                    val g = grids[k]
                    if (g.isSpace) {
                        g.setRightKey(ch[k]); g.setIdiom("")
                        // A cell with the first blank's id met again in a later idiom is selected
                        // too, so a shared first blank ends up as the single selection.
                        if (firstSpaceId == -1 || firstSpaceId == g.id) {
                            firstSpaceId = g.id
                            g.isSelect = true
                            selectedGrid = g
                        }
                    } else {
                        g.setIdiom(ch[k])
                    }
                    g.setDisIdiom(disIdiom)
                    // Needs every id in 0..80; each cell replaces the placeholder at its own
                    // index.
                    gridList[g.id] = g
                }
            }
            withContext(Dispatchers.Main) {
                answerIdiomAdapter.setList(gridList)
                if (disIdiom) {
                    ToastUtils.showCenter(questionBean?.cgInfo?.disable_msg)
                }
            }
        }
    }

    /**
     * Starts a fast pass only when a blank is still empty and none is in progress. It needs at
     * least one life unless the part-time period is running, and nothing is sent when live data is
     * missing.
     */
    fun checkQuickPass() {
        val hasEmpty = gridList.any { it.isSpace && it.idiom.isNullOrEmpty() }
        if (!quickPassRunning && hasEmpty) {
            questionBean?.live?.let { live ->
                if (live.lives <= 0 && !pdRetainShowing) {
                    quickPassRunning = false
                    ToastUtils.showCenter("能量值不足!")
                } else {
                    quickPassRunning = true
                    mViewModel.requestFastAdPass()
                }
            }
            EventReporter.getInstance().onEvent(activity, "1000answer_quicklypass_click")
        }
    }

    /**
     * Marks the key that fits the selected cell with a guide and moves it to index 2 if it sat at
     * index 0 or 1. This runs only when lives remain and the guide has not been shown before; when
     * the isToday(52) check fails it goes to showTxLevelDialog instead.
     */
    fun showAnswerTipsGuide() {
        if (!AdCountUtils.isToday(52)) {
            showTxLevelDialog(); return
        }
        if (SpUtils.getBoolean("KEY_ANSWER_GUIDE_2", false)) return
        if (isActivityGone()) return
        if ((questionBean?.live?.lives ?: 0) > 0) {
            lifecycleScope.launch(Dispatchers.Default) {
                if (keyList.isNotEmpty()) {
                    // swapTarget ends as the index of the matching key, or keyList.size when none
                    // matches. Example: a match at index 0 in five keys swaps keys 0 and 2.
                    var swapTarget = 0
                    for (k in keyList) {
                        if (selectedGrid?.rightKey == k.answer_str) {
                            k.setShowGuide(true)
                            guideShown = true
                            break
                        }
                        swapTarget++
                    }
                    if ((swapTarget == 0 || swapTarget == 1) && keyList.size > 2) {
                        Collections.swap(keyList, swapTarget, 2)
                    }
                    withContext(Dispatchers.Main) {
                        answerIdiomKeyAdapter.setList(keyList)
                        SpUtils.putBoolean("KEY_ANSWER_GUIDE_2", true)
                    }
                }
            }
        }
    }

    /**
     * Second step of the guide chain. It highlights the ad-skip button once when uses remain and
     * no cooldown runs; otherwise it falls through to the lottery guide.
     */
    private fun showAnswerGuide2() {
        if (guideShown) return
        if (!isActivityGone() && !SpUtils.getBoolean("KEY_AL_PAGE_GUIDE_2", false)
            && (questionBean?.cgInfo?.adReward?.cgLookSkipDayNum ?: 0) > 0
            && (questionBean?.cgInfo?.adReward?.cgLookSkipCd ?: 0) <= 0
        ) {
            guideShown = true
            SpUtils.putBoolean("KEY_AL_PAGE_GUIDE_2", true)
            GuideBuilder().apply {
                setTargetView(mDatabind.adPassLayout); setAlpha(180); setHighTargetCorner(DpUtils.dp2px(10).toInt())
                setHighTargetPaddingLeft(DpUtils.dp2px(9).toInt()); setHighTargetPaddingRight(DpUtils.dp2px(9).toInt())
                setHighTargetPaddingTop(DpUtils.dp2px(3).toInt()); setHighTargetPaddingBottom(DpUtils.dp2px(3).toInt()); setAutoDismiss(true)
                setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
                    override fun onShown() { mDatabind.adPassCountTv.visibility = View.INVISIBLE }
                    override fun onDismiss() { guideShown = false; mDatabind.adPassCountTv.visibility = View.VISIBLE }
                })
                addComponent(AdPassGuideComponent())
            }.createGuide().show(activity)
            return
        }
        showPageGuide3()
    }

    /**
     * Last step of the guide chain. It highlights the lottery button once when draws remain and no
     * cooldown runs, and hides the count label while the guide is up.
     */
    private fun showPageGuide3() {
        if (guideShown || isActivityGone()) return
        if (SpUtils.getBoolean("KEY_AL_PAGE_GUIDE_3", false)) return
        if ((questionBean?.cgInfo?.cj_surplus_count ?: 0) <= 0) return
        if ((questionBean?.cgInfo?.cj_cd_time ?: 0) > 0) return
        guideShown = true
        SpUtils.putBoolean("KEY_AL_PAGE_GUIDE_3", true)
        GuideBuilder().apply {
            setTargetView(mDatabind.lotteryLayout); setAlpha(180); setHighTargetCorner(DpUtils.dp2px(10).toInt())
            setHighTargetPaddingLeft(DpUtils.dp2px(8).toInt()); setHighTargetPaddingRight(DpUtils.dp2px(8).toInt())
            setHighTargetPaddingTop(DpUtils.dp2px(3).toInt()); setHighTargetPaddingBottom(DpUtils.dp2px(3).toInt())
            setAutoDismiss(true)
            setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
                override fun onShown() { mDatabind.lotteryCountTv.visibility = View.INVISIBLE }
                override fun onDismiss() { guideShown = false; mDatabind.lotteryCountTv.visibility = View.VISIBLE }
            })
            addComponent(LotteryGuideComponent())
        }.createGuide().show(activity)
    }

    /**
     * First step of the guide chain. It highlights the sign-in icon once when isSign is 0;
     * otherwise it falls through to the ad-skip guide.
     */
    private fun showLifeGuide() {
        if (guideShown) return
        if (!isActivityGone() && !SpUtils.getBoolean("KEY_AL_PAGE_GUIDE_1", false)
            && (questionBean?.cgInfo?.isSign() ?: -1) == 0
        ) {
            guideShown = true
            SpUtils.putBoolean("KEY_AL_PAGE_GUIDE_1", true)
            GuideBuilder().apply {
                setTargetView(mDatabind.answerSignIv); setAlpha(180); setHighTargetCorner(DpUtils.dp2px(10).toInt())
                setHighTargetPaddingLeft(DpUtils.dp2px(9).toInt()); setHighTargetPaddingRight(DpUtils.dp2px(9).toInt())
                setHighTargetPaddingTop(DpUtils.dp2px(5).toInt()); setHighTargetPaddingBottom(DpUtils.dp2px(5).toInt()); setAutoDismiss(true)
                setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
                    override fun onShown() {}
                    override fun onDismiss() { guideShown = false }
                })
                addComponent(SignGuideComponent())
            }.createGuide().show(activity)
            return
        }
        showAnswerGuide2()
    }

    /**
     * Stores the question number and video switch for the later claim, builds the reusable dialog
     * and its listener once, and shows it unless it is already showing. Skipped during the
     * part-time period.
     */
    private fun showRandomRedPack(questionNum: Int, videoSwitch: Int) {
        if (isActivityGone() || pdRetainShowing) return
        redPackId = questionNum
        redPackLevel = videoSwitch
        if (randomRedPackDialog == null) {
            randomRedPackDialog = RandomRedPackDialogFragment.newInstance()
            randomRedPackDialog?.setListener(object : RandomRedPackDialogFragment.OnRedPackActionListener {
                // Opening either plays a reward ad first, when the stored switch is 1, with the
                // claim sent from onContinueEvent, or claims the red pack right away.
                override fun onOpen() {
                    redPackCount = 0
                    if (redPackLevel == 1) showRewardAd(RewardPosition.RED_PACK)
                    else submitPendingRedPack()
                    EventReporter.getInstance().onEvent(activity, "1000answer_openredbag_click")
                }

                // Closing drops the held red pack and reloads. Consecutive closes then choose ads
                // when allowed: the 2nd and 3rd show an interstitial, and the 4th shows a
                // full-screen ad and resets the count. Example: closes 1,2,3,4 give none,
                // interstitial, interstitial, full screen.
                override fun onClose() {
                    redPackId = -1
                    reloadQuestion()
                    EventReporter.getInstance().onEvent(activity, "1000answer_closeredbag_click")
                    redPackCount++
                    if (!AdSwitchUtils.isAdAllowed("cggczgbad")) return
                    if (redPackCount == 2 || redPackCount == 3) {
                        showInterstitialAd()
                    } else if (redPackCount > 3) {
                        showFullScreenAd()
                        redPackCount = 0
                    }
                }
            })
        }
        randomRedPackDialog?.let {
            if (!it.isViewShown()) {
                it.showDialog(childFragmentManager, fragmentTag, "闯关红包", videoSwitch == 1)
            }
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showAnswerBackDialog(answerBackBean: AnswerBackBean.Outres) {
        if (activity == null) return
        val builder = createPopupBuilder()
        builder.maxWidth(DeviceUtil.getScreenWidthPx(context) - DpUtils.dp2pxInt(40))
        val view: BasePopupView = AnswerBackDialog(activity!!, answerBackBean) {
            when (it) {
                "finish" -> finishActivity()
                "ksp" -> onAdPassClick()
                "qcj" -> onLotteryClick()
                "qqd" -> onSignInClick()
                "txw" -> requestTxWithdraw(answerBackBean.tip_obj.date)
            }
        }
        builder.asCustom(view)
        view.show()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showInterstitialAd() {
        if (activity == null) return
        val presenter = InterFullSinglePresenter.getInstance(activity!!)
        presenter.showInterFullAd(1004, activity!!)
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showFullScreenAd() {
        if (activity == null) return
        val presenter = FullScreenPresenter.getInstance(activity!!)
        presenter.showFullScreenAd(1015, null, activity!!)
    }

    /**
     * Plays a reward video for the given position. Completion is expected back as a ContinueEvent
     * of type 5000, which onContinueEvent turns into the matching request.
     */
    private fun showRewardAd(position: Int) {
        val presenter = BestInterFullRewardAdPresenter.getInstance(requireActivity())
        val rewardVideo = RewardVideoPresenter(requireActivity(), 5000)
        rewardVideo.setPosition(position, "", "")
        rewardVideo.setCallback(null)
        presenter.showRewardAd(requireActivity(), rewardVideo.getModuleName(), AdRewardListener(rewardVideo))
    }
}
