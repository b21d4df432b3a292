/*
 * Runs the red-envelope-rain home screen. It fetches first-enter state and red info on start and
 * each time it turns visible, and the LiveData observers set up in createObserver turn every reply
 * into UI, dialogs or navigation. refreshHomeInfo draws the balance, pay icon and tip, then sets
 * the grab button by priority: is_over dialogs first, then is_cool, then zero remaining times,
 * then the sign of cooling_duration. Withdrawal is a chain from withdrawInfo through
 * verifyIfNeeded, pay-type choice and binding to submitWithdraw; verification results re-enter it
 * through resultLiveData and extraLiveData. SpUtils keeps one-time dialog flags, the last shown
 * money and the chosen withdraw type between visits.
 */
package com.ralrolio.common_business.redenveloprain.fragment

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.chad.library.adapter.base.BaseQuickAdapter
import com.common.withdraw.dialog.PayBindDialog
import com.common.withdraw.dialog.WithdrawSelectPayTypeDialog
import com.ralrolio.common_business.R
import com.ralrolio.common_business.databinding.FragmentRedEnvelopRainBinding
import com.ralrolio.common_business.ninelottery.ui.NineLotteryFragment
import com.ralrolio.common_business.redenveloprain.adapter.RedTaskItemAdapter
import com.ralrolio.common_business.redenveloprain.dialog.BaiMoneyOverDialog
import com.ralrolio.common_business.redenveloprain.dialog.RedActivityFinishDialog
import com.ralrolio.common_business.redenveloprain.dialog.RedCountConsumeFinishDialog
import com.ralrolio.common_business.redenveloprain.dialog.RedEnvelopRainOpenedDialog
import com.ralrolio.common_business.redenveloprain.dialog.RedWithdrawDialog
import com.ralrolio.common_business.redenveloprain.viewmodel.RedEnvelopRainViewModel
import com.garrilix.common.app.appViewModel
import com.garrilix.common.bean.RequestFailModel
import com.garrilix.common.bean.YiDunVerifyBean
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.walk.HomeViewPageEvent
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.event.RewardPosition
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.RouterUtils
import com.garrilix.common.utils.TimeUtils
import com.garrilix.common.utils.DialogUtils
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.common.widget.XLinearLayoutManager
import com.garrilix.mvvm.base.BaseVmDbFragment
import com.garrilix.mvvm.ext.init
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import org.greenrobot.eventbus.EventBus
import unnamed.AdPopupEvent
import unnamed.AppConfigLoader
import unnamed.AuthManager
import unnamed.ImageLoader
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import unnamed.ScreenUtils
import unnamed.SpUtils
import unnamed.ViewHeightSetter

/**
 * Needs resultLauncher from initView before any page is started from it; every startFragment call
 * here passes it with !!.
 */
class RedEnvelopRainFragment :
    BaseVmDbFragment<RedEnvelopRainViewModel, FragmentRedEnvelopRainBinding>() {

    // 标记：是否已展示过广告弹窗（本次启动周期内）
    companion object {
        /**
         * Lives in the companion, so it is shared by all instances and lasts as long as the
         * process; mode 1 shows the ad popup once per process, not once per fragment.
         */
        private var hasShownAdPopup = false
    }

    /**
     * Either 1 or 2. requestWithdraw sets 1, startWithdraw sets 2, and the pay-type dialog sets
     * the user's choice. The captcha and phone-verification observers read it to pick which step
     * to resume, and it is passed to PayBindDialog and RedWithdrawDialog.
     */
    var payType = 2
    /**
     * Set to the current seconds when the bind dialog's choice 2 starts authorization; the success
     * branch of messageLiveData then replaces it with the value computed there.
     */
    private var startTime = 0L
    private val taskAdapter: RedTaskItemAdapter by lazy { RedTaskItemAdapter() }

    //activity result
    var resultLauncher: ActivityResultLauncher<Intent>? = null
        /**
         * Assigned once in initView. Pages opened with it call requestRedInfo(0) when they return,
         * so the home info is refreshed.
         */
        private set

    //签到引导弹窗
    private var signGuideDialog: BasePopupView? = null

    //余额动画
    private var moneyAnimator: ValueAnimator? = null
    /**
     * One builder is reused by every refresh; it is cleared and refilled each time before it is
     * set on chaTipTv.
     */
    private var tipBuilder: SpannableStringBuilder? = null

    //百元奖励已发放
    private var baiMoneyDialog: BasePopupView? = null
    override fun createObserver() {
        // 用户状态加载完成，处理首次进入逻辑
        mViewModel.firstEnterInfo.observe(this) {
            // firstEnter 1 clears the sign-in guide flag and sets all three one-time dialog flags
            // back to true, so each is_over dialog can show once more. firstEnter 0 opens the
            // binding dialog. Any other value does nothing.
            when (it.firstEnter) {
                1 -> {
                    SpUtils.putBoolean("is_red_sign_in_guide", false)

                    // 重置所有弹窗标记
                    SpUtils.putBoolean("is_first_show_finish_dialog", true)
                    SpUtils.putBoolean("is_first_all_finish_dialog", true)
                    SpUtils.putBoolean("is_first_show_consume_finish_dialog", true)
                }
                //未签到
                0 -> {
                    showUnSignOpenedDialog()
                }
            }
        }
        // Every withdrawInfo emission, which follows requestRedWithdrawInfo in onWithdrawClick,
        // starts the withdraw chain.
        mViewModel.withdrawInfo.observe(this) {
            startWithdraw()
        }
        //红包信息
        mViewModel.redInfo.observe(this) {
            // updateType 1 skips all rendering: it closes any open binding dialog and shows the
            // sign-in page instead.
            if (it.updateType == 1) {
                signGuideDialog?.dismiss()
                Log.e("ralrolio", "updateType==1")
                SpUtils.getInt("red_sign_withdraw_type", 2)
                openSignInFlow()
                return@observe
            }
            // A null or empty renwu keeps the list already in the adapter.
            if (!it.renwu.isNullOrEmpty()) {
                taskAdapter.setList(it.renwu)
            }
            // nextTime must be non-null here; the expiry countdown starts only for values above
            // zero.
            if (it.nextTime!! > 0) {
                mViewModel.startCountdown(it.nextTime!!)
            }
            // refreshHomeInfo reads redInfo.value, which at this point is the same emission.
            refreshHomeInfo()
        }
        mViewModel.countdownText.observe(this) { countdownText ->
            mDatabind.expireTipTv.text = "账户金额将于${countdownText}后失效"
        }
        // "-1" re-enables the grab button with its default label and clears the task guide. The
        // small ad icon is shown only when red_ad_switch is 1. Any other string becomes the button
        // label and hides the hand.
        mViewModel.tipText.observe(this) { s ->
            if (s == "-1") {
                mDatabind.grabIv.isEnabled = true
                mDatabind.grabIv.setBackgroundResource(R.mipmap.red_home_submit)
                mDatabind.grabTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    if (mViewModel.redInfo.value != null && mViewModel.redInfo.value?.red_ad_switch == 1) R.mipmap.icon_red_rain_samll_ad else 0, 0, 0, 0
                )
                mDatabind.grabTv.text = "抢红包赢100元"
                mDatabind.grabHandIv.visibility = View.VISIBLE
                updateTaskGuide(false)
            } else {
                mDatabind.grabTv.text = s
                mDatabind.grabHandIv.visibility = View.GONE
            }
        }
        mViewModel.taskRewarded.observe(this) {
            // Refetches with argument 0 so the task list and remaining times show the reward.
            mViewModel.requestRedInfo(0)
            ToastHelper.showToast("恭喜获得\n红包雨次数+1")
        }
        mViewModel.adSkipped.observe(this) {
            // Only a true value opens the falling page directly; a false emission does nothing.
            if (it) {
                BaseReplaceFragmentActivity.startFragment(
                    RedEnvelopRainFallingFragment(),
                    activity,
                    resultLauncher!!
                )
            }
        }
        mViewModel.envelopeGroupSwitch.observe(this) {
            // Closes the dialog whose callback calls reportSwitchEnvelopeGroup.
            if (it) {
                baiMoneyDialog?.dismiss()
            }
        }
        mViewModel.cpShown.observe(this) {
            mViewModel.showInterstitialAd(requireActivity(), 1012)
        }

        mViewModel.redSignBack.observe(this) {
            mViewModel.requestRedInfo(0)
            mViewModel.showInterstitialAd(requireActivity(), 1014)
        }
        // Only hosts of type BaseReplaceFragmentActivity give page-show events. Each event calls
        // release and then decides on the ad popup.
        if (activity is BaseReplaceFragmentActivity) {
            (activity as BaseReplaceFragmentActivity).pageShowLiveData().observe(this) {
                // 广告弹窗逻辑
                mViewModel.release()
                // A missing config gives 0. Mode 1 shows the popup once per process through
                // hasShownAdPopup, mode 2 shows it on every page show, and any other value shows
                // nothing.
                val cddnMode = AppConfigLoader.appConfig.ad_cddn_list?.cddn_ad_cxshbyymfhsy ?: 0
                //1模式：每次启动仅首次显示弹窗
                //2模式：每次都显示广告弹窗
                if (cddnMode == 1 && !hasShownAdPopup) {
                    hasShownAdPopup = true
                    AdPopupEvent.showAdPopup().value = true
                } else if (cddnMode == 2) {
                    AdPopupEvent.showAdPopup().value = true
                }
            }
        }
        observeViewModel()
    }

    /**
     * Handles account-binding results and the verification steps that pause and resume a
     * withdrawal.
     */
    private fun observeViewModel() {
        mViewModel.messageLiveData.observe(this) { event ->
            if (event == 200) {
                startTime = TimeUtils.getCurrentTimeSeconds() - startTime
                mViewModel.firstEnterInfo.value?.isZf = true
                SpUtils.putInt("red_sign_withdraw_type", 2)
                ToastHelper.showToast("支付宝绑定成功")
                mViewModel.requestRedInfo(1)
            } else {
                ToastHelper.showToast("支付宝绑定失败")
            }
        }
        mViewModel.wechatLiveData.observe(this) { event ->
            if (event is WechatBean) {
                // Changes the cached redInfo object in place with the nickname and avatar, saves
                // type 1 as the withdraw type, then refetches with argument 1.
                val fenregInfo = mViewModel.redInfo.value
                val firstEnterInfoBean = mViewModel.firstEnterInfo.value
                firstEnterInfoBean?.isWx = true
                fenregInfo?.user_name = event.nickname
                fenregInfo?.user_pic = event.headimgurl
                SpUtils.putInt("red_sign_withdraw_type", 1)
                ToastHelper.showToast("微信绑定成功")
                mViewModel.requestRedInfo(1)
            } else {
                ToastHelper.showToast("绑定失败，请稍后再试！")
            }
        }
        // WithdrawResult opens the success dialog. YiDunVerifyBean means the captcha passed:
        // isVerifyCaptcha is cleared so verifyIfNeeded does not start it again, and the chain
        // resumes through requestWithdraw for payType 1 or startWithdraw otherwise.
        // RequestFailModel shows its errMsg.
        mViewModel.resultLiveData.observe(this) { event ->
            if (event is WithdrawResult) {
                showCoinFinishWithdrawDialog()
            } else if (event is YiDunVerifyBean) {
                mViewModel.withdrawInfo.value?.isVerifyCaptcha = false
                if (payType == 1) {
                    requestWithdraw()
                } else {
                    startWithdraw()
                }
            } else if (event is RequestFailModel) {
                ToastHelper.showToast(event.errMsg)
            }
        }

        //签到获取权限后回调
        mViewModel.permissionsLiveData.observe(this) { permissions ->
            if (permissions.isNotEmpty()) {
                // A non-empty list always holds two strings built in onRequestPermissionsResult.
                // An empty list means the token request failed, so message auth is launched again.
                mViewModel.verifyToken(permissions[0], permissions[1])
            } else {
                //授权失败重新授权
                mViewModel.launchMessageAuth(requireActivity())
            }
        }
        //手机号验证完成后继续提现
        mViewModel.extraLiveData.observe(this) {
            // Phone verification is done: clearing the flag lets verifyIfNeeded return false, and
            // the same payType rule as the captcha path picks how to resume.
            mViewModel.withdrawInfo.value?.isVerifyPhone = false
            if (payType == 1) {
                requestWithdraw()
            } else {
                startWithdraw()
            }
        }
    }

    override fun initData() {
        super.initData()
        // First fetch of both states; setUserVisibleHint asks again each time the page becomes
        // visible.
        mViewModel.requestRedFirstEnter()
        mViewModel.requestRedInfo(0)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setClick(ClickHandler())
        activity?.let {
            ScreenUtils.transparentStatusBar(it)
            ViewHeightSetter.setViewHeight(mDatabind.flStatusBar, ScreenUtils.getStatusBarHeight(activity))
        }
        mViewModel.init3(requireActivity())
        initAdapter()
        // androidx needs registerForActivityResult to be called before the fragment reaches
        // STARTED, so the launchers are registered here and not when clicked.
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            mViewModel.requestRedInfo(0)
        }
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            mViewModel.requestRedInfo(0)
            mViewModel.showInterstitialAd(requireActivity(), 1014)
        }
        // Made here; refreshHomeInfo reaches it with ?. so a refresh before this line only skips
        // the tip text.
        tipBuilder = SpannableStringBuilder()
    }

    private fun initAdapter() {
        val linearLayoutManager = XLinearLayoutManager(context)
        mDatabind.recycler.init(linearLayoutManager, taskAdapter)
        // Only taps on item_action_tv reach the listener below.
        taskAdapter.addChildClickViewIds(R.id.item_action_tv)
        taskAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // status 1 asks for the reward by id and stops. status 0 first calls
                // requestTaskStart and then routes by renWuId. Any other status is ignored. For
                // example, a row with status 2 does nothing when tapped.
                val item = taskAdapter.data[position]
                // 只有"去完成"（status=0）或"待领取"（status=1）才能点击
                if (item.status == 0 || item.status == 1) {
                    // 待领取状态：请求领取奖励
                    if (item.status == 1) {
                        mViewModel.requestTaskReward(item.id!!)
                        return
                    }
                    // 去完成状态：先开始任务
                    mViewModel.requestTaskStart(item.renWuId!!)
                    // Unknown renWuId values only get the requestTaskStart call. "1" and "3" (when
                    // the home tab exists) post a home tab event and close this activity.
                    when (item.renWuId) {
                        "1" -> {
                            EventBus.getDefault().post(HomeViewPageEvent(HomeViewPageEvent.HOME_KTC_PAGE))
                            activity?.finish()
                        }

                        "2" -> BaseReplaceFragmentActivity.startFragment(
                            NineLotteryFragment(),
                            activity,
                            resultLauncher!!
                        )

                        "3" -> {
                            // 检查 tab_list 中是否存在 id = 21 的项
                            var shouldJumpToHome = false
                            // "3" goes to the home tab only when tab_list has an entry with id 21;
                            // otherwise it goes to the routed page.
                            val tabList = AppConfigLoader.appConfig?.tab_list
                            if (!tabList.isNullOrEmpty()) {
                                val index = tabList.indexOfFirst { it.id == 21 }
                                if (index != -1) {
                                    shouldJumpToHome = true
                                }
                            }
                            if (shouldJumpToHome) {
                                EventBus.getDefault().post(HomeViewPageEvent(HomeViewPageEvent.HOME_HBQ_PAGE))
                                activity?.finish()
                            } else {
                                RouterUtils.navigate("/test/RedEnvelopesActivity")
                            }
                        }
                        "4" -> {
                            // pendingTaskId is stored on the view model before the reward ad is
                            // shown; the ad's result is handled there.
                            mViewModel.pendingTaskId = item.renWuId
                            val taskRewardAdPositionId = RewardPosition.red_task_reward
                            mViewModel.showRewardAd(requireActivity(), taskRewardAdPositionId)
                        }
                    }
                }
            }
        })
    }

    /**
     * Passed to the layout through setClick, so these methods are called from data binding.
     */
    inner class ClickHandler {
        fun onRedRainClick() {
            val redInfo = mViewModel.redInfo.value
            // Does nothing until red info has loaded or while ClickUtils blocks repeated taps.
            if (!ClickUtils.canClick() || redInfo == null) return
            // With red_ad_switch 1 a reward ad is shown first; otherwise the falling page opens at
            // once.
            if (redInfo.red_ad_switch != 1) {
                BaseReplaceFragmentActivity.startFragment(
                    RedEnvelopRainFallingFragment(),
                    activity,
                    resultLauncher!!
                )
            } else {
                mViewModel.showRewardAd(requireActivity(), RewardPosition.homeRewardAd)
            }
        }

        fun showGoldShortToast() {
            // 显示提示信息：还差X金币可兑换0.01元
            ToastHelper.showToast("还差" + mViewModel.redInfo.value?.wt_gold_cha + "金币可兑换0.01元")
        }

        fun onWithdrawClick() {
            val redInfo = mViewModel.redInfo.value
            // A null or unparseable red counts as 0. Only exactly 100 asks for withdraw info,
            // whose reply comes back on withdrawInfo.
            val red = redInfo?.red?.toFloatOrNull() ?: 0F
            if (red == 100F) {
                mViewModel.requestRedWithdrawInfo()
            } else {
                // cha_gold must be non-null. At 100 or more the gap is shown in yuan from cha;
                // below that in coins from cha_gold. For example, red "99.5" with cha_gold 50
                // gives "还差50金币可以提现".
                if (redInfo?.cha_gold!! >= 100) {
                    ToastHelper.showToast("还差" + redInfo?.cha + "元可以提现")
                } else {
                    ToastHelper.showToast("还差" + redInfo?.cha_gold + "金币可以提现")
                }
            }
        }

        fun openWithdrawDetail() {
            if (!ClickUtils.canClick()) return
            RouterUtils.navigate("/b_walk_feed/NewWithDrawDataActivity")
        }

        fun openRules() {
            if (!ClickUtils.canClick()) return
            WebViewActivity.start(
                context,
                mViewModel.redInfo.value?.gz_url,
                "规则",
                false
            )
        }

        fun scrollToLastTask() {
            // An empty list does nothing. Otherwise it scrolls to the last row and plays the guide
            // animation starting from frame 0.
            if (taskAdapter.data.size > 0) {
                mDatabind.recycler.smoothScrollToPosition(taskAdapter.data.size - 1)
                mDatabind.guideAnimView.playAnimation()
                mDatabind.guideAnimView.setFrame(0)
            }
        }

        fun closePage() {
            activity?.finish()
        }
    }


    /**
     * Draws the header from the current redInfo and then sets the grab button state. The early
     * returns mean only one of the is_over, is_cool, no-times or cooling_duration branches sets
     * the button.
     */
    private fun refreshHomeInfo() {
        val getRedCPDetailBean = mViewModel.redInfo.value
        getRedCPDetailBean?.let {
            mDatabind.grabTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                if (it.red_ad_switch == 1) R.mipmap.icon_red_rain_samll_ad else 0, 0, 0, 0
            )
            // Shares the ad switch app-wide through appViewModel.
            appViewModel().adSwitchLiveData.value = it.red_ad_switch == 1
            mDatabind.txStrTv.text = it.tx_str

            // The balance only animates when a saved balance above 0 is followed by a larger one.
            // For example, 1.2 then 1.5 animates; the first visit, with 0 saved, does not.
            val oldMoney = SpUtils.getFloat("cur_money", 0.0f)
            val newMoney = it.red?.toFloatOrNull() ?: 0F
            if (oldMoney > 0 && newMoney > oldMoney) {
                animateMoney(mDatabind.moneyTv, oldMoney, newMoney, 1000L)
            }

            // 根据绑定状态显示支付方式图标
            if (it.is_zf == true || (it.is_zf == false && it.is_wx == false)) {
                mDatabind.payTypeTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.mipmap.red_home_zfb_small,
                    0,
                    0,
                    0
                )
            } else if (it.is_wx == true) {
                mDatabind.payTypeTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.mipmap.red_home_wx_small
                    , 0, 0, 0
                )
            }
            // user_pic must be non-null here.
            ImageLoader.loadImage(context, it.user_pic!!, mDatabind.avatarIv)
            //用户名
            mDatabind.userNameTv.text = it.user_name
            //领取金币
            mDatabind.goldTv.visibility =
                if (it.wt_gold!! > 0) View.VISIBLE else View.GONE

            mDatabind.goldTv.text = "+${it.wt_gold}金币"
            //离提现100元仅差X元
            val tipText = "离提现100元仅差${it.cha}元"
            // The red span starts at the first place the cha text appears. For example, cha 12.5
            // gives "离提现100元仅差12.5元", which is found at index 9 and colored from 9 to 13.
            val startIndex = tipText.indexOf(it.cha.toString())
            tipBuilder?.clear()
            tipBuilder?.append(tipText)
            tipBuilder?.setSpan(
                ForegroundColorSpan(Color.parseColor("#FC131B")),
                startIndex,
                startIndex + it.cha.toString().length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            mDatabind.chaTipTv.text = tipBuilder
            //金额标题
            mDatabind.moneyTv.text = it.red
            //次数
            mDatabind.timesTv.text = "剩余${it.shengYuTimes}次机会"
            val newRed = it.red?.toFloatOrNull() ?: 0F
            // Saved so the next refresh can compare against it and decide whether to animate.
            SpUtils.putFloat("cur_money", newRed)
            // Each is_over value shows its own dialog once, until firstEnter 1 resets the flag;
            // after that it shows the binding dialog. All three return before the button state is
            // set.
            when (it.is_over) {
                1 -> {
                    //次数用完
                    if (SpUtils.getBoolean("is_first_show_consume_finish_dialog", true)) {
                        SpUtils.putBoolean("is_first_show_consume_finish_dialog", false)
                        showCountConsumeFinishDialog()
                    } else {
                        showUnSignOpenedDialog()
                    }
                    return
                }

                2 -> {
                    //百元奖励已发放
                    if (SpUtils.getBoolean("is_first_all_finish_dialog", true)) {
                        SpUtils.putBoolean("is_first_all_finish_dialog", false)
                        showBaiMoneyOverDialog()
                    } else {
                        showUnSignOpenedDialog()
                    }
                    return
                }

                3 -> {
                    //活动结束
                    if (SpUtils.getBoolean("is_first_show_finish_dialog", true)) {
                        SpUtils.putBoolean("is_first_show_finish_dialog", false)
                        showActivityFinishDialog()
                    } else {
                        showUnSignOpenedDialog()
                    }
                    return
                }
            }
            // While is_cool is 1 the button is disabled, the guide points at a task, and the cool
            // countdown starts only when cooling_duration, which must be non-null, is positive.
            if (it.is_cool == 1) {
                mDatabind.grabIv.isEnabled = false
                mDatabind.grabIv.setBackgroundResource(R.mipmap.red_home_gray)
                mDatabind.grabTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                mDatabind.grabHandIv.visibility = View.GONE
                updateTaskGuide(true)
                //开始冷却倒计时
                val coolingDuration = it.cooling_duration!!
                if (coolingDuration > 0) {
                    mViewModel.startCoolCountdown(coolingDuration.toLong())
                }
                return
            }
            // A null or unparseable shengYuTimes counts as 0 times left.
            if ((it.shengYuTimes?.toIntOrNull() ?: 0) == 0) {
                //没有剩余次数，点击按钮置灰
                mDatabind.grabIv.isEnabled = false
                mDatabind.grabIv.setBackgroundResource(R.mipmap.red_home_gray)
                mDatabind.grabTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                mDatabind.grabHandIv.visibility = View.GONE
                mDatabind.grabTv.text = "完成任务后可玩"
                updateTaskGuide(true)
                return
            }

            // The sign decides the state. A negative value enables grabbing; 0 or more disables it
            // and starts a countdown of that length. For example, -1 gives an enabled button and
            // 30 starts a 30 countdown.
            val start = it.cooling_duration!!
            // 冷却时间小于0时可以抢红包
            mDatabind.grabIv.isEnabled = start < 0
            mDatabind.grabHandIv.visibility = if (start < 0) View.VISIBLE else View.GONE
            mDatabind.grabIv.setBackgroundResource(if (start < 0) R.mipmap.red_home_submit else R.mipmap.red_home_gray)
            mDatabind.grabTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                if (start < 0 && it.red_ad_switch == 1) R.mipmap.icon_red_rain_samll_ad else 0,
                0,
                0,
                0
            )
            if (start < 0) {
                // Cancels any cool timer the view model still holds before the default label is
                // set.
                val countDownTimer = mViewModel.coolTimer
                countDownTimer?.cancel()
                mDatabind.grabTv.text = "抢红包赢100元"
                updateTaskGuide(false)
            } else {
                mViewModel.startCoolCountdown(start.toLong())
                updateTaskGuide(true)
            }
        }
    }

    /**
     * 更新任务步骤引导状态
     * @param isCooling 是否处于冷却状态
     */
    private fun updateTaskGuide(isCooling: Boolean) {
        // 1. 是否有"待领取"状态
        val hasToReward = taskAdapter.data.any { it.status == 1 }

        // At most one row is guided: while cooling, the first row with status 0. Both hasToReward
        // branches choose it the same way. For example, statuses [2,1,0,0] guide index 2.
        var firstToCompleteIndex = -1
        var needResetOtherTask = true

        for (itemList in taskAdapter.data.withIndex()) {
            val item = itemList.value

            // When not cooling, every row is cleared and no scroll follows.
            if (!isCooling) {
                // 2. 红包处于"没有冷却"状态 -> 没有引导
                item.isShowGuide = false
            } else {
                if (hasToReward) {
                    // 3. 冷却，且有"待领取"状态 -> 先清除引导
                    item.isShowGuide = false
                    if (needResetOtherTask && item.status == 0) {
                        // 4. 引导到第一个"去完成"
                        needResetOtherTask = false
                        firstToCompleteIndex = itemList.index
                        item.isShowGuide = true
                    }
                } else {
                    // 5. 冷却，没有"待领取"状态 -> 引导到第一个 status=0 的任务
                    item.isShowGuide = false
                    if (needResetOtherTask && item.status == 0) {
                        needResetOtherTask = false
                        firstToCompleteIndex = itemList.index
                        item.isShowGuide = true
                    }
                }
            }
        }

        // 滚动到第一个需要引导的位置，确保引导动画可见
        if (firstToCompleteIndex != -1) {
            mDatabind.recycler.smoothScrollToPosition(firstToCompleteIndex)
        }

        // isShowGuide is changed on the items directly, so the whole list is redrawn for the
        // adapter to show it.
        taskAdapter.notifyDataSetChanged()
    }

    private fun animateMoney(
        tvMoney: TextView,
        startMoney: Float,
        endMoney: Number,
        duration: Long
    ) {
        // Decimal places are the larger count of fraction digits in the two values as text. For
        // example, 1.2 and 1.55 give 1 and 2, so two places are used.
        val decimalPlact = startMoney.toString()
        var diffLen1 = 0
        if (decimalPlact.contains(".")) {
            diffLen1 = decimalPlact.substring(decimalPlact.lastIndexOf(".") + 1).length
        }
        val decimalPlace2 = endMoney.toString()
        var diffLen2 = 0
        if (decimalPlace2.contains(".")) {
            diffLen2 = decimalPlace2.substring(decimalPlace2.lastIndexOf(".") + 1).length
        }
        val diffLen: Int = Math.max(diffLen1, diffLen2)

        moneyAnimator = ValueAnimator.ofFloat(startMoney, endMoney.toFloat()).setDuration(duration)
        // With two places this builds "%1$01.2f": first argument, width 1, two decimals.
        val res = "%1$01." + (if (diffLen > 0) "$diffLen" else "0") + "f"
        // Starts slowly and speeds up toward endMoney.
        moneyAnimator?.interpolator = AccelerateInterpolator() //变化率在开始后会加速
        moneyAnimator?.addUpdateListener {
            //获取到每次变化的数值
            tvMoney.text = String.format(res, it.animatedValue)
            //显示的数值与目标值一致时结束动画
            if (endMoney.toString() == (tvMoney.text.toString())) {
                moneyAnimator?.cancel()
            }
        }
        moneyAnimator?.start()
    }

    /**
     * A dialog that touches outside and back cannot close. Choice 0 closes the activity; any other
     * choice opens the binding dialog.
     */
    private fun showCountConsumeFinishDialog() {
        activity?.let {
            val popupView = XPopup.Builder(it)
            val countConsumeFinishDialog =
                RedCountConsumeFinishDialog(it) { which ->
                    if (which == 0) {
                        activity?.finish()
                    } else {
                        showUnSignOpenedDialog()
                    }
                }
            // asCustom gives the builder's settings to the dialog before show is called on it.
            popupView.dismissOnTouchOutside(false).dismissOnBackPressed(false)
                .asCustom(countConsumeFinishDialog)
            countConsumeFinishDialog.show()
        }
    }

    /**
     * Sets the sign-in guide flag and saves the tapped choice as the withdraw type before acting
     * on it.
     */
    private fun showUnSignOpenedDialog() {
        SpUtils.putBoolean("is_red_sign_in_guide", true)
        activity?.let {
            val popupView = XPopup.Builder(it)
            val countConsumeFinishDialog = RedEnvelopRainOpenedDialog(it) { which ->
                Log.e("ralrolio", "点击按钮-type：$which")
                val firstEnterInfoBean = mViewModel.firstEnterInfo.value
                SpUtils.putInt("red_sign_withdraw_type", which)
                // 0 closes the activity. 2 without isZf calls stopTokenHelper. 1 without isWx asks
                // for status with signWxAuth. Anything else, including a null flag, refetches red
                // info with argument 1.
                if (which == 0) {
                    activity?.finish()
                } else if (which == 2 && firstEnterInfoBean?.isZf == false) {
                    //支付宝
                    mViewModel.stopTokenHelper()
                } else if (which == 1 && firstEnterInfoBean?.isWx == false) {
                    //跳转微信授权
                    mViewModel.queryWithdrawStatus(RewardPosition.signWxAuth)
                } else {
                    Log.e("ralrolio", "全部绑定了----")
                    mViewModel.requestRedInfo(1)
                }
            }
            popupView.dismissOnTouchOutside(false).dismissOnBackPressed(false)
                .asCustom(countConsumeFinishDialog)
            countConsumeFinishDialog.show()
            // Kept so an updateType 1 reply can close this dialog before the sign-in page opens.
            signGuideDialog = countConsumeFinishDialog
        }
    }

    /**
     * Choice 0 posts the home page event and does not close this activity; any other choice opens
     * the binding dialog.
     */
    private fun showActivityFinishDialog() {
        activity?.let {
            val popupView = XPopup.Builder(it)
            val activityFinishDialog = RedActivityFinishDialog(it) { which ->
                if (which == 0) {
                    //返回首页
                    EventBus.getDefault()
                        .post(HomeViewPageEvent(HomeViewPageEvent.HOME_MAIN_PAGE))
                } else {
                    showUnSignOpenedDialog()
                }
            }
            popupView.dismissOnTouchOutside(false).dismissOnBackPressed(false)
                .asCustom(activityFinishDialog)
            activityFinishDialog.show()
        }
    }


    /**
     * 检查提现风控时是否需要验证码或手机号授权
     * @return true 如果需要验证（验证码或手机号），false 否则
     */
    private fun verifyIfNeeded(): Boolean {
        val info = mViewModel.withdrawInfo.value
        // Captcha comes before phone. Each returns true and waits; its observer clears the flag
        // and resumes the chain. A null info returns false.
        return when {
            info?.isVerifyCaptcha == true -> {
                mViewModel.startCaptcha(requireActivity(), info.captchaId, info.verifyMode)
                true
            }
            info?.isVerifyPhone == true -> {
                mViewModel.requestPhonePermissions(requireActivity())
                true
            }
            else -> false
        }
    }

    /**
     * Submits with pay type 1 unless a verification step must run first; payType is set before the
     * submit reads it.
     */
    private fun requestWithdraw() {
        if (verifyIfNeeded()) return
        payType = 1
        val info = mViewModel.withdrawInfo.value
        mViewModel.submitWithdraw(
            info?.money.toString(),
            info?.tid.toString(),
            info?.type.toString(),
            "2",
            payType.toString()
        )
    }

    /**
     * With isZf true the withdrawal goes straight out as type 2 after verification. Otherwise the
     * pay-type dialog opens, which needs a non-null money.
     */
    private fun startWithdraw() {
        val info = mViewModel.withdrawInfo.value
        if (info?.isZf == true) {
            if (verifyIfNeeded()) return
            payType = 2
            mViewModel.submitWithdraw(
                info.money.toString(),
                info.tid.toString(),
                info.type.toString(),
                "2",
                payType.toString()
            )
        } else {
            showPayTypeDialog(info?.money!!.toDouble())
        }
    }

    private fun showPayTypeDialog(money: Double?) {
        activity?.let {
            val popupView = XPopup.Builder(it)
            val payDialog = WithdrawSelectPayTypeDialog(it, money!!) { pay_type ->
                payType = pay_type
                val info = mViewModel.withdrawInfo.value
                // A chosen type that is not bound opens the bind dialog. Otherwise requestWithdraw
                // runs, and it sets payType to 1 before submitting.
                if ((payType == 2 && info?.isZf == false) || (payType == 1 && info?.isWx == false)) {
                    showPayBindDialog()
                } else {
                    requestWithdraw()
                }
            }
            popupView.asCustom(payDialog)
            payDialog.show()
        }
    }

    /**
     * This dialog has no modal flags. Choice 2 records startTime and calls stopTokenHelper; any
     * other choice asks for status with payBindWxAuth.
     */
    fun showPayBindDialog() {
        activity?.let {
            val popupView = XPopup.Builder(it)
            val bindDialog = PayBindDialog(it, payType, { stringId ->
                if (stringId == 2) {
                    //支付宝绑定启动时间
                    startTime = TimeUtils.getCurrentTimeSeconds()
                    //授权
                    mViewModel.stopTokenHelper()
                } else {
                    mViewModel.queryWithdrawStatus(RewardPosition.payBindWxAuth)
                }
            })
            popupView.asCustom(bindDialog)
            bindDialog.show()
        }
    }

    /**
     * A dialog that touches outside and back cannot close. Choice 0 closes the activity; any other
     * choice opens kefu_url in a web page.
     */
    private fun showCoinFinishWithdrawDialog() {
        activity?.let {
            val popupView = XPopup.Builder(it)
            val coinFinishDialog = RedWithdrawDialog(it, payType) { which ->
                if (which == 0) {
                    activity?.finish()
                } else {
                    WebViewActivity.start(
                        context,
                        mViewModel.redInfo.value?.kefu_url,
                        "客服",
                        false
                    )
                }
            }
            popupView.dismissOnTouchOutside(false).dismissOnBackPressed(false)
                .asCustom(coinFinishDialog)
            coinFinishDialog.show()
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showBaiMoneyOverDialog() {
        // Closes one that is still showing, so no two stack. The reference is kept so
        // envelopeGroupSwitch or hiding the page can close it.
        if (activity == null) return
        // 避免重复创建
        baiMoneyDialog?.takeIf { it.isShow() }?.dismiss()

        val popupView = DialogUtils.createPopupBuilder(activity!!)
        val dialog = BaiMoneyOverDialog(activity!!) {
            mViewModel.reportSwitchEnvelopeGroup()
        }
        popupView.asCustom(dialog)
        baiMoneyDialog = dialog
        dialog.show()
    }

    /**
     * Shows the sign page with the saved withdraw type, defaulting to 2, and sets the sign-in
     * guide flag.
     */
    private fun openSignInFlow() {
        SpUtils.putBoolean("is_red_sign_in_guide", true)
        //签到页面
        activity?.let {
            val type = SpUtils.getInt("red_sign_withdraw_type", 2)
            RedEnvelopRainSignFragment.newInstance()
                .showSign(type, requireFragmentManager())
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_red_envelop_rain
    }

    /**
     * When shown it sets the light status bar and fetches both states again; when hidden it closes
     * the all-rewards dialog.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            ScreenUtils.setStatusBarLightMode(activity)

            mViewModel.requestRedFirstEnter()
            mViewModel.requestRedInfo(0)
        } else {
            baiMoneyDialog?.dismiss()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Log.e("ralrolio", "接收到授权-red--")
        // Only request code 1002 is handled. The token is asked for whatever the grant result was.
        // Both strings non-empty give a two-item list; otherwise an empty list is posted, which
        // the observer treats as failure and uses to start auth again.
        if (requestCode == 1002) {
            AuthManager.getInstance()
                .requestToken { jsonString, exString ->
                    val result = mutableListOf<String>()
                    if (jsonString.isNotEmpty() && exString.isNotEmpty()) {
                        result.apply {
                            add(jsonString)
                            add(exString)
                        }
                        mViewModel.permissionsLiveData.value = result
                    } else {
                        mViewModel.permissionsLiveData.value = result
                    }
                }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
