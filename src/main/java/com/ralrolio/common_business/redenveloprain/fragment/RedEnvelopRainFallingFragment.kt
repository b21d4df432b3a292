/*
 * Runs one red-envelope-rain round, from a 3-2-1 intro animation through the falling items to a
 * chain of result and withdrawal dialogs. When the intro ends, the view model's info fetch starts
 * the falling view and a timer, and taps add coins to the view model's totalCoin. The timer
 * reaching -1 or a cash tap requests consumption, and that response leads to a coin update whose
 * stored result picks a result dialog in checkResultDialog. Withdrawal runs through startWithdraw,
 * which picks binding, verification, pay-type choice or submission, and the bind, captcha, phone
 * and result observers re-enter it. All withdrawal steps read one bean: the separately loaded
 * withdrawInfo while visibleFlag is true, otherwise the txInfo inside redFallInfo.
 */
package com.ralrolio.common_business.redenveloprain.fragment

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.common.withdraw.dialog.PayBindDialog
import com.common.withdraw.dialog.WithdrawSelectPayTypeDialog
import com.ralrolio.common_business.R
import com.ralrolio.common_business.databinding.FragmentRedEnvelopRainFallingBinding
import com.ralrolio.common_business.redenveloprain.dialog.MakePaymentDialog
import com.ralrolio.common_business.redenveloprain.dialog.RedFallResultCoinDialog
import com.ralrolio.common_business.redenveloprain.dialog.RedFallResultCoinDiffDialog
import com.ralrolio.common_business.redenveloprain.dialog.RedFallResultCoinDiffFirstDialog
import com.ralrolio.common_business.redenveloprain.dialog.RedFallResultCoinFinishDialog
import com.ralrolio.common_business.redenveloprain.dialog.RedFallResultContinueDialog
import com.ralrolio.common_business.redenveloprain.dialog.RedFallResultMoneyDiffDialog
import com.ralrolio.common_business.redenveloprain.dialog.RedWaitFirstWithdrawDialog
import com.ralrolio.common_business.redenveloprain.dialog.RedWaitWithdrawDialog
import com.ralrolio.common_business.redenveloprain.dialog.RedWithdrawDialog
import com.ralrolio.common_business.redenveloprain.view.RedPacketFallingView
import com.ralrolio.common_business.redenveloprain.viewmodel.RedEnvelopRainFallingViewModel
import com.garrilix.common.bean.RedFallInfoBean
import com.garrilix.common.bean.RedUpdateInfoBean
import com.garrilix.common.bean.RedWithdrawInfoBean
import com.garrilix.common.bean.RequestFailModel
import com.garrilix.common.bean.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.DailyTaskResultBean
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.event.PageStateEvent
import com.garrilix.common.event.RewardPosition
import com.garrilix.common.event.WithdrawSuccessEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.DeviceUtil
import com.garrilix.common.utils.TimeUtils
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.mvvm.base.BaseVmDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import org.greenrobot.eventbus.EventBus
import unnamed.AuthManager
import unnamed.DelayedTask
import unnamed.GsonUtils
import unnamed.MainThreadUtils
import com.garrilix.common.event.RedRainCloseEvent
import unnamed.ScreenUtils
import unnamed.SoundManager
import unnamed.SpUtils
import unnamed.ViewHeightSetter

/**
 * The host must be a BaseReplaceFragmentActivity, because createObserver casts the activity with
 * `as` and a different host would throw ClassCastException there.
 */
class RedEnvelopRainFallingFragment :
    BaseVmDbFragment<RedEnvelopRainFallingViewModel, FragmentRedEnvelopRainFallingBinding>() {
    // 1：点击现金结束 0：倒计时结束
    var rainState: Int = 0
    /**
     * Lowered by one each time the scale animation ends; when it reaches 0 the intro is over and
     * the round info is requested.
     */
    var countdownNumber = 3
    /**
     * Only showContinueDialog assigns this, so it holds the continue dialog that is dismissed
     * before a new round is launched.
     */
    var popupView: BasePopupView? = null
    /**
     * One animation instance is reused for every digit, and onFinishRain sets it to null so a
     * pending delayed restart finds nothing to start.
     */
    var scaleAnimation: Animation? = null

    // 2 支付宝 1 微信
    var payType: Int = 2
    // 是否发生过金币提现，结束时随事件发出
    private var coinWithdrawPending: Boolean = false
    /**
     * Holds a seconds timestamp taken when binding option 2 is chosen, and onBindAlipayResult
     * overwrites it with the seconds elapsed since then.
     */
    private var startTime: Long = 0

    // 倒计时回调，-1 表示结束
    private fun onCountdownTick(seconds: Long?) {
        // -1 is the end sentinel; a null tick falls through to the else branch and is shown as
        // text.
        if (seconds != null && seconds == -1L) {
            // State 0 tells onGuideInfo that the round ended on time, so no withdrawal is started
            // directly from the consume response.
            rainState = 0
            mDatabind.fallingView.stopTimer()
            "倒计时结束-消耗次数".also { Log.e("RedRainFall", it) }
            mViewModel.requestRedFallConsume()
        } else {
            mDatabind.tvCountdown.text = seconds.toString()
        }
    }

    override fun createObserver() {
        // Each LiveData is routed to one handler; updateInfo and withdrawInfo carry server
        // responses, while rainState and skipFlag carry user choices.
        mViewModel.redFallInfo.observe(this, ::onRedFallInfo)
        mViewModel.consumeInfo.observe(this, ::onGuideInfo)
        mViewModel.dailyTaskResult.observe(this, ::onDailyTaskResult)
        mViewModel.updateInfo.observe(this, ::onUpdateInfo)
        mViewModel.withdrawInfo.observe(this, ::onWithdrawInfoLoaded)
        mViewModel.countdownSeconds.observe(this, ::onCountdownTick)
        mViewModel.rainState.observe(this, ::onResultAction)
        mViewModel.skipFlag.observe(this, ::onFinishObserved)
        // The host's finishLiveData is what triggers the end-of-round event and view model cleanup
        // in onFinishRain.
        val navigationActivity = activity as BaseReplaceFragmentActivity
        navigationActivity.finishLiveData.observe(this, ::onFinishRain)
        observeViewModel()

    }

    /**
     * Called once the intro animation has fetched the round info; it swaps the countdown image for
     * the game content and resets the coin total before the timer starts.
     */
    private fun onRedFallInfo(info: RedFallInfoBean?) {
        "红包雨信息:${GsonUtils.toJson(info)}".also { Log.e("RedRainFall", it) }
        mDatabind.ivCountdown.visibility = View.GONE
        mDatabind.groupContent.visibility = View.VISIBLE
        mDatabind.tipView.visibility = View.GONE
        mDatabind.fallingView.visibility = View.VISIBLE
        // Resetting here keeps the total from carrying over into a new round, so the
        // maximumAvailable cap applies per round.
        mViewModel.totalCoin = 0
        // Null info or any isType other than 1 gives a coin-only rain; only isType 1 enables cash
        // items.
        var isCash = false
        if (info != null) {
            if (info.isType == 1) {
                isCash = true
            }
        }
        setupFallingView(isCash)
        mViewModel.startCountdown()
    }

    /**
     * Posts whether a coin withdrawal succeeded during this round, then releases view model state
     * and the intro animation.
     */
    private fun onFinishRain(clicked: Boolean?) {
        EventBus.getDefault().post(PageStateEvent(coinWithdrawPending))
        mViewModel.clear()
        // The listener is removed first so an animation that ends later cannot lower the count or
        // schedule another fetch.
        scaleAnimation?.setAnimationListener(null)
        scaleAnimation = null
    }

    /**
     * Any value on skipFlag, including false, closes the screen.
     */
    private fun onFinishObserved(clicked: Boolean?) {
        activity?.finish()
    }

    /**
     * Registers the withdrawal-related observers; several of their handlers call startWithdraw or
     * requestWithdraw again, so one tap can pass through several bind or verify steps.
     */
    private fun observeViewModel() {
        mViewModel.loadingLiveData.observe(this) {
            finishActivityOnEvent(it)
        }
        // 通知绑定结果
        mViewModel.wechatLiveData.observe(this) {
            onWechatBindResult(it)
        }
        mViewModel.messageLiveData.observe(this) {
            onBindAlipayResult(it)
        }
        mViewModel.resultLiveData.observe(this) {
            onWithdrawResult(it)
        }
        mViewModel.permissionsLiveData.observe(this) {
            onPermissionsChanged(it)
        }
        // 手机验证完成
        mViewModel.extraLiveData.observe(this) {
            onVerifyPhoneDone(it)
        }
    }

    /**
     * Tells listeners the rain was closed by hand before finishing; this path does not post
     * PageStateEvent itself.
     */
    private fun onCloseClick(it: View?) {
        EventBus.getDefault().post(RedRainCloseEvent())
        activity?.finish()
    }

    /**
     * Each time the animation ends the count drops: at 2 the tip stays visible, at 1 it hides, and
     * 500 ms later the digit image is swapped and the same animation restarts. When the count
     * reaches 0, the info request runs after 300 ms. Example: 3 → end → 2 (image two) → end → 1
     * (image one) → end → 0 → fetch.
     */
    private fun startCountdownAnimation() {
        scaleAnimation = AnimationUtils.loadAnimation(activity, R.anim.red_fall_number_scale_anim)
        mDatabind.ivCountdown.startAnimation(scaleAnimation)
        scaleAnimation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                countdownNumber -= 1
                if (countdownNumber == 0) {
                    // Stopping the animation and dropping the listener at 0 keeps a final end
                    // callback from starting a second fetch.
                    scaleAnimation?.cancel()
                    scaleAnimation?.setAnimationListener(null)
                    mDatabind.ivCountdown.clearAnimation()
                    // The delayed task can run after the view is gone, so it checks for
                    // destruction before using the view model.
                    MainThreadUtils.postDelayed(object : DelayedTask() {
                        override fun run() {
                            if (isFragmentDestroyed()) {
                                return
                            }
                            if (mViewModel != null) {
                                mViewModel.requestRedFallInfo()
                            }
                        }
                    }, 300)
                } else {
                    // Only 1 or 2 can reach this branch, so the tip is shown for the second digit
                    // and hidden for the last one.
                    mDatabind.tipView.visibility =
                        if (countdownNumber == 1 || countdownNumber == 0) {
                            View.GONE
                        } else View.VISIBLE
                    MainThreadUtils.postDelayed(object : DelayedTask() {
                        override fun run() {
                            if (isFragmentDestroyed()) {
                                return
                            }
                            mDatabind.ivCountdown.setImageResource(
                                if (countdownNumber == 3) R.mipmap.red_count_down_three
                                else if (countdownNumber == 2) R.mipmap.red_count_down_two
                                else R.mipmap.red_count_down_one
                            )
                            if (countdownNumber < 1) {
                                val layoutParams =
                                    mDatabind.ivCountdown.layoutParams
                                layoutParams.width = DeviceUtil.dpToPx(context, 266f)
                                mDatabind.ivCountdown.layoutParams = layoutParams
                            }
                            // If onFinishRain cleared the animation during the 500 ms wait, no
                            // restart happens and the intro stops.
                            if (scaleAnimation != null) {
                                mDatabind.ivCountdown.startAnimation(
                                    scaleAnimation
                                )
                            }

                        }
                    }, 500)
                }
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * isCash passes the round type to the falling view; tap callbacks then feed the coin total or
     * end the round.
     */
    private fun setupFallingView(isCash: Boolean) {
        mDatabind.fallingView.startCashFalling(isCash)
        mDatabind.fallingView.setOnRedPacketClickListener(object :
            RedPacketFallingView.OnRedPacketClickListener {

            //点击金币
            override fun onItemClick(item: RedPacketFallingView.FallingItem, x: Int, y: Int) {
                // The view model's random returns 0..9, and values 0..6 (seven out of ten) add
                // oneGolds while 7..9 show the empty result. When the total has reached
                // maximumAvailable, it is clamped to that value and the roll is forced to 7, so
                // every later tap is empty. The cap is checked before adding: with a cap of 100
                // and oneGolds 10, a tap at 95 reaches 105, and the next tap clamps it back to
                // 100.
                SoundManager.playEffect(SoundManager.redPacketClickType)
                val info = mViewModel.redFallInfo.value
                var random = mViewModel.random?.nextInt(10     )
                val total = mViewModel.totalCoin
                if (total >= info?.maximumAvailable!!) {
                    mViewModel.totalCoin = info.maximumAvailable!!
                    random = 7
                }
                if (random!! in 0..6) {
                    mViewModel.totalCoin = mViewModel.totalCoin + info.oneGolds!!
                    mDatabind.clickResultView.showClickResult(
                        item.x,
                        item.y,
                        x,
                        y,
                        (mViewModel.redFallInfo.value?.oneGolds).toString(),
                        true
                    )
                } else {
                    mDatabind.clickResultView.showClickResult(item.x, item.y, x, y, "空", false)
                }
            }

            //点击现金
            override fun onCashClick(x: Int, y: Int, isCash: Boolean) {
                // The state change and consume request are posted to the UI thread, because they
                // change views and view model state from the falling view's callback.
                SoundManager.playEffect(SoundManager.redPacketClickType)
                activity?.runOnUiThread {
                    // State 1 marks a cash-tap ending, which onGuideInfo may turn straight into a
                    // withdrawal.
                    rainState = 1
                    mDatabind.tvCountdown.text = "0"
                    mViewModel.countDownTimer?.cancel()
                    "点击现金请求-消耗次数".also { Log.e("RedRainFall", it) }
                    mViewModel.requestRedFallConsume()
                }
            }
        })
    }

    /**
     * The result parameter is not used; checkResultDialog reads the same data from
     * updateInfo.value.
     */
    private fun onUpdateInfo(result: RedUpdateInfoBean?) {
        checkResultDialog()
    }

    /**
     * Setting visibleFlag switches every later withdrawal lookup to this bean, and it tells
     * onWithdrawResult that a success is a coin withdrawal.
     */
    private fun onWithdrawInfoLoaded(bean: RedWithdrawInfoBean?) {
        // 使用提现信息发起提现
        mViewModel.visibleFlag.value = true
        startWithdraw()
    }

    //点击处理
    private fun onResultAction(type: Int?) {
        // Values come from dialogs through the view model: 0 sends a coin update, 1 starts a
        // withdrawal, 2 starts a new round, and null or any other value is ignored.
        when (type) {
            //关闭导航 or 继续以后在领取
            0 -> {
                mViewModel.requestRedFallCoinUpdate(0)
            }

            //提现
            1 -> {
                startWithdraw()
            }

            //再领一场
            2 -> {
                // The activity is still attached right after finish(), so it can serve as the
                // context that launches the next round's host.
                popupView?.dismiss()
                activity?.finish()
                BaseReplaceFragmentActivity.start(RedEnvelopRainFallingFragment(), activity)
            }
        }
    }

    /**
     * Runs on the consume response. With the guide flag set, a coin update is sent carrying
     * rainState (0 or 1). Without it, a cash-tap ending withdraws at once and a timer ending sends
     * an update with 0. The daily task check is requested in every case.
     */
    private fun onGuideInfo(bean: RedFallInfoBean?) {
        // 是否弹出过导航
        val isGuideFirst = SpUtils.getBoolean("is_red_sign_in_guide", false)
        "获取--is-guide:$isGuideFirst".also { Log.e("RedRainFall", it) }
        if (isGuideFirst) {
            mViewModel.requestRedFallCoinUpdate(rainState)
        } else {
            if (rainState == 1) {
                startWithdraw()
            } else {
                mViewModel.requestRedFallCoinUpdate(0)
            }
        }
        // 检测完成任务
        mViewModel.requestFinishDailyTaskResult()
    }

    /**
     * Shows the completion toast 500 ms later only when hbyrwtx has finish_num above 0, equal to
     * need_num, and is_tx false. Example: 3 of 3 with is_tx false shows it, while 0 of 0 does not.
     */
    private fun onDailyTaskResult(bean: DailyTaskResultBean.Result?) {
        if (isFragmentDestroyed()) {
            return
        }
        if (bean == null) {
            return
        }
        val hbyrwtx = bean.hbyrwtx
        if (hbyrwtx != null) {
            val finishNum = hbyrwtx.finish_num
            "task-finishNum:$finishNum".also { Log.e("RedRainFall", it) }
            "task-need_num:${hbyrwtx.need_num}".also { Log.e("RedRainFall", it) }
            if (finishNum > 0 && finishNum == hbyrwtx.need_num) {
                if (!hbyrwtx.is_tx) {
                    mDatabind.root.postDelayed({
                        showTaskCompleteToast()
                    }, 500)
                }
            }
        }
    }

    //提现结果
    private fun onWithdrawResult(bean: Any?) {
        // The bean is picked by visibleFlag before any branch, so a success is matched to the
        // withdrawal that was started.
        val info = if (mViewModel.visibleFlag.value == true) mViewModel.withdrawInfo.value
        else mViewModel.redFallInfo.value?.txInfo
        // Three response types are handled: a withdrawal result, a passed captcha, and a failure;
        // any other object is ignored.
        if (bean is WithdrawResult) {
            if (mViewModel.visibleFlag.value == true) {
                //关闭可见标识
                mViewModel.visibleFlag.value = false
                //标记金币提现发生过
                coinWithdrawPending = true
                showCoinFinishWithdrawDialog()
            } else {
                showWithdrawSuccessDialog(info?.money?.toDouble())
            }
        } else if (bean is YiDunVerifyBean) {
            // Clearing the captcha flag makes the next needVerification call move on to the phone
            // check, or return false, instead of starting the captcha again.
            info?.isVerifyCaptcha = false
            // Pay type 1 resumes through requestWithdraw, which sets type 1 again; any other type
            // re-runs startWithdraw to choose again.
            if (payType == 1) {
                requestWithdraw()
            } else {
                startWithdraw()
            }
        } else if (bean is RequestFailModel) {
            activity?.finish()
            ToastHelper.show(bean.errMsg)
        }
    }

    //手机验证完成
    private fun onVerifyPhoneDone(extra: Any?) {
        // Clearing isVerifyPhone on the same bean that needVerification reads lets the resumed
        // request skip the phone step.
        val info = if (mViewModel.visibleFlag.value == true) mViewModel.withdrawInfo.value
        else mViewModel.redFallInfo.value?.txInfo
        info?.isVerifyPhone = false
        if (payType == 1) {
            requestWithdraw()
        } else {
            startWithdraw()
        }
    }

    /**
     * The Any value is compared by equality, so only the integer 200 counts as success; anything
     * else, including null, reopens the bind dialog.
     */
    private fun onBindAlipayResult(code: Any?) {
        // 通知绑定结果
        if (code == 200) {
            startTime = TimeUtils.getCurrentTimeSeconds() - startTime
            val info = if (mViewModel.visibleFlag.value == true) mViewModel.withdrawInfo.value
            else mViewModel.redFallInfo.value?.txInfo
            // Marking the bean as bound makes the next startWithdraw skip the bind dialog and
            // submit.
            info?.isZf = true
            ToastHelper.show("支付宝绑定成功")
            startWithdraw()
        } else {
            showPayBindDialog()
            ToastHelper.show("支付宝绑定失败")
        }
    }

    /**
     * Only a WechatBean counts as success; after marking isWx, the request goes straight to
     * requestWithdraw, which submits with pay type 1.
     */
    private fun onWechatBindResult(code: Any?) {
        // 通知绑定结果
        if (code is WechatBean) {
            val info = if (mViewModel.visibleFlag.value == true) mViewModel.withdrawInfo.value
            else mViewModel.redFallInfo.value?.txInfo
            info?.isWx = true
            //再次进行提现
            ToastHelper.show("微信绑定成功")
            requestWithdraw()
        } else {
            showPayBindDialog()
            ToastHelper.show("绑定失败，请稍后再试！")
        }
    }

    // 发起提现流程
    private fun startWithdraw() {
        // Money is parsed from a string; null or unparsable becomes 0. Below 0.3 with isZf false
        // opens binding; below 0.3 otherwise submits; 0.3 or more submits only when isZf is true,
        // else the pay-type chooser opens. Example: "0.2" with isZf false → bind, "0.2" with isZf
        // true → submit, "1.5" with isZf false → chooser.
        val visible = mViewModel.visibleFlag.value == true
        val withdrawInfo: RedWithdrawInfoBean? = if (visible)
            mViewModel.withdrawInfo.value
        else mViewModel.redFallInfo.value?.txInfo
        val money = withdrawInfo?.money?.toFloatOrNull() ?: 0F
        if (money.toDouble() < 0.3 && withdrawInfo?.isZf == false) {
            payType = 2
            showPayBindDialog()
        } else if (money.toDouble() < 0.3) {
            // 需要风控验证
            if (!needVerification()) {
                payType = 2
                // The fourth argument is the fixed "2", and the fifth carries payType.
                mViewModel.submitWithdraw(
                    withdrawInfo?.money.toString(), withdrawInfo?.tid.toString(),
                    withdrawInfo?.type.toString(), "2",
                    payType.toString()
                )
            }

        } else {
            // 已绑定支付宝
            if (withdrawInfo?.isZf == true) {
                // 需要风控验证
                if (!needVerification()) {
                    payType = 2
                    mViewModel.submitWithdraw(
                        withdrawInfo.money.toString(), withdrawInfo.tid.toString(),
                        withdrawInfo.type.toString(), "2",
                        payType.toString()
                    )
                }
            } else {
                // 选择支付方式
                showPayTypeSelectDialog(withdrawInfo?.money!!.toDouble())
            }
        }
    }

    //验证 需要权限 短信\电话验证
    private fun needVerification(): Boolean {
        // The captcha is checked before the phone step. Each flag is cleared only in its
        // completion handler, so the checks run in order across repeated calls.
        val info = if (mViewModel.visibleFlag.value == true) mViewModel.withdrawInfo.value
        else mViewModel.redFallInfo.value?.txInfo
        if (info?.isVerifyCaptcha == true) {
            mViewModel.startCaptcha(requireActivity(), info.captchaId, info.verifyMode)
            return true
        } else if (info?.isVerifyPhone == true) {
            mViewModel.requestPhonePermissions(requireActivity())
            return true
        }
        return false
    }

    private fun showWithdrawSuccessDialog(money: Double?) {
        reportEvent(if (payType == 2) "到账弹窗-支付宝" else "到账弹窗-微信")
        // Finishing and posting WithdrawSuccessEvent happen only in the dialog callback, so the
        // screen stays open until the dialog reports back.
        activity?.let {
            val popupInfo = XPopup.Builder(it)
            popupInfo.shadowBgColor(Color.parseColor("#cc000000"))
            val build = MakePaymentDialog.Build()
            build.setModuleType(true, "提现成功弹窗")
            build.setBtnType(if (payType == 2) 0 else 1)
            build.setDesc("")
            build.setTitleText("提现成功")
            build.setTitleIcon(R.mipmap.icon_red_fall_withdraw_success_top)
            build.setCallback { type ->
                "dismiss--type:$type".also { it1 -> Log.e("RedRainFall", it1) }
                activity?.finish()
                EventBus.getDefault().post(WithdrawSuccessEvent())
            }
            val dialog = build.create(it, money.toString())
            popupInfo.asCustom(dialog)
            dialog.show()
        }
    }

    //未绑定
    fun showPayBindDialog() {
        // Inside the first lambda, it is the dialog's choice and shadows the activity. Value 2
        // records a start time and calls stopTokenHelper, and any other value queries the withdraw
        // status; bind outcomes come back on messageLiveData or wechatLiveData.
        activity?.let {
            val popupInfo = XPopup.Builder(it)
            val dialog = PayBindDialog(it, payType, {
                reportEvent("打款失败-立即绑定")
                if (it == 2) {
                    startTime = TimeUtils.getCurrentTimeSeconds()
                    mViewModel.stopTokenHelper()
                } else {
                    mViewModel.queryWithdrawStatus(RewardPosition.RED_RAIN_BIND)
                }
            }) {
                activity?.finish()
                reportEvent("打款失败-关闭")
            }
            popupInfo.asCustom(dialog)
            dialog.show()
        }
    }

    //选择提现方式
    private fun showPayTypeSelectDialog(money: Double) {
        // The chosen type is saved to payType. If the matching isZf or isWx is false, binding
        // opens first; otherwise, including when no bean is found, the request goes on.
        activity?.let {
            val popupInfo = XPopup.Builder(it)
            val dialog = WithdrawSelectPayTypeDialog(
                it, money
            ) {
                payType = it
                val info = if (mViewModel.visibleFlag.value == true)
                    mViewModel.withdrawInfo.value
                else mViewModel.redFallInfo.value?.txInfo
                if ((payType == 2 && info?.isZf == false) || (payType == 1 && info?.isWx == false)) {
                    showPayBindDialog()
                } else {
                    requestWithdraw()
                }
            }
            popupInfo.asCustom(dialog);
            dialog.show()
        }
    }

    //申请
    private fun requestWithdraw() {
        // Returns early when a verification step was started; its completion observer calls this
        // method again after clearing the flag.
        if (needVerification()) {
            return
        }
        payType = 1
        val info = if (mViewModel.visibleFlag.value == true) mViewModel.withdrawInfo.value
        else mViewModel.redFallInfo.value?.txInfo
        mViewModel.submitWithdraw(
            info?.money.toString(), info?.tid.toString(),
            info?.type.toString(), "2",
            payType.toString()
        )
    }

    /**
     * Only request code 1003 is forwarded to AuthManager. It produces an empty list when the phone
     * or token is empty, otherwise [phone, token], for onPermissionsChanged.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1003) {
            AuthManager.getInstance()
                .onPermissionsResult { phone: String, userToken: String ->
                    val list: MutableList<String> = ArrayList()
                    if (phone.isEmpty() || userToken.isEmpty()) {
                        mViewModel.permissionsLiveData.setValue(list)
                        return@onPermissionsResult
                    }
                    list.add(phone)
                    list.add(userToken)
                    mViewModel.permissionsLiveData.setValue(list)
                }
        }
    }

    /**
     * The list built in onRequestPermissionsResult has either 0 or 2 entries, so index 1 exists
     * whenever it is not empty; an empty list falls back to message authentication.
     */
    private fun onPermissionsChanged(permissions: List<String>) {
        if (!permissions.isEmpty()) {
            mViewModel.verifyToken(permissions[0], permissions[1])
        } else {
            requireActivity().let { mViewModel.launchMessageAuth(it) }
        }
    }

    //流程结束
    private fun finishActivityOnEvent(it: Boolean?) {
        // Any value on loadingLiveData, true or false, closes the screen.
        activity?.finish()
    }

    /**
     * Shown when u_gold reaches 100; its callback requests the withdraw info, which arrives in
     * onWithdrawInfoLoaded and starts a coin withdrawal.
     */
    private fun showCoinFinishResultDialog() {
        activity?.let {
            val popupInfo = XPopup.Builder(it)
            popupInfo.dismissOnTouchOutside(false)
            popupInfo.dismissOnBackPressed(false)
            val dialog = RedFallResultCoinFinishDialog(it, mViewModel.totalCoin) {
                mViewModel.requestRedWithdrawInfo()
            }
            popupInfo.asCustom(dialog)
            dialog.show()
        }
    }

    private fun showTaskCompleteToast() {
        ToastHelper.show("恭喜完成提现任务！\n返回每日任务列表可领取提现奖励")
    }

    /**
     * The dialog cannot be dismissed by touch or back. Choice 0 closes the screen; any other
     * choice opens a web page at the stored ke_fu_url, which defaults to empty.
     */
    private fun showCoinFinishWithdrawDialog() {
        activity?.let {
            val popupInfo = XPopup.Builder(it)
            popupInfo.dismissOnTouchOutside(false)
            popupInfo.dismissOnBackPressed(false)
            val dialog = RedWithdrawDialog(it, payType) {
                if (it == 0) {
                    activity?.finish()
                } else {
                    val l = SpUtils.getString("ke_fu_url", "")
                    WebViewActivity.start(context, l, "客服", false)
                }
            }
            popupInfo.asCustom(dialog)
            dialog.show()
        }
    }

    //等待提现结果通知
    private fun showWaitWithdrawResultDialog(diffStr: Int) {
        // Shown from showMoneyDifferDialog when chaGold is at most 10 and this is not the last
        // round; the integer is passed through to the dialog.
        activity?.let {
            val popupInfo = XPopup.Builder(it)
            popupInfo.dismissOnTouchOutside(false)
            popupInfo.dismissOnBackPressed(false)
            val dialog = RedWaitWithdrawDialog(it, diffStr) {
                activity?.finish()
            }
            popupInfo.asCustom(dialog)
            dialog.show()
        }
    }

    /**
     * Shown when chaGold is above 10; its only action closes the screen.
     */
    private fun showWaitWithdrawFirstResultDialog() {
        activity?.let {
            val popupInfo = XPopup.Builder(it)
            popupInfo.dismissOnTouchOutside(false)
            popupInfo.dismissOnBackPressed(false)
            val dialog = RedWaitFirstWithdrawDialog(it) {
                activity?.finish()
            }
            popupInfo.asCustom(dialog)
            dialog.show()
        }
    }

    /**
     * The screen is made translucent and full-screen, and flStatusBar is sized to the status bar
     * height so content sits below the transparent bar, before the intro sound and animation
     * start.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mViewModel.init3(requireActivity())
        mViewModel.makeActivityTranslucent(requireActivity())
        activity?.let {
            ScreenUtils.fullScreen(it)
            ScreenUtils.transparentStatusBar(it)
            ViewHeightSetter.setViewHeight(
                mDatabind.flStatusBar,
                ScreenUtils.getStatusBarHeight(activity)
            )
        }
        mDatabind.ivClose.setOnClickListener(::onCloseClick)
        SoundManager.playEffect(SoundManager.redCountDownType)
        // 开始倒计时动画
        startCountdownAnimation()
    }

    override fun layoutId(): Int {
        return R.layout.fragment_red_envelop_rain_falling
    }

    /**
     * Shared by the three result dialogs. With the guide flag set, the continue dialog shows
     * chaYuan when it is at least 0.01, else chaGold. Example: "0.5" shows 0.5 with isRe true,
     * while "0.005" shows chaGold with isRe false.
     */
    fun showCoinResultDialog() {
        val updateInfo = mViewModel.updateInfo.value
        activity?.let {
            val popupInfo = XPopup.Builder(it)
            popupInfo.dismissOnTouchOutside(false)
            popupInfo.dismissOnBackPressed(false)
            val dialog = RedFallResultCoinDialog(
                it,
                mViewModel.totalCoin,
                updateInfo?.goldYuan!!
            ) {
                // 是否弹出过导航
                val isGuideFirst = SpUtils.getBoolean("is_red_sign_in_guide", false)
                if (isGuideFirst) {
                    // An unparsable or null chaYuan becomes 0, so chaGold is shown.
                    val chaYuan = updateInfo.chaYuan?.toFloatOrNull() ?: 0F
                    showContinueDialog(
                        if (chaYuan.toDouble() >= 0.01) chaYuan.toString() else updateInfo.chaGold.toString(),
                        chaYuan.toDouble() >= 0.01
                    )
                } else {
                    val chaYuan = updateInfo.chaYuan?.toFloatOrNull() ?: 0F
                    //第二领取金额类型判断
                    val first = SpUtils.getBoolean("is_red_99.9_first", true)
                    // A chaYuan of "0.1" parses to the same float as 0.1F, so the equality holds,
                    // and the stored flag makes this branch appear only once. A value above 0.1,
                    // or any later visit, closes the screen.
                    if (first && chaYuan == 0.1F) {
                        showMoneyDifferDialog(
                            updateInfo.u_gold!!,
                            updateInfo.allMoney!!, updateInfo.chaYuan!!, true
                        )
                        SpUtils.putBoolean("is_red_99.9_first", false)
                    } else if (first && chaYuan < 0.1F) {
                        showMoneyDifferDialog(
                            updateInfo.u_gold!!,
                            updateInfo.allMoney!!, updateInfo.chaGold!!, false
                        )
                        SpUtils.putBoolean("is_red_99.9_first", false)
                    } else {
                        activity?.finish()
                    }
                }
            }
            popupInfo.asCustom(dialog)
            dialog.show()
        }
    }

    /**
     * Same callback routing as showCoinResultDialog; the dialog also gets result_gold and whether
     * is_type is 2.
     */
    fun showCoinResultDiffFirstDialog() {
        val updateInfo = mViewModel.updateInfo.value
        activity?.let {
            val popupInfo = XPopup.Builder(it)
            popupInfo.dismissOnTouchOutside(false)
            popupInfo.dismissOnBackPressed(false)
            val dialog = RedFallResultCoinDiffFirstDialog(
                it,
                mViewModel.totalCoin,
                updateInfo?.result_gold!!,
                updateInfo.goldYuan!!,
                updateInfo.is_type == 2
            ) {
                val isGuideFirst = SpUtils.getBoolean("is_red_sign_in_guide", false)
                if (isGuideFirst) {
                    val chaYuan = updateInfo.chaYuan?.toFloatOrNull() ?: 0F
                    showContinueDialog(
                        if (chaYuan.toDouble() >= 0.01) chaYuan.toString() else updateInfo.chaGold.toString(),
                        chaYuan.toDouble() >= 0.01
                    )
                } else {
                    val chaYuan = updateInfo.chaYuan?.toFloatOrNull() ?: 0F
                    //第二领取金额类型判断
                    val first = SpUtils.getBoolean("is_red_99.9_first", true)
                    if (first && chaYuan == 0.1F) {
                        showMoneyDifferDialog(
                            updateInfo.u_gold!!,
                            updateInfo.allMoney!!, updateInfo.chaYuan!!, true
                        )
                        SpUtils.putBoolean("is_red_99.9_first", false)
                    } else if (first && chaYuan < 0.1F) {
                        showMoneyDifferDialog(
                            updateInfo.u_gold!!,
                            updateInfo.allMoney!!, updateInfo.chaGold!!, false
                        )
                        SpUtils.putBoolean("is_red_99.9_first", false)
                    } else {
                        activity?.finish()
                    }
                }
            }
            popupInfo.asCustom(dialog)
            dialog.show()
        }
    }

    /**
     * Outside the guide, this path uses its own one-time flag, separate from the one used by the
     * other two result dialogs, and always passes chaGold.
     */
    fun showCoinDiffResultDialog() {
        val updateInfo = mViewModel.updateInfo.value
        activity?.let {
            val popupInfo = XPopup.Builder(it)
            popupInfo.dismissOnTouchOutside(false)
            popupInfo.dismissOnBackPressed(false)
            val dialog = RedFallResultCoinDiffDialog(
                it,
                mViewModel.totalCoin,
                updateInfo?.chaGold!!
            ) {
                // 是否弹出过导航
                val isGuideFirst = SpUtils.getBoolean("is_red_sign_in_guide", false)
                if (isGuideFirst) {
                    val chaYuan = updateInfo.chaYuan?.toFloatOrNull() ?: 0F
                    showContinueDialog(
                        if (chaYuan.toDouble() >= 0.01) chaYuan.toString() else updateInfo.chaGold.toString(),
                        chaYuan.toDouble() >= 0.01
                    )
                } else {
                    val first = SpUtils.getBoolean("is_red_99.99_first", true)
                    if (first) {
                        showMoneyDifferDialog(
                            updateInfo.u_gold!!,
                            updateInfo.allMoney!!, updateInfo.chaGold!!, false
                        )
                        SpUtils.putBoolean("is_red_99.99_first", false)
                    } else {
                        activity?.finish()
                    }
                }
            }
            popupInfo.asCustom(dialog)
            dialog.show()
        }
    }

    fun showMoneyDifferDialog(
        topMoney: String, totalMoney: String,
        diffMoney: String, isMoreTen: Boolean
    ) {
        // This value is read when the dialog is built, while is_last below is read from the live
        // value when the button is tapped.
        val updateInfo = mViewModel.updateInfo.value
        activity?.let {
            val popupInfo = XPopup.Builder(it)
            popupInfo.dismissOnTouchOutside(false)
            popupInfo.dismissOnBackPressed(false)
            val dialog = RedFallResultMoneyDiffDialog(
                it, topMoney, totalMoney,
                diffMoney, isMoreTen
            ) {
                mDatabind.flAdContainer.removeAllViews()
                mDatabind.flAdContainer.background = null
                // chaGold decides the next dialog. Example: "8" with is_last 0 shows the wait
                // dialog with 8, "8" with is_last 1 closes, and "25" shows the first-wait dialog.
                val diffStr = updateInfo?.chaGold?.toInt() ?: 0
                if (diffStr <= 10) {
                    if (mViewModel.updateInfo.value?.is_last == 1) {
                        activity?.finish()
                    } else {
                        showWaitWithdrawResultDialog(diffStr)
                    }
                } else {
                    showWaitWithdrawFirstResultDialog()
                }
            }
            popupInfo.asCustom(dialog)
            dialog.show()
        }
    }

    /**
     * Clearing the guide flag first sends later rounds and result dialogs down their non-guide
     * branches. The dialog is kept in popupView so the restart choice can dismiss it; choice 0
     * closes, 1 shows an ad, and any other value starts a new round.
     */
    fun showContinueDialog(money: String, isRe: Boolean) {
        // 清除导航标识
        SpUtils.putBoolean("is_red_sign_in_guide", false)
        "是否在导航--设置为false".also { Log.e("RedRainFall", it) }
        SoundManager.playEffect(SoundManager.coinResultType)
        activity?.let {
            val popupInfo = XPopup.Builder(it)
            popupInfo.dismissOnTouchOutside(false)
            popupInfo.dismissOnBackPressed(false)
            val dialog = RedFallResultContinueDialog(
                it, money, isRe
            ) {
                when (it) {
                    //关闭
                    0 -> activity?.finish()
                    //看视频
                    1 -> mViewModel.showAd(requireActivity(), RewardPosition.RED_RAIN_CONTINUE)
                    //再领一场
                    else -> {
                        popupView?.dismiss()
                        activity?.finish()
                        BaseReplaceFragmentActivity.start(RedEnvelopRainFallingFragment(), activity)
                    }
                }
            }
            popupInfo.asCustom(dialog)
            dialog.show()
            popupView = dialog
        }

    }

    /**
     * Picks the result dialog from the stored update. If u_gold is exactly 100, the coin-finish
     * dialog opens; else chaYuan at most 0.01 gives the diff dialog; else is_type 2 with
     * gold_yu_shu 0 gives the result dialog; otherwise the diff-first dialog. Example: "60",
     * "0.5", is_type 2, gold_yu_shu 3 → diff-first.
     */
    fun checkResultDialog() {
        val updateInfo = mViewModel.updateInfo.value
        SoundManager.playEffect(SoundManager.coinResultType)
        // An unparsable u_gold becomes 0, which never matches 100.
        val u_gold = updateInfo?.u_gold!!.toFloatOrNull() ?: 0F
        //首先判断gold有没有用完
        //100
        if (u_gold == 100F) {
            showCoinFinishResultDialog()
        } else {
            val goldYu = updateInfo.chaYuan!!.toFloatOrNull() ?: 0F
            //差额不大于0.01
            if (goldYu <= 0.01F) {
                showCoinDiffResultDialog()
            } else if (updateInfo.is_type == 2 && updateInfo.gold_yu_shu == 0) {
                //不差额，但gold用完
                showCoinResultDialog()
            } else {
                showCoinResultDiffFirstDialog()
            }
        }
    }

    fun reportEvent(desc: String) {
        val isVisible = mViewModel.visibleFlag.value == false
    }

}
