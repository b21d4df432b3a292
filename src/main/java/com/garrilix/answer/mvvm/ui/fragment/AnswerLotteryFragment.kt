/*
 * Runs a prize-wheel screen. Page info from the view model sets the draw button to one of three
 * states: cooldown countdown, ready, or no draws left. A click plays either a video ad or a reward
 * ad, and the draw only starts when the ad's EventBus event comes back (VideoAdEvent 1052, or
 * ContinueEvent 5000 with VIDEO_LOTTERY). The draw result is kept in resultBean and spins the
 * wheel; when the wheel stops, the award dialog opens, and its callbacks claim the reward, show a
 * retain dialog or play a doubling ad. Each result or claim refreshes the page info 300 ms later.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.garrilix.ad.msdk.presenter.AdBannerPresenter
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.ad.msdk.presenter.VideoAdPresenter
import com.garrilix.answer.R
import com.garrilix.answer.databinding.FragmentAnswerLotteryBinding
import com.garrilix.answer.mvvm.ui.dialog.AnswerLotteryGoldDialog
import com.garrilix.answer.mvvm.ui.dialog.AnswerLotteryPdRetainDialog
import com.garrilix.answer.mvvm.ui.dialog.AnswerLotteryRetainDialog
import com.garrilix.answer.mvvm.viewmodel.AnswerLotteryViewModel
import com.garrilix.common.app.CommonApp
import com.garrilix.common.bean.ccy.AnswerLotteryPageBean
import com.garrilix.common.bean.ccy.AnswerLotteryResultBean
import com.garrilix.common.event.ContinueEvent
import com.garrilix.common.event.RewardPosition
import com.garrilix.common.event.VideoAdEvent
import com.garrilix.common.utils.AdSwitchUtils
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.ToastUtils
import com.garrilix.common.widget.wheelsurfview.RotateListener
import com.garrilix.mvvm.base.BaseDbFragment
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdRewardListener
import unnamed.EventReporter
import unnamed.RewardVideoPresenter
import unnamed.ScreenUtils
import unnamed.SpUtils
import unnamed.ViewHeightSetter

/**
 * 类描述：抽奖fragment
 *
 */
class AnswerLotteryFragment : BaseDbFragment<AnswerLotteryViewModel, FragmentAnswerLotteryBinding>(),
    RotateListener {
    /**
     * Cooldown timer. It is cancelled when drawing becomes possible, when no draws remain, and in
     * onDestroy.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Last award dialog opened, kept so a newer one can dismiss it first.
     */
    private var popupView: BasePopupView? = null
    /**
     * Latest page info, null until the first response; onLotteryClick reads only is_not_skip_ad
     * from it.
     */
    private var pageBean: AnswerLotteryPageBean? = null
    /**
     * Latest draw result, shared by the wheel callback, dialog callbacks, the reward observer and
     * the doubling event; setResult and applyDoubleReward change its fields in place.
     */
    private var resultBean: AnswerLotteryResultBean? = null
    /**
     * Seconds of the countdown now running, or -1 if none. Comparing it with cd_time stops a
     * refresh that repeats the same value from restarting the timer.
     */
    private var countdownSeconds = -1

    override fun layoutId(): Int {
        return R.layout.fragment_answer_lottery
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the whole life of the fragment, so ad completion events still arrive
        // while an ad screen covers it; onDestroy unregisters.
        EventBus.getDefault().register(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        activity?.let {
            ScreenUtils.setStatusBarTranslucent(it)
            // Sizes the translucent strip to the status bar height so content starts below it.
            ViewHeightSetter.setViewHeight(mDatabind.flTranslucent, ScreenUtils.getStatusBarHeight(it))
            ///提前初始化视频广告
            VideoAdPresenter.getInstance(it)
        }

        mDatabind.viewModel = mViewModel
        mDatabind.click = this
        // Only rotateEnd acts on these callbacks.
        mDatabind.wheelSurfView.setRotateListener(this)
    }

    override fun initData() {
        requestLotteryPage()
    }

    /**
     * Example: cd_time 30 with 2 draws gives a grey button counting down from 30; cd_time 0 with 2
     * draws enables it; 0 draws, or any other combination, gives a grey "明日再来".
     */
    private fun showPageView(data: AnswerLotteryPageBean?) {
        // Missing page data is handled like a failed request: a toast, then the page is left.
        if (data == null) {
            ToastUtils.showToast("获取数据失败！")
            exitPage()
            return
        }
        pageBean = data
        // Both texts come from one count, e.g. 3 gives "(3次)".
        mViewModel.surplusCountText().value = "(${data.cj_surplus_count}次)"
        mViewModel.surplusTipText().value = "今日还剩余${data.cj_surplus_count}次机会"
        if (data.cd_time > 0 && data.cj_surplus_count > 0) {///冷却倒计时中
            // 开启抽奖按钮置灰
            mDatabind.btnLottery.isEnabled = false
            mDatabind.btnLottery.setBackgroundResource(R.mipmap.answer_lottery_btn_none)
            mDatabind.ivVideoIcon.setImageResource(R.mipmap.answer_lottery_icon_video_gray)
            mDatabind.tvButtonText.setStrokeColor(Color.parseColor("#838080"));

            // A different cd_time, e.g. 25 after 30, builds a new timer and stores it in
            // countDownTimer.
            if (countdownSeconds != data.cd_time) {///倒计时没在进行中
                countdownSeconds = data.cd_time
                // The 1000L keeps seconds-to-milliseconds in Long, and the timer ticks once per
                // second.
                countDownTimer = object : CountDownTimer(countdownSeconds * 1000L, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        if (!isPageDestroyed()) {
                            // Integer division shows whole seconds, e.g. 29500 ms reads "29s后可抽".
                            mViewModel.buttonText().value =
                                "${(millisUntilFinished / 1000).toInt()}${"s后可抽"}"
                        }
                    }

                    override fun onFinish() {
                        countDownTimer?.cancel()
                        // Reset so the next cd_time from the server counts as a new countdown.
                        countdownSeconds = -1
                        // After 300 ms the page is fetched again, so the server decides whether
                        // the button becomes ready.
                        GlobalScope.launch {
                            delay(300)
                            requestLotteryPage()
                        }
                    }
                }.apply {
                    start()
                }
            }
        } else if (data.cd_time == 0 && data.cj_surplus_count > 0) {///可以抽奖
            // Clears the marker so any later cooldown starts a fresh timer.
            countdownSeconds = -1
            countDownTimer?.cancel()

            /// 开启抽奖按钮正常
            mDatabind.btnLottery.isEnabled = true
            mDatabind.btnLottery.setBackgroundResource(R.mipmap.answer_lottery_btn)
            mDatabind.ivVideoIcon.setImageResource(R.mipmap.answer_lottery_icon_video_yellow)
            mDatabind.tvButtonText.setStrokeColor(Color.parseColor("#AA6929"));
            mViewModel.buttonText().value = "看视频抽奖励"
        } else {///无抽奖机会了
            countDownTimer?.cancel()

            /// 开启抽奖按钮置灰
            mDatabind.btnLottery.isEnabled = false
            mDatabind.btnLottery.setBackgroundResource(R.mipmap.answer_lottery_btn_none)
            mDatabind.ivVideoIcon.setImageResource(R.mipmap.answer_lottery_icon_video_gray)
            mDatabind.tvButtonText.setStrokeColor(Color.parseColor("#838080"));
            mViewModel.buttonText().value = "明日再来"
        }
    }

    private fun requestLotteryPage() {
        mViewModel.requestPageInfo()
    }

    override fun onResume() {
        super.onResume()
        showBannerAd()
    }

    private fun showBannerAd() {
        // No banner while ads are hidden app-wide.
        if (CommonApp.isAdHidden()) {
            return
        }
        // A new presenter on each resume, so the banner loads again whenever the fragment returns.
        val bannerPresenter = AdBannerPresenter(mActivity)
        bannerPresenter.setPageInfo(
            1,
            "抽奖赢道具"
        )
        bannerPresenter.showBannerAd(mDatabind.flBannerContainer, mActivity)
    }

    fun onLotteryClick() {
        // Clicks within 1000 ms of the last one under this key are ignored.
        if (ClickUtils.canClick("clickLottery", 1000)) {
            val switchState =
                AdSwitchUtils.isOpen("cgmccjkqpsp")
            // The video ad is used only when both the page flag and the remote switch are on,
            // otherwise the reward ad. Neither call starts the draw; the ad's EventBus event does.
            if (pageBean?.is_not_skip_ad == true && switchState) {
                showVideoAd(1052)
            } else {
                loadRewardAd(RewardPosition.VIDEO_LOTTERY)
            }
            // Reported for every accepted click, whichever ad path runs.
            EventReporter.getInstance().report(activity, "lotterypg_beginbutton_click")
        }
    }

    override fun rotateBefore(view: ImageView?) {
    }

    override fun rotating(animator: ValueAnimator?) {
    }

    /**
     * The award appears only after the wheel stops, so the result is not shown mid-spin.
     */
    override fun rotateEnd(position: Int, des: String?) {
        showAwardDialog()
    }

    private fun showToast(data: String?) {
        // Inflated without a parent, with text left-aligned; used for the position 2 message.
        val view = LayoutInflater.from(mActivity).inflate(R.layout.view_toast_tips, null)
        val tvToast: TextView? = view.findViewById<TextView>(R.id.textView)
        tvToast?.text = data
        tvToast?.gravity = Gravity.LEFT
        ToastUtils.showCustomToast(mActivity, view)
    }

    private fun applyDoubleReward() {
        // is_double is set to 0 before the dialog reopens, so its callbacks stop offering retain
        // or doubling. Energy doubles, e.g. position 6 goes from 10 to 20.
        if (resultBean?.is_double == 1) {
            resultBean!!.is_double = 0
            resultBean!!.energy *= 2
            showAwardDialog()
        }
    }

    override fun createObserver() {
        ///页面初始信息
        mViewModel.pageInfo().observe(viewLifecycleOwner, {
            showPageView(it)
        })
        // Any failed request shows its message and leaves the page.
        mViewModel.requestFail().observe(viewLifecycleOwner, {
            ToastUtils.showToast(it.errMsg)
            exitPage()
        })
        ///抽奖结果
        mViewModel.lotteryResult().observe(viewLifecycleOwner, {
            // The wheel starts first; the refresh 300 ms later updates the count and cooldown
            // while it spins.
            setResult(it)
            GlobalScope.launch {
                delay(300)
                requestLotteryPage()
            }
        })
        // Runs after a claim: position 2 shows a toast, 4, 6 and 8 double and reopen the dialog,
        // and 7 leaves the page.
        mViewModel.rewardResult().observe(viewLifecycleOwner, {
            if (isPageDestroyed()) {
                return@observe
            }
            if (resultBean != null) {
                when (resultBean!!.jp_pos) {
                    2 -> {
                        val str = "时间加速包已生效，系统能量恢复时\n间提升1倍。"
                        showToast(str)
                    }
                    4, 6, 8 -> applyDoubleReward()
                    7 -> exitPage()
                }
            }
            // Only position 7 skips the refresh because the page is closing; with no result, the
            // refresh still runs.
            if (resultBean == null || resultBean!!.jp_pos != 7) {
                GlobalScope.launch {
                    delay(300)
                    requestLotteryPage()
                }
            }
        })
    }

    ///退出页面
    fun exitPage() {
        // Leaves through the host activity's back handling.
        mActivity.onBackPressed()
    }

    ///保存抽奖结果并开始转盘
    private fun setResult(data: AnswerLotteryResultBean?) {
        // Stored even when null, which clears the old result; the wheel turns only for a real one.
        resultBean = data
        if (data != null) {
            // These positions get fixed energy in place of the server value, e.g. 6 becomes 10 (20
            // once doubled).
            when (data.jp_pos) {
                6 -> data.energy = 10
                8 -> data.energy = 5
                4 -> data.energy = 1
            }
            // The wheel stops at jp_pos, and rotateEnd then opens the award dialog.
            mDatabind.wheelSurfView.startRotate(data.jp_pos)
        }
    }

    private fun showAwardDialog() {
        if (isPageDestroyed()) {
            return
        }
        // The lambdas below keep this object even if setResult later replaces the field.
        val resultBean = resultBean ?: return
        // Keeps at most one award dialog on screen.
        if (popupView?.isShow() == true) {
            popupView?.dismiss()
        }
        popupView =
            XPopup.Builder(mActivity)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(
                    AnswerLotteryGoldDialog(
                        mActivity,
                        resultBean,
                        {
                            // First callback: doubling positions with is_double 1 show the retain
                            // dialog; 2 and 7 claim at once; 1 leaves the page unless the stored
                            // guide flag is true; other positions do nothing.
                            if (resultBean.is_double == 1 && (resultBean.jp_pos == 4 || resultBean.jp_pos == 6 || resultBean.jp_pos == 8)) {
                                showRetainDialog()
                            } else if (resultBean.jp_pos == 2) {///加速包
                                mViewModel.receiveReward(
                                    resultBean.jp_str,
                                    resultBean.is_double.toString()
                                )
                            } else if (resultBean.jp_pos == 1) {
                                if (!SpUtils.getBoolean("KEY_ANSWER_LOTTERY_FAST_PASS_GUIDE", false)) {
                                    exitPage()
                                }
                            } else if (resultBean.jp_pos == 7) {
                                mViewModel.receiveReward(
                                    resultBean.jp_str,
                                    resultBean.is_double.toString()
                                )
                            }
                        },
                        {
                            // Second callback: doubling goes to the retain dialog, 7 to the
                            // position-7 retain dialog, anything else does nothing.
                            if (resultBean.is_double == 1 && (resultBean.jp_pos == 4 || resultBean.jp_pos == 6 || resultBean.jp_pos == 8)) {
                                ///展示挽留
                                showRetainDialog()
                            } else if (resultBean.jp_pos == 7) {
                                showPdRetainDialog()
                            }
                        },
                        {
                            // Third callback: doubling plays a reward ad whose DOUBLE_REWARD event
                            // makes the claim; 7 opens the position-7 retain dialog.
                            if (resultBean.is_double == 1 && (resultBean.jp_pos == 4 || resultBean.jp_pos == 6 || resultBean.jp_pos == 8)) {
                                loadRewardAd(RewardPosition.DOUBLE_REWARD)
                            } else if (resultBean.jp_pos == 7) {
                                showPdRetainDialog()
                            }
                        })
                ).show()
    }

    private fun showRetainDialog() {
        // Its first callback does nothing; the second plays the doubling reward ad.
        XPopup.Builder(mActivity)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(
                AnswerLotteryRetainDialog(
                    mActivity,
                    {},
                    {
                        ///看视频
                        loadRewardAd(RewardPosition.DOUBLE_REWARD)
                    })
            ).show()
    }

    /**
     * Runs on the main thread because it changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ContinueEvent?) {
        if (isPageDestroyed()) {
            return
        }
        event?.let {
            // 5000 is the value loadRewardAd passes to RewardVideoPresenter.
            if (it.type == 5000) {///激励视频
                if (it.position == RewardPosition.DOUBLE_REWARD) {///奖励翻倍
                    // Claims with is_double still 1; the reward observer then doubles energy
                    // through applyDoubleReward.
                    resultBean?.let { bean ->
                        mViewModel.receiveReward(bean.jp_str, bean.is_double.toString())
                    }
                } else if (it.position == RewardPosition.VIDEO_LOTTERY) {///看视频抽奖
                    // 开启抽奖按钮置灰
                    mDatabind.btnLottery.isEnabled = false
                    mDatabind.btnLottery.setBackgroundResource(R.mipmap.answer_lottery_btn_none)
                    mDatabind.ivVideoIcon.setImageResource(R.mipmap.answer_lottery_icon_video_gray)
                    mDatabind.tvButtonText.setStrokeColor(Color.parseColor("#838080"));
                    mViewModel.buttonText().value = "看视频抽奖励"
                    mViewModel.startLottery()
                }
            }
        }
    }

    private fun showPdRetainDialog() {
        // Submitting reopens the award dialog for the same result; cancelling does nothing.
        XPopup.Builder(mActivity)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(
                AnswerLotteryPdRetainDialog(
                    mActivity,
                    cancelCallback = {},
                    submitCallback = { showAwardDialog() },
                )).show()
    }

    private fun showVideoAd(position: Int) {
        // onEvent(VideoAdEvent) starts the draw for code 1052, the value onLotteryClick passes
        // here.
        VideoAdPresenter.getInstance(mActivity).showVideoAd(mActivity, position)
    }

    private fun loadRewardAd(type: Int) {
        val rewardPresenter = BestInterFullRewardAdPresenter.getInstance(mActivity)
        // 5000 here, and the type passed to setTaskInfo, are the values onEvent(ContinueEvent)
        // checks as type and position.
        val rewardVideoPresenter = RewardVideoPresenter(mActivity, 5000)
        rewardVideoPresenter.setCallback(null)
        rewardVideoPresenter.setTaskInfo(type, "", "")
        rewardPresenter.showRewardAd(
            mActivity,
            rewardVideoPresenter.getModuleName(),
            AdRewardListener(rewardVideoPresenter)
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: VideoAdEvent?) {
        if (isPageDestroyed()) {
            return
        }
        event?.let {
            // 1052 is the position onLotteryClick gives showVideoAd.
            if (it.code == 1052) {
                // 开启抽奖按钮置灰
                mDatabind.btnLottery.isEnabled = false
                mDatabind.btnLottery.setBackgroundResource(R.mipmap.answer_lottery_btn_none)
                mDatabind.ivVideoIcon.setImageResource(R.mipmap.answer_lottery_icon_video_gray)
                mDatabind.tvButtonText.setStrokeColor(Color.parseColor("#838080"));
                mViewModel.buttonText().value = "看视频抽奖励"
                // Same steps as the VIDEO_LOTTERY branch of the ContinueEvent handler.
                mViewModel.startLottery()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelled so onTick and onFinish cannot run, or request the page, after destruction.
        countDownTimer?.cancel()
        countDownTimer = null
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this)
    }

}
