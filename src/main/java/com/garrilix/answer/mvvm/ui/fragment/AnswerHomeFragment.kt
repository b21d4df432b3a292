/*
 * Drives the quiz home screen. It watches the view model's home, sign-in, broadcast, result,
 * withdraw and auth LiveData, draws the top bar, start button and progress strip for the current
 * bmCgStatus, and opens the matching popup. Three CountDownTimers (next energy, challenge
 * remaining time, adopt) are rebuilt from each successful home response; two of them reload the
 * home data when they finish. Page visibility is tracked through firstResume, userVisibleHint and
 * refreshOnResume, which decide when the first load, music, broadcast flipping and reloads after
 * returning from other screens happen. The preference KEY_IS_SHOW_THIRD_ANSWER_RESULT_DIALOG is
 * read and written on several paths so that the status-3 result request in handleCgState fires
 * only while it is false.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.animation.Animator
import android.animation.AnimatorInflater
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.gyf.immersionbar.ImmersionBar
import com.garrilix.answer.R
import com.garrilix.answer.anim.AnimManager
import com.garrilix.answer.databinding.FramentAnswerHomeBinding
import com.garrilix.answer.databinding.ItemRollingInfoBinding
import com.garrilix.answer.fragment.AnswerIdiomNewFragment
import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity
import com.garrilix.answer.mvvm.ui.activity.WebActivity
import com.garrilix.answer.mvvm.ui.dialog.AnswerHomeSignInDialog
import com.garrilix.answer.mvvm.ui.dialog.AnswerResultDialog
import com.garrilix.answer.mvvm.ui.dialog.EnergyOverDialog
import com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog
import com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog
import com.garrilix.answer.mvvm.ui.dialog.RankDialog
import com.garrilix.answer.mvvm.ui.dialog.SecurityVerificationDialog
import com.garrilix.answer.mvvm.ui.dialog.SelectWithdrawWayDialog
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.app.CommonApp
import com.garrilix.common.app.appViewModel
import com.garrilix.common.bean.qcjb.AnswerHomeBean
import com.garrilix.common.bean.qcjb.AnswerRollingBean
import com.garrilix.common.bean.qcjb.AnswerSignInBean
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.ApiResponse
import com.garrilix.common.network.RetryListener
import com.garrilix.common.network.Status
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.DeviceUtil
import com.garrilix.common.utils.TimeUtils
import com.garrilix.common.utils.ali.AliAuthHelper
import com.garrilix.mvvm.base.BaseVmDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.DpUtils
import unnamed.EventReporter
import unnamed.MainThreadUtils
import unnamed.ScreenUtils
import unnamed.SoundManager
import unnamed.SpUtils
import unnamed.ViewHeightSetter
import unnamed.setThrottleClick

/**
 * Looks up the start image by id through requireView() on every read, so it throws if read before
 * the view exists or after it is destroyed. handleHomeState reads it several times per update.
 */
private val AnswerHomeFragment.iv_start_up: View
    get() = requireView().findViewById(R.id.iv_start_up)

/**
 * 答题首页
 */
class AnswerHomeFragment : BaseVmDbFragment<AnswerHomeViewModel, FramentAnswerHomeBinding>(),
    RetryListener {
    
    // The sign-in, task and rank popups are built on first use and re-shown afterwards, and so are
    // the security and withdraw-way popups below. The limited-activity, result and energy popups
    // are rebuilt on every show, and their fields only keep the latest instance so it can be
    // dismissed.
    private var signInDialog: BasePopupView? = null //签到弹窗
    private var energyOverDialog: BasePopupView? = null //能量不足弹窗
    private var limitedActivityDialog: BasePopupView? = null //限时活动弹窗
    private var answerResultDialog: BasePopupView? = null //闯关结果弹窗
    private var gameTaskDialog: BasePopupView? = null //任务弹窗
    private var rankDialog: BasePopupView? = null //排行榜弹窗
    // Latest home payload, replaced by every answerHomeLiveData emission and null after a response
    // without data. Null stops handleHomeState, the later steps of onPageShown, and the music work
    // in onResume and onPause.
    private var homeResult: AnswerHomeBean.Result? = null
    private var cgCountDownTimer: CountDownTimer? = null //闯关时间
    // Seconds left on the sjjsb countdown. It is taken from cgingInfo only when bmCgStatus is 2,
    // and the live timer lowers it by one per tick, so it only runs down while that timer runs.
    internal var sjjsbTime = 0
    private var liveCountDownTimer: CountDownTimer? = null //下次能量领取时间
    // Milliseconds left on the next-energy countdown, rewritten on each tick so resumeCountdown
    // can restart from that point. The local of the same name in handleHomeState is in seconds and
    // hides this field there.
    internal var nextLiveTime = 0L //下次能量领取时间
    // Runs for cgadopt seconds. It does nothing per tick, and the gpNoWithdraw visibility comes
    // from cgadopt in handleHomeState, not from this timer.
    private var adoptCountDownTimer: CountDownTimer? = null
    // Each AnimManager is built on its first use from the view passed in at that time and reused
    // afterwards; pauseAllAnims pauses all three together.
    private var coinAnimManager: AnimManager? = null
    private var yuanAnimator: Animator? = null
    private var redAnimManager: AnimManager? = null
    private var giftAnimManager: AnimManager? = null
    // Set after the first successful home response, so the first status-popup check and the
    // task-list load run once per fragment instance. onCreateView does not reset it.
    private var initialized = false
    // Makes onPageShown request the home and sign-in data only once per view creation;
    // onCreateView clears it.
    private var dataLoaded = false
    // Set when the first status check opened a popup instead of loading tasks. The
    // limited-activity confirm or the result popup's closing callback then loads the task list
    // once and clears it.
    private var shouldRefreshTask = false
    // Set by the challenge timer's onFinish. The next successful home response whose remainingTime
    // is 0 or less clears it and reacts; while the time is still positive it stays set.
    internal var waitingCountdownEnd = false
    private var firstResume = true //第一次resume
    private var refreshOnResume = false //当存在跳转页面的时候，需要在resume的时候刷新页面
    // Lets handleHomeState start background music only on the first response with data after each
    // view creation.
    private var firstBind = true


    private var securityDialog: BasePopupView? = null
    private var selectWithdrawDialog: BasePopupView? = null

    override fun layoutId(): Int = R.layout.frament_answer_home

    // Sizes the status-bar placeholder, shows the music icon from the stored preference (on by
    // default), wires the clicks and loads the rotating animator. The animator must exist before a
    // home response reaches setYuanTipAnim.
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.includeRoot.root.setBackgroundColor(Color.WHITE)
        setStatusBarImmersive()
        mDatabind.includeHomeTopBar.ivMusic.setImageResource(
            if (SpUtils.getBoolean("KEY_OPEN_ANSWER_MUSIC", true)) {
                R.mipmap.icon_open_vioce
            } else {
                R.mipmap.icon_close_vioce
            }
        )
        initEvents()
        initYuanAnimator()
    }

    // Puts the rank click handler and this fragment into the binding so layout expressions can
    // call back into them.
    override fun initData() {
        mDatabind.apply {
            clickHandler = RankClickHandler()
            fragment = this@AnswerHomeFragment
        }
    }

    // Resets the per-view flags before the base class inflates. A recreated view therefore reloads
    // its data, treats its next resume as the first one, and starts music on its first bound
    // response.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dataLoaded = false
        firstResume = true
        firstBind = true
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    // Cancels the three countdowns so their ticks and finish reloads stop with the view, and drops
    // the animator, which targets a view of this binding.
    override fun onDestroyView() {
        cancelCgTimer()
        cancelLiveTimer()
        cancelAdoptTimer()
        yuanAnimator?.cancel()
        yuanAnimator = null
        super.onDestroyView()
    }

    // Registers every observer with this fragment as owner. Most handlers check isFragmentGone
    // before touching views, because results can arrive after the view is gone.
    override fun createObserver() {
        // Every home response, success or failure, stops the pull-to-refresh spinner, goes into
        // the binding and replaces homeResult before handleHomeState draws it.
        mViewModel.answerHomeLiveData.observe(this) { response ->
            mDatabind.refreshLayout.isRefreshing = false
            mDatabind.response = response
            homeResult = response?.data
            handleHomeState(response)
        }

        // On "1" the limited-activity popup closes and bmCgStatus is set to 2 locally right away.
        // startGiftAnim's finish callback then routes to AnswerQYActivity without waiting for the
        // reloaded home data.
        mViewModel.signupStatus.observe(this) { isBmPopupShow ->
            if (!isFragmentGone() && isBmPopupShow == "1") {
                limitedActivityDialog?.dismiss()
                homeResult?.bmCgStatus = 2
                loadHomeData()
                startGiftAnim(mDatabind.includeHomeTopBar.ivStart)
            }
        }

        // Shows the sign-in popup when the list is not marked finished and today's entry is not
        // signed. A missing or empty daily_gold list, or no entry with is_today, also counts as
        // not signed. For example, today's entry with is_signed 0 shows the popup and 1 does not.
        mViewModel.signInList.observe(this) { result ->
            if (!isFragmentGone() && result != null && result.signed_finish != true) {
                val todaySignIn = result.daily_gold?.filter { it.is_today == true }
                val isSignedToday =
                    todaySignIn != null && todaySignIn.isNotEmpty() && todaySignIn[0].is_signed == 1
                if (!isSignedToday) {
                    showSignInDialog(result.daily_gold)
                }
            }
        }

        // A non-null sign-in result closes the popup, reloads the home data, scrolls to the top
        // and plays the red animation from ivStart. A null result shows the failure toast.
        mViewModel.signInResult.observe(this) { result ->
            if (!isFragmentGone() && result != null) {
                signInDialog?.dismiss()
                loadHomeData()
                mDatabind.nestedScrollView.smoothScrollTo(0, 0)
                setupRedAnim(mDatabind.ivStart)
            } else {
                ToastHelper.showToast("签到失败！")
            }
        }

        // 滚动播报
        mViewModel.rollingList.observe(this) { result ->
            if (!isFragmentGone() && result != null) {
                mDatabind.vfRollingInfo.let {
                    showRollingInfo(result)
                }
            }
        }

        // 观察答题结果
        mViewModel.qyResult.observe(this) { result ->
            if (!isFragmentGone() && result != null) {
                // bm_cg_status 2 opens the result popup as type 0 and 5 opens it as type 1. Any
                // other value opens nothing.
                when (result.bm_cg_status) {
                    2 -> {
                        showChallengeResultDialog(0)
                    }

                    5 -> {
                        showChallengeResultDialog(1)
                    }
                }
            }
        }

        // 支付宝授权
        mViewModel.alipayAuth.observe(this) { result ->
            if (!isFragmentGone() && result != null && activity != null) {
                // Passes the auth string, or an empty one when it is null, to AliAuthHelper. The
                // first callback's value goes to bindAlipay as the third argument after two empty
                // strings, and the second callback does nothing.
                AliAuthHelper.authenticate(activity!!, result.auth_str ?: "", {
                    mViewModel.bindAlipay("", "", it)
                }, {})
            }
        }

        // 免费领能量结果观察者
        mViewModel.takeLives.observe(this) { result ->
            energyOverDialog?.dismiss()
            // The energy popup closes on any emission. Only a non-null result writes the new lives
            // count at once, reloads the home data and plays the coin animation.
            if (result != null) {
                mDatabind.includeHomeTopBar.tvLives.text = "${result.lives}"
                loadHomeData()
                setupCoinAnim(mDatabind.ivStart)
                ToastHelper.showToast("免费领能量成功")
            }
        }

        // The withdraw-way popup closes whatever the outcome. True also shows the success text and
        // hides gpNoWithdraw.
        mViewModel.withdrawResult.observe(this) { result ->
            if (!isFragmentGone()) {
                selectWithdrawDialog?.dismiss()

                if (result) {
                    val successContent = getString(R.string.apply_withdraw_success)
                    ToastHelper.showToast(successContent)
                    mDatabind.gpNoWithdraw.gone()
                }
            }
        }

        // On true, the security popup closes and the withdraw-way popup opens. The local
        // bind_phone change makes the result popup's withdraw option skip verification from then
        // on; false does nothing.
        mViewModel.bindMobileResult.observe(this) { result ->
            if (result) {
                // 手机核验验证成功后，标记为已绑定
                homeResult?.bind_phone = true
                securityDialog?.dismiss()
                showSelectWithdrawWayDialog()
            }
        }

        // A true refreshAnswerEvent from the shared app view model requests both the challenge
        // result and the home data.
        appViewModel.refreshAnswerEvent.observeInFragment(this) {
            if (it == true) {
                mViewModel.loadAnswerResult()
                loadHomeData()
            }
        }
    }


    // Most clicks go through setThrottleClick. The start button uses a plain listener and relies
    // on ClickUtils.isClickAllowed inside onStartClick.
    private fun initEvents() {
        mDatabind.includeHomeTopBar.ivSwitchBg.setThrottleClick {
            // Flips the stored music flag (default on) and applies it right away.
            val open = !SpUtils.getBoolean("KEY_OPEN_ANSWER_MUSIC", true)
            SpUtils.put("KEY_OPEN_ANSWER_MUSIC", open)
            updateMusicState(open)
        }
        mDatabind.includeHomeTopBar.stvRule.setThrottleClick {
            // Opens the rules link in WebActivity with a see-through title bar. A null or empty
            // link shows a toast instead.
            val webUrl = homeResult?.getCtivity_rules_link()
            if (!TextUtils.isEmpty(webUrl)) {
                val intent = Intent(context, WebActivity::class.java)
                val bundle = bundleOf(
                    "web_url" to webUrl,
                    "web_titlebar_bg_is_alpha" to true,
                )
                intent.putExtras(bundle)
                startActivity(intent)
            } else {
                ToastHelper.showToast("暂无链接")
            }
        }
        mDatabind.btnStart.setOnClickListener {
            onStartClick()
        }
        mDatabind.refreshLayout.setOnRefreshListener {
            refreshHome()
        }
        mDatabind.includeHomeTopBar.toTxIv.setThrottleClick {
            // Marks the page so onResume reloads the home data when the user returns from the
            // wallet screen.
            refreshOnResume = true
            EventReporter.instance.reportEvent(CommonApp.appId, "43_cdyb_mdsj")
            BaseReplaceFragmentActivity.startFragment(
                UserWalletFragment(),
                activity
            )
        }
        mDatabind.lavUnWithdraw.setThrottleClick {
            EventReporter.instance.reportEvent(CommonApp.appId, "qytxpopup_show")
            // Reopens the result popup as type 0 with whatever qyResult holds at that moment.
            showChallengeResultDialog(0)
        }
        mDatabind.lavTask.setThrottleClick {
            // The first task tap stores the guide flag and hides the lookup hint, so
            // updateTaskGuide stops showing it.
            if (!SpUtils.getBoolean("KEY_ANSWER_TASK_GUIDE", false)) {
                SpUtils.put("KEY_ANSWER_TASK_GUIDE", true)
                mDatabind.lavTaskLookup.gone()
            }
            EventReporter.instance.reportEvent(CommonApp.appId, "44_cdyb_mdsj")
            showGameTaskDialog()
        }
    }

    /**
     * 开始答题：先处理闯关状态弹框，未处理时播放开始动画并进入答题
     */
    fun onStartAnswer() {
        // When handleCgState opened a popup or requested a result, the start animation is skipped.
        // Otherwise the gift animation runs, and its finish callback decides where to go.
        if (handleCgState()) return
        startGiftAnim(mDatabind.includeHomeTopBar.ivStart)
    }


    // Bound into the layout in initData. Each click is rate-limited by isRetryAllowed before it
    // reports the event and shows the rank popup.
    inner class RankClickHandler {
        fun onClick() {
            if (!ClickUtils.isRetryAllowed()) return
            EventReporter.instance.reportEvent(CommonApp.appId, "45_cdyb_mdsj")
            showRankDialog()
        }
    }

    // Requests the home data. The response comes back through answerHomeLiveData to
    // handleHomeState, which rebuilds the timers and the layout.
    internal fun loadHomeData() {
        mViewModel.loadAnswerHome()
    }

    // Runs when the page becomes visible. The first call after a view is created requests the home
    // and sign-in data; the steps after that need homeResult, so on that first call they wait for
    // handleHomeState.
    private fun onPageShown() {
        EventReporter.instance.onPageStart(null, "cghomepage_view")
        EventReporter.instance.reportEvent(CommonApp.appId, "cgpg_ready")
        if (!dataLoaded) {
            loadHomeData()
            mViewModel.loadSignInList()
            dataLoaded = true
        }

        // Until the first home data arrives, flipping, status popups and music are left to
        // handleHomeState.
        if (homeResult == null) return
        if (!mDatabind.vfRollingInfo.isFlipping) {
            mDatabind.vfRollingInfo.startFlipping()
        }
        handleCgState()
        SoundManager.playBackgroundMusic()
    }

    // Schedules a 4 s fallback that stops the spinner in case no response arrives. The observer
    // normally clears it first.
    private fun refreshHome() {
        mDatabind.root.postDelayed({
            stopRefreshing()
        }, 4000L)
        loadHomeData()
    }

    private fun stopRefreshing() {
        if (!isFragmentGone()) {
            mDatabind.refreshLayout.isRefreshing = false
        }
    }

    // Draws a home response. It skips everything when the view is gone or there is no data, starts
    // music on the first bound response, and only for Status.SUCCESS updates flags, timers and the
    // layout for the current status. A failed response leaves the previous layout as it was.
    private fun handleHomeState(
        response: ApiResponse<AnswerHomeBean.Result>?,
    ) {
        if (isFragmentGone()) return
        if (homeResult == null) return
        
        // 首次绑定状态时播放背景音乐
        if (firstBind) {
            SoundManager.playBackgroundMusic()
            firstBind = false
        }

        if (response?.status == Status.SUCCESS) {
            val bmCgStatus = homeResult?.bmCgStatus ?: 0

            // Any status other than 3 clears the flag again, so handleCgState can request the
            // status-3 result the next time status 3 appears.
            if (bmCgStatus != 3) {
                SpUtils.put("KEY_IS_SHOW_THIRD_ANSWER_RESULT_DIALOG", false)
            }

            // On the first successful response the status check runs. If it handled something, the
            // task-list load waits for that popup's confirm or closing callback through
            // shouldRefreshTask.
            if (!initialized) {
                if (!handleCgState()) {
                    mViewModel.loadGameTaskList("1")
                } else {
                    shouldRefreshTask = true
                }
                initialized = true
            }
            // 更新任务提示状态
            updateTaskGuide()

            // 处理 bmCgStatus
            if (bmCgStatus == 3 || bmCgStatus == 4) {
                mDatabind.vfRollingInfo.gone()
            } else {
                // For every status except 3 and 4, each response fetches a fresh broadcast list,
                // and its observer rebuilds the flipper.
                mViewModel.loadRollingList()
                mDatabind.vfRollingInfo.visible()
            }
            val cgTime = homeResult?.cgingInfo?.remainingTime ?: 0
            // The challenge timer ran out and the server now reports no time left. With status 3
            // the flag is set and the result requested, so handleCgState will not request it a
            // second time; any other status goes back through handleCgState.
            if (cgTime <= 0 && waitingCountdownEnd) {
                waitingCountdownEnd = false
                if ((homeResult?.bmCgStatus ?: 0) == 3) {
                    SpUtils.put("KEY_IS_SHOW_THIRD_ANSWER_RESULT_DIALOG", true)
                    mViewModel.loadAnswerResult()
                } else {
                    handleCgState()
                }
            }
            val lives = homeResult?.live?.lives
            val nextLiveTime = homeResult?.live?.next_live_time
            val sjjsbTime = homeResult?.cgingInfo?.sjjsb_time
            mDatabind.includeHomeTopBar.tvLives.text = "$lives"
            mDatabind.includeHomeTopBar.tvWithdraw.text = "¥${homeResult?.withdrawalLimit}"
            // next_live_time is in seconds here, the same unit the live timer passes to formatMs
            // on each tick. A value of -1 shows the fixed "full" label instead of a time.
            mDatabind.includeHomeTopBar.tvNextLiveTime.text = if (nextLiveTime == -1) "已满" else {
                TimeUtils.formatMs(nextLiveTime?.toLong())
            }

            // sjjsbTime and the llAdopt visibility are refreshed only in status 2; in other
            // statuses both keep their last values.
            if (bmCgStatus == 2) {
                mDatabind.includeHomeTopBar.llAdopt.isVisible = (sjjsbTime ?: 0) > 0
                this.sjjsbTime = sjjsbTime ?: 0
            }


            // Seconds become milliseconds for the timer, so 90 starts a 90000 ms countdown. A
            // value of -1, 0 or missing cancels any running live timer.
            if (nextLiveTime != -1 && (nextLiveTime ?: 0) > 0) {
                val ms = nextLiveTime?.times(1000L) ?: 0L
                startLiveTimer(ms, (sjjsbTime ?: 0) > 0)
            } else {
                cancelLiveTimer()
            }
            // A positive cgadopt shows gpNoWithdraw and starts the adopt timer with seconds turned
            // into milliseconds; 0 or a missing value hides the group.
            val adoptSeconds = homeResult?.cgadopt ?: 0
            mDatabind.gpNoWithdraw.isVisible = adoptSeconds > 0
            if (adoptSeconds > 0) {
                startAdoptTimer(adoptSeconds * 1000L)
            }
            // Statuses 1, 3 and 4 share the start layout: a 36 dp top margin on the start image,
            // the start image on the button, the progress strip hidden and the notice shown. Only
            // the named margin is written here and in status 2, so the other margin keeps the
            // value it already had.
            if (bmCgStatus == 3 ||
                bmCgStatus == 4 ||
                bmCgStatus == 1
            ) {
                iv_start_up.layoutParams =
                    (iv_start_up.layoutParams as ConstraintLayout.LayoutParams).apply {
                        topMargin = DpUtils.dp(36)
                    }
                mDatabind.apply {
                    btnStart.setImageResource(R.mipmap.btn_start_up)
                    includePassProgressBar.root.gone()
                    tvNoticeInfo.visible()
                }
            }
            when (bmCgStatus) {
                1 -> {
                    // Status 1 shows the spinning yuan tip together with the sign-up notice.
                    setYuanTipAnim(true)
                    mDatabind.tvNoticeInfo.text =
                        Html.fromHtml(
                            "报名闯关，最高可得<font color='#F0393A'>1000元</font>",
                            Html.FROM_HTML_MODE_LEGACY
                        )
                }

                // Status 2 shows the progress strip. cgNum drives the bar and the "cgNum/1000"
                // label, so 250 shows "250/1000". The remaining time is drawn once here, and the
                // challenge timer then redraws it each second.
                2 -> {
                    iv_start_up.layoutParams =
                        (iv_start_up.layoutParams as ConstraintLayout.LayoutParams).apply {
                            bottomMargin = DpUtils.dp(25)
                        }
                    setYuanTipAnim(true)
                    mDatabind.btnStart.setImageResource(R.mipmap.btn_continue_pass)
                    mDatabind.includePassProgressBar.root.visible()
                    mDatabind.tvNoticeInfo.gone()

                    val cgingInfo = homeResult?.cgingInfo
                    mDatabind.includePassProgressBar.progressBar.progress = cgingInfo?.cgNum ?: 0
                    mDatabind.includePassProgressBar.tvTime.text = Html.fromHtml(
                        "剩余时间:<font color='#F0393A'>${
                            TimeUtils.formatDhms(
                                cgingInfo?.remainingTime?.toLong()
                            )
                        }</font>",
                        Html.FROM_HTML_MODE_LEGACY
                    )
                    mDatabind.includePassProgressBar.tvCgNum.text =
                        "${cgingInfo?.cgNum.toString()}/1000"

                    // `?:` binds tighter than `>`, so this reads (remainingTime ?: 0) > 0. For
                    // example, 3600 s starts a 3,600,000 ms timer.
                    if (cgingInfo?.remainingTime ?: 0 > 0) {
                        startCgTimer(cgingInfo?.remainingTime?.times(1000L) ?: 0L)
                    }

                    mDatabind.includePassProgressBar.tvHint.text = Html.fromHtml(
                        "已闯:<font color='#F0393A'>${cgingInfo?.cgNum}关</font>",
                        Html.FROM_HTML_MODE_LEGACY
                    )
                }

                // When drawRule.money parses above zero, the notice shows num and money.
                // Otherwise, including a missing money read as "0", it shows routine_money. For
                // example, money "5.0" with num 10 gives the levels text, and "0" gives the
                // routine text.
                3 -> {
                    setYuanTipAnim(false)
                    val drawRule = homeResult?.drawRule
                    mDatabind.tvNoticeInfo.text =
                        (if ((drawRule?.money ?: "0")
                                .toFloat() > 0
                                .toFloat()
                        ) (Html.fromHtml(
                            "再闯<font color='#F0393A'>${drawRule?.num}关，</font>即可提现<font color='#F0393A'>" + drawRule?.money + "元</font>",
                            Html.FROM_HTML_MODE_LEGACY
                        )) else Html.fromHtml(
                            "再赚<font color='#F0393A'>" + drawRule?.routine_money + "</font>元，即可提现",
                            Html.FROM_HTML_MODE_LEGACY
                        ))
                }

                // Status 4 hides the yuan tip and always uses the routine_money notice.
                4 -> {
                    setYuanTipAnim(false)
                    val drawRule = homeResult?.drawRule
                    mDatabind.tvNoticeInfo.text =
                        Html.fromHtml(
                            "再赚<font color='#F0393A'>" + drawRule?.routine_money + "</font>元，即可提现",
                            Html.FROM_HTML_MODE_LEGACY
                        )
                }

                else -> {}
            }
        }
    }


    // Rebuilds the flipper from scratch, two items per vertical page: 5 items give 3 pages (2, 2,
    // 1) and 4 items give 2. An empty list leaves the flipper cleared and stopped.
    private fun showRollingInfo(result: AnswerRollingBean.Result) {
        // 清空旧的数据
        mDatabind.vfRollingInfo.removeAllViews()
        if (mDatabind.vfRollingInfo.isFlipping)
            mDatabind.vfRollingInfo.stopFlipping()

        if (result.broadcastList?.isEmpty() == true) return

        val itemCount = result.broadcastList?.size ?: 0
        // 计算需要创建的 LinearLayout 数量
        val linearLayoutCount = if (itemCount % 2 == 1) {
            (itemCount / 2) + 1
        } else {
            itemCount / 2
        }

        for (i in 0 until linearLayoutCount) {
            val linearLayout = LinearLayout(context)
            linearLayout.orientation = LinearLayout.VERTICAL

            // One params object is shared by the rows of a page, and each row gets an 8 dp top
            // margin.
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = DpUtils.dp(8)
            }

            // 添加两个 ItemRollingInfoBinding 布局
            for (j in 0 until 2) {
                // Page i holds items 2i and 2i+1. The second slot stays empty on the last page
                // when the count is odd.
                val index = i * 2 + j
                if (index < itemCount) {
                    // Each row is inflated without a parent and receives its broadcast item
                    // through data binding.
                    val itemBinding = ItemRollingInfoBinding.inflate(layoutInflater).apply {
                        item = result.broadcastList?.get(index)
                    }
                    linearLayout.addView(itemBinding.root, layoutParams)
                }
            }
            // 将 LinearLayout 添加到 ViewFlipper
            mDatabind.vfRollingInfo.addView(linearLayout)
        }
        mDatabind.vfRollingInfo.startFlipping()
    }

    // With immersive true, flStatusBar is sized to the status bar height. setUserVisibleHint
    // passes false, which only reapplies the ImmersionBar colour and font settings.
    private fun setStatusBarImmersive(immersive: Boolean = true) {
        if (immersive) {
            ViewHeightSetter.setViewHeight(
                mDatabind.flStatusBar,
                ScreenUtils.getStatusBarHeight(activity)
            )
        }
        ImmersionBar.with(this).run {
            transparentStatusBar()
            fullScreen(false)
            keyboardEnable(false)
            statusBarDarkFont(true)
            statusBarColor("#ffffff")
            navigationBarColor("#ffffff")
            init()
        }
    }

    // Loads the endless rotation animator and targets tvThousandsYuanTip. It is started or paused
    // only through setYuanTipAnim.
    private fun initYuanAnimator() {
        yuanAnimator =
            AnimatorInflater.loadAnimator(context, R.animator.repeat_infinite_rotate_y_10_dp)
        yuanAnimator?.setTarget(mDatabind.tvThousandsYuanTip)
    }

    /**
     * 特殊处理不同状态弹框
     * @return 是否已处理
     */
    private fun handleCgState(): Boolean {
        // Status 1 is always handled: with a positive bm_count the result is requested, and its
        // observer opens the popup for result status 2 or 5; otherwise the limited-activity popup
        // opens. Status 3 is handled only while the flag is false and sets it, so a second call
        // returns false. Any other status, or a null homeResult, returns false.
        val bmCgStatus = homeResult?.bmCgStatus ?: 0
        if (homeResult != null && bmCgStatus == 1) {
            if ((homeResult?.bm_count ?: 0) > 0) {
                mViewModel.loadAnswerResult()
            } else {
                EventReporter.instance.reportEvent(CommonApp.appId, "cgpg_qycgpopup_show")
                showLimitedActivityDialog()
            }
            return true
        }
        // 状态为3且尚未弹过结果弹框时请求闯关结果
        if (bmCgStatus == 3 &&
            !SpUtils.getBoolean("KEY_IS_SHOW_THIRD_ANSWER_RESULT_DIALOG", false)
        ) {
            mViewModel.loadAnswerResult()
            SpUtils.put("KEY_IS_SHOW_THIRD_ANSWER_RESULT_DIALOG", true)
            return true
        }
        return false
    }

    // The lookup hint shows until the task-guide flag is stored. When is_task_tip is true, the
    // take-award hint replaces it.
    private fun updateTaskGuide() {
        if (isFragmentGone()) return
        if (!SpUtils.getBoolean("KEY_ANSWER_TASK_GUIDE", false)) {
            mDatabind.lavTaskLookup.visible()
        }
        if (homeResult?.is_task_tip == true) {
            mDatabind.lavTaskTakeAward.visible()
            mDatabind.lavTaskLookup.gone()
        } else {
            mDatabind.lavTaskTakeAward.gone()
        }
    }

    // Plays or pauses the background music and matches the icon. It does not store the preference;
    // the callers do that.
    private fun updateMusicState(open: Boolean) {
        if (open) {
            SoundManager.playBackgroundMusic()
            mDatabind.includeHomeTopBar.ivMusic.setImageResource(R.mipmap.icon_open_vioce)
        } else {
            SoundManager.pauseBackgroundMusic()
            mDatabind.includeHomeTopBar.ivMusic.setImageResource(
                R.mipmap.icon_close_vioce
            )
        }
    }

    // Sets the status-3 flag first, so handleCgState inside onStartAnswer skips the status-3
    // request and a status-3 tap goes straight to the animation. Status 1 still opens its popup.
    private fun onStartClick() {
        if (!ClickUtils.isClickAllowed()) return

        SpUtils.put("KEY_IS_SHOW_THIRD_ANSWER_RESULT_DIALOG", true)
        EventReporter.instance.reportEvent(CommonApp.appId, "46_cdyb_mdsj")
        onStartAnswer()
    }

    /**
     * 暂停所有动画
     */
    private fun pauseAllAnims() {
        // Runs 2 s after a coin or red run ends. Managers that were never built are skipped by the
        // null checks.
        redAnimManager?.pause()
        giftAnimManager?.pause()
        coinAnimManager?.pause()
    }

    // Restarts the next-energy countdown with one-second ticks. Each tick stores the remaining ms
    // and shows it in seconds; on finish, the home data is reloaded to pick up the new energy and
    // the next timer.
    private fun startLiveTimer(ms: Long, hasSjjsbTime: Boolean) {
        // Cancelling first keeps only one live timer, since each successful home response can call
        // this again.
        cancelLiveTimer()
        nextLiveTime = ms
        liveCountDownTimer = object : CountDownTimer(ms, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                if (isFragmentGone()) return
                nextLiveTime = millisUntilFinished
                mDatabind.includeHomeTopBar.tvNextLiveTime.text =
                    TimeUtils.formatMs(millisUntilFinished / 1000)
                // Each tick counts as one second of sjjsbTime. For example, 3 hides llAdopt on the
                // third tick.
                if (hasSjjsbTime && sjjsbTime > 0) {
                    sjjsbTime--
                    if (sjjsbTime <= 0) {
                        mDatabind.includeHomeTopBar.llAdopt.gone()
                    }
                }
            }

            override fun onFinish() {
                cancelLiveTimer()
                loadHomeData()
            }
        }
        liveCountDownTimer?.start()
    }

    internal fun cancelLiveTimer() {
        liveCountDownTimer?.cancel()
    }

    /**
     * Starts the live countdown again from the time it had left (nextLiveTime, kept on every tick);
     * with no time left there is nothing to resume.
     */
    internal fun resumeCountdown() {
        if (nextLiveTime > 0) startLiveTimer(nextLiveTime, sjjsbTime > 0)
    }

    // Cancels any earlier adopt timer, then starts one that does no work on ticks and only cancels
    // itself on finish.
    private fun startAdoptTimer(ms: Long) {
        cancelAdoptTimer()
        adoptCountDownTimer = object : CountDownTimer(ms, 1000L) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                cancelAdoptTimer()
            }
        }
        adoptCountDownTimer?.start()
    }

    internal fun cancelAdoptTimer() {
        adoptCountDownTimer?.cancel()
    }

    // Counts the challenge time down with one-second ticks and redraws the strip text. On finish
    // it sets waitingCountdownEnd and reloads, so handleHomeState can react once the server
    // reports no time left.
    private fun startCgTimer(ms: Long) {
        cancelCgTimer()
        cgCountDownTimer = object : CountDownTimer(ms, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                if (isFragmentGone()) return
                mDatabind.includePassProgressBar.tvTime.text =
                    Html.fromHtml(
                        "剩余时间:<font color='#F0393A'>${
                            TimeUtils.formatDhms(
                                millisUntilFinished / 1000
                            )
                        }</font>",
                        Html.FROM_HTML_MODE_LEGACY
                    )
            }

            override fun onFinish() {
                cancelCgTimer()
                waitingCountdownEnd = true
                loadHomeData()
            }
        }
        cgCountDownTimer?.start()
    }


    internal fun cancelCgTimer() {
        cgCountDownTimer?.cancel()
    }

    private fun startCoinAnim() {
        if (isFragmentGone()) return
        coinAnimManager?.start()
    }

    // Posts through MainThreadUtils, so the run fires later; startRedAnim checks isFragmentGone at
    // that moment.
    private fun scheduleRedAnim(delayMs: Long) {
        MainThreadUtils.postDelayed({ startRedAnim() }, delayMs)
    }

    // Builds the coin animation once from the first view passed, with ivStart as container. Each
    // call starts one coin run and then red runs at 100 to 400 ms, which only play if
    // redAnimManager was already built.
    private fun setupCoinAnim(animImageView: View?) {
        if (isFragmentGone() || animImageView == null) return
        if (activity == null) return
        if (coinAnimManager == null) {
            coinAnimManager = AnimManager.Builder()
                .setActivity(activity!!)
                .setModule(AnimManager.AnimModule.SMALL).setView(animImageView)
                .setContainer(mDatabind.includeHomeTopBar.ivStart)
                .setListener(object : AnimManager.Listener {
                    override fun onStart(animManager: AnimManager?) {

                    }

                    // Pauses all three animations 2 s after this run ends.
                    override fun onFinish(animManager: AnimManager?) {
                        MainThreadUtils.postDelayed({ pauseAllAnims() }, 2000L)
                    }
                })
                .setTag("").setDuration(1000L).build()
        }
        startCoinAnim()
        scheduleRedAnimLater(100L)
        scheduleRedAnimLater(200L)
        scheduleRedAnimLater(300L)
        scheduleRedAnimLater(400L)
    }

    private fun scheduleRedAnimLater(delayMs: Long) {
        MainThreadUtils.postDelayed({
            startRedAnim()
        }, delayMs)
    }

    // Follows the pattern of setupCoinAnim with tvHint as container: one red run now and four more
    // posted at 100 ms steps up to 400 ms.
    private fun setupRedAnim(animImageView: View?) {
        if (isFragmentGone() || animImageView == null) return
        if (activity == null) return
        if (redAnimManager == null) {
            redAnimManager = AnimManager.Builder()
                .setActivity(activity!!)
                .setModule(AnimManager.AnimModule.SMALL).setView(animImageView)
                .setContainer(mDatabind.includeHomeTopBar.tvHint)
                .setListener(object : AnimManager.Listener {
                    override fun onStart(animManager: AnimManager?) {

                    }

                    override fun onFinish(animManager: AnimManager?) {
                        MainThreadUtils.postDelayed({ pauseAllAnims() }, 2000L)
                    }
                })
                .setTag("red").setDuration(1000L).build()
        }
        startRedAnim()
        scheduleRedAnim(100L)
        scheduleRedAnim(200L)
        scheduleRedAnim(300L)
        scheduleRedAnim(400L)
    }

    // Starts the animator only when it is not running and pauses it only when it is, alongside
    // showing or hiding the tip.
    private fun setYuanTipAnim(visible: Boolean) {
        if (visible) {
            mDatabind.tvThousandsYuanTip.visible()
            if (yuanAnimator?.isRunning == false) {
                yuanAnimator?.start()
            }
        } else {
            mDatabind.tvThousandsYuanTip.gone()
            if (yuanAnimator?.isRunning == true) {
                yuanAnimator?.pause()
            }
        }
    }

    private fun startRedAnim() {
        if (isFragmentGone()) return
        redAnimManager?.start()
    }

    // Rate-limited by isAdClickAllowed. The manager is built once with ivGift as container. Its
    // finish callback sends status 2 to AnswerQYActivity; otherwise positive lives open
    // AnswerIdiomNewFragment, and no lives open the energy popup or a toast. Each route that
    // leaves the page sets refreshOnResume.
    private fun startGiftAnim(giftImageView: View?) {
        if (!ClickUtils.isAdClickAllowed()) return
        if (giftImageView == null) return
        if (activity == null) return
        if (giftAnimManager == null) {
            giftAnimManager = AnimManager.Builder()
                .setActivity(activity!!)
                .setDuration(600L)
                .setModule(AnimManager.AnimModule.SMALL)
                .setView(giftImageView)
                .setContainer(mDatabind.ivGift)
                .setListener(object : AnimManager.Listener {
                    override fun onStart(animManager: AnimManager?) {
                    }

                    override fun onFinish(animManager: AnimManager?) {
                        giftAnimManager?.pause()
                        // homeResult is read when the run finishes, so a local status change made
                        // meanwhile by signupStatus applies here.
                        val isQycg =
                            homeResult?.bmCgStatus != null && homeResult?.bmCgStatus == 2
                        if (!isQycg) {
                            val lives = homeResult?.live?.lives ?: 0
                            if (lives <= 0) {
                                // video_day_num decides between the toast and the energy popup;
                                // the popup itself reads free_power_num.
                                val freePowerNum = homeResult?.live?.video_day_num ?: 0
                                if (freePowerNum <= 0) {
                                    ToastHelper.showToast("可领取的体力值已领取完毕！")
                                } else {
                                    showEnergyOverDialog()
                                }
                            } else {
                                refreshOnResume = true
                                if (homeResult?.bmCgStatus != null && homeResult?.bmCgStatus == 2) {
                                    EventReporter.instance.reportEvent(
                                        CommonApp.appId,
                                        "cgpg_qycganswer_ready"
                                    )
                                }
                                if ((homeResult?.bmCgStatus
                                        ?: 0) == 2
                                ) startActivity(
                                    Intent(
                                        activity,
                                        AnswerQYActivity::class.java
                                    )
                                ) else BaseReplaceFragmentActivity.startFragment(
                                    AnswerIdiomNewFragment(),
                                    activity
                                )
                            }
                        } else {
                            refreshOnResume = true

                            if (homeResult?.bmCgStatus != null && homeResult?.bmCgStatus == 2) {
                                EventReporter.instance.reportEvent(
                                    CommonApp.appId,
                                    "cgpg_qycganswer_ready"
                                )
                            }
                            if ((homeResult?.bmCgStatus
                                    ?: 0) == 2
                            ) startActivity(
                                Intent(
                                    activity,
                                    AnswerQYActivity::class.java
                                )
                            ) else BaseReplaceFragmentActivity.startFragment(
                                AnswerIdiomNewFragment(),
                                activity
                            )
                        }
                    }
                })
                .setTag("animImgUrl").build()
        }
        giftAnimManager?.start()
    }

    /**
     * 显示签到弹框
     */
    private fun showSignInDialog(result: MutableList<AnswerSignInBean.Result.Daily_gold>?) {
        // The popup is built once with the first list it receives; later calls re-show that same
        // instance.
        if (activity == null) return
        EventReporter.instance.reportEvent(CommonApp.appId, "cgpg_signmoneypopup_show")
        if (signInDialog == null) {
            signInDialog = popupBuilder()
                .maxWidth(DeviceUtil.getScreenWidthPx(context) - DpUtils.dp(40))
                .asCustom(
                AnswerHomeSignInDialog(
                    activity!!,
                    mViewModel,
                    result,
                )
            )
        }
        signInDialog?.show()

    }

    /**
     * 显示限时活动弹框
     */
    private fun showLimitedActivityDialog() {
        // Rebuilt each time. Play signs up, and signupStatus then closes the popup. Cancel opens
        // the rules link or a toast. Confirm loads the deferred task list once.
        if (activity == null) return
        val builder = popupBuilder()
            .maxWidth(DeviceUtil.getScreenWidthPx(context))
        val dialog = LimitedActivityDialog(
            activity!!,
            object : LimitedActivityDialog.ActivityActionListener {
                override fun onPlay() {
                    EventReporter.instance.reportEvent(
                        CommonApp.appId,
                        "cgpg_qycgpopup_click"
                    )
                    mViewModel.signUpActivity()
                }

                override fun onCancel() {
                    // 点击规则链接跳转
                    val webUrl = homeResult?.getCtivity_rules_link()
                    if (!TextUtils.isEmpty(webUrl)) {
                        val intent = Intent(context, WebActivity::class.java)
                        val bundle = bundleOf(
                            "web_url" to webUrl,
                            "web_titlebar_bg_is_alpha" to true,
                        )
                        intent.putExtras(bundle)
                        activity?.startActivity(intent)
                    } else ToastHelper.showToast("暂无链接")
                }

                override fun onConfirm() {
                    if (shouldRefreshTask) {
                        mViewModel.loadGameTaskList("1")
                        shouldRefreshTask = false
                    }
                }

            }
        )
        builder.asCustom(dialog)
        limitedActivityDialog = dialog
        limitedActivityDialog?.show()
    }

    /**
     * 显示闯关结果弹框
     */
    private fun showChallengeResultDialog(type: Int) {
        // Replaces any showing result popup with a new one of the given type, built from the
        // current qyResult. Option 0 signs up. Option 1 opens verification when bind_phone is
        // false, and the withdraw-way popup otherwise, including when it is null. The trailing
        // lambda loads the deferred task list once.
        if (activity == null) return
        if (answerResultDialog?.isShow() == true) {
            answerResultDialog?.dismiss()
        }
        val builder = popupBuilder()
        val dialog = AnswerResultDialog(activity!!, type, mViewModel.qyResult.value, { option ->
            when (option) {
                0 -> {
                    mViewModel.signUpActivity()
                }

                1 -> {
                    EventReporter.instance.reportEvent(CommonApp.appId, "qytxpopup_click")
                    if (homeResult?.bind_phone == false) {
                        showSecurityDialog()
                    } else {
                        showSelectWithdrawWayDialog()
                    }
                }
            }
        }) {
            if (shouldRefreshTask) {
                mViewModel.loadGameTaskList("1")
                shouldRefreshTask = false
            }
        }
        builder.asCustom(dialog)
        answerResultDialog = dialog
        dialog.show()
    }

    /**
     * 显示任务弹窗
     */
    private fun showGameTaskDialog() {
        // Built once and re-shown. Its callbacks start answering (setting the status-3 flag first,
        // like onStartClick), open the wallet and reload on return, reload the home data and play
        // the red animation on true, and reload the task list.
        if (activity == null) return
        if (gameTaskDialog == null) {
            gameTaskDialog = XPopup.Builder(this.context)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .maxWidth(DeviceUtil.getScreenWidthPx(context))
                .asCustom(
                    GameTaskDialog(
                        activity!!, mViewModel, {
                            EventReporter.instance.reportEvent(
                                CommonApp.appId,
                                "cgtasklist_cgbutton_click"
                            )
                            SpUtils.put("KEY_IS_SHOW_THIRD_ANSWER_RESULT_DIALOG", true)
                            onStartAnswer()
                        }, {
                            refreshOnResume = true
                            BaseReplaceFragmentActivity.startFragment(
                                UserWalletFragment(),
                                activity
                            )
                        }, {
                            loadHomeData()
                            if (it) {
                                setupRedAnim(mDatabind.ivStart)
                            }
                        }, {
                            mViewModel.loadGameTaskList("1")
                        }
                    )
                )
        }
        gameTaskDialog?.show()
    }

    /**
     * 显示排行榜
     */
    private fun showRankDialog() {
        // Built once and re-shown, 40 dp narrower than the screen.
        if (activity == null) return
        if (rankDialog == null) {
            rankDialog = popupBuilder()
                .maxWidth(DeviceUtil.getScreenWidthPx(context) - DpUtils.dp(40))
                .asCustom(RankDialog(activity!!, mViewModel))
        }
        rankDialog?.show()
    }

    /**
     * 显示能量耗尽弹框
     */
    private fun showEnergyOverDialog() {
        // The popup is disabled unless free_power_num is above zero and free_power_num_admin
        // equals "1". For example, 2 with "1" enables it and 2 with "0" disables it. Its action
        // calls fetchTakeLives, whose observer closes it.
        if (activity == null) return
        if (energyOverDialog?.isShow() == true) energyOverDialog?.dismiss()
        val live = homeResult?.live
        val hasFreePower = (live?.free_power_num ?: 0) > 0
        val disabled = !(hasFreePower &&
                TextUtils.equals(live?.free_power_num_admin, "1"))
        val builder = popupBuilder()
            .maxWidth(DeviceUtil.getScreenWidthPx(context) - DpUtils.dp(40))
        val dialogPopup = EnergyOverDialog(
            activity!!,
            disabled,
            live?.video_num
        ) {
            mViewModel.fetchTakeLives()
        }
        builder.asCustom(dialogPopup)
        energyOverDialog = dialogPopup
        dialogPopup.show()
    }

    // After the first resume, a visible page with data restarts music and flipping. The first
    // resume while visible runs onPageShown, and a pending refreshOnResume reloads once.
    // firstResume is cleared only after these checks, so the first call never takes the first
    // branch.
    override fun onResume() {
        super.onResume()
        if (!firstResume && userVisibleHint && homeResult != null) {
            SoundManager.playBackgroundMusic()
            if (!mDatabind.vfRollingInfo.isFlipping)
                mDatabind.vfRollingInfo.startFlipping()
        }
        if (userVisibleHint && firstResume) {
            onPageShown()
        }

        if (firstResume) {
            firstResume = false
        }
        if (refreshOnResume) {
            loadHomeData()
            refreshOnResume = false
        }
    }

    // Ends the page report and pauses music only when data was loaded, matching the guard in
    // onResume.
    override fun onPause() {
        super.onPause()
        if (homeResult != null) {
            EventReporter.instance.onPageEnd(null, "cghomepage_view")
            SoundManager.pauseBackgroundMusic()
        }
    }

    // Becoming visible after the first resume reapplies the bar settings without resizing the
    // placeholder, restores music from the preference and runs onPageShown. Being hidden, or any
    // call before the first resume, pauses music, closes the limited-activity and sign-in popups
    // and ends the page report.
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if (!firstResume && isVisibleToUser) {
            setStatusBarImmersive(false)
            if (homeResult != null) {
                updateMusicState(
                    SpUtils.getBoolean(
                        "KEY_OPEN_ANSWER_MUSIC",
                        true
                    )
                )
            }
            onPageShown()
        } else {
            SoundManager.pauseBackgroundMusic()
            limitedActivityDialog?.dismiss()
            signInDialog?.dismiss()
            EventReporter.instance.onPageEnd(null, "cghomepage_view")
        }
    }

    // A retry from the error state reloads the home data, rate-limited by isRetryAllowed.
    override fun retry() {
        if (!ClickUtils.isRetryAllowed()) return
        loadHomeData()
    }

    /**
     * 安全验证弹窗
     */
    private fun showSecurityDialog() {
        // Built once, opening the keyboard with focus. Success comes back through
        // bindMobileResult, whose observer closes it and opens the withdraw-way popup.
        if (activity == null) return
        if (securityDialog == null) {
            securityDialog = popupBuilder()
                .autoOpenSoftInput(true)
                .isRequestFocus(true)
                .asCustom(
                    SecurityVerificationDialog(
                        activity!!,
                        mViewModel,
                    )
                )
        }
        securityDialog?.show()
    }

    /**
     * 选择提现方式弹窗
     */
    private fun showSelectWithdrawWayDialog() {
        // Built once, 40 dp narrower than the screen. Its outcome arrives through withdrawResult,
        // whose observer closes it.
        if (activity == null) return
        if (selectWithdrawDialog == null) {
            selectWithdrawDialog = popupBuilder()
                .maxWidth(DeviceUtil.getScreenWidthPx(context) - DpUtils.dp(40))
                .asCustom(
                    SelectWithdrawWayDialog(activity!!, mViewModel)
                )
        }
        selectWithdrawDialog?.show()
    }
}
