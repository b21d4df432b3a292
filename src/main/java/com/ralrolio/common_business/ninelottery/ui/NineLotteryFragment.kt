/*
 * Runs a nine-cell cash lottery screen: initView loads the draw data, and the observers in
 * createObserver react to each result the view model publishes. A stopped draw is sent by result
 * type to a gold dialog, a withdraw dialog or a gift animation followed by a reward video. Each of
 * these paths ends by calling tryAutoLottery, directly or through a callback, so draws chain while
 * the persisted auto flag is on and draws remain. Fields goldTotal, isGetGold, videoType and
 * isAutoLottery carry state between these callbacks. adShownOnce lives in the companion and is
 * shared by all instances.
 */
package com.ralrolio.common_business.ninelottery.ui

import android.animation.Animator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.view.isVisible
import com.common.withdraw.tixian.WithdrawBaseFragment
import com.common.withdraw.tixian.WithdrawInfoBean
import com.ralrolio.common_business.R
import com.ralrolio.common_business.databinding.FragmentNineLotteryBinding
import com.ralrolio.common_business.ninelottery.dialog.HomeRandomTxDialog
import com.ralrolio.common_business.ninelottery.dialog.NewTwoWithdrawSuccessDialog
import com.ralrolio.common_business.ninelottery.dialog.gold.NineLotteryGoldDialogFragment
import com.ralrolio.common_business.ninelottery.viewmodel.NineLotteryViewModel
import com.garrilix.ad.msdk.presenter.AdBannerPresenter
import com.garrilix.common.app.AppExitHelper
import com.garrilix.common.app.CommonApp
import com.garrilix.common.bean.LotteryData
import com.garrilix.common.bean.NineLotteryBean
import com.garrilix.common.bean.WithdrawInfoData
import com.garrilix.common.bean.walk.GoldCloseEvent
import com.garrilix.common.bean.walk.RefreshHomeEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.ClickUtils
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import org.greenrobot.eventbus.EventBus
import unnamed.AppConfigLoader
import unnamed.HomeEventBus
import unnamed.JsonUtils
import unnamed.LotteryAdapter
import unnamed.ScreenUtils
import unnamed.SpUtils
import unnamed.ViewHeightSetter
import unnamed.onClick

/** 九宫抽奖页 */
class NineLotteryFragment :
    WithdrawBaseFragment<NineLotteryViewModel, FragmentNineLotteryBinding>() {

    /**
     * Passed as the fragment tag when the gold dialog is shown.
     */
    private val tag = "NineLotteryFragment"

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Stays null until the first lotteryData emission; lotteryStarted uses a safe call, so an
     * early emission does nothing.
     */
    private var adapter: LotteryAdapter? = null

    companion object {
        /**
         * Kept in the companion, so it persists across fragment instances for the process
         * lifetime; it limits the mode-1 home refresh to one time.
         */
        private var adShownOnce = false
    }

    // 提现时使用的支付方式类型
    private var payType = 2

    override fun createObserver() {
        super.createObserver()
        // Each emission rebuilds the grid and notices; list and lunbo are force-unwrapped, so a
        // null in either throws.
        mViewModel.lotteryData.observe(this) { data ->
            updateLotteryInfo(data)
            setLotteryList(data.list!!)
            val messages = data.lunbo!!.map { it.text!! }
            mDatabind.noticeContainer.isVisible = messages.isNotEmpty()
            if (messages.isNotEmpty()) {
                mDatabind.noticeView.setData(messages)
            }
            // When showEnterAd returns true, auto lottery is not started here; adCloseState later
            // calls tryAutoLottery.
            if (!mViewModel.showEnterAd(requireActivity())) {
                tryAutoLottery()
            }
        }

        mViewModel.lotteryStopped.observe(this) { stopped ->
            if(stopped) {
                mDatabind.startIv.isVisible = true
                // Types other than 1 to 4 only re-show the start button; the daily task request
                // below runs for every stopped draw.
                when (val type = mViewModel.lotteryResult.value?.type) {
                    1 -> {
                        // A null gold becomes the string "null", which addGoldAndShowDialog turns
                        // into 0 through toIntOrNull.
                        addGoldAndShowDialog(mViewModel.lotteryResult.value?.gold.toString(), "")
                    }

                    2 -> {
                        val withdrawResult = mViewModel.lotteryResult.value?.tixian_gui_ze
                        showWithdrawMoneyDialog(withdrawResult?.money.toString())
                    }

                    3, 4 -> {
                        Log.e("ralrolio", "幸运礼包-后台返回-type:$type")
                        // Maps type 4 to video type 1 and type 3 to video type 3; the value is
                        // read in the gift animation's end listener.
                        videoType = if (type == 4) 1 else 3
                        Log.e("ralrolio", "幸运礼包--videoType:$videoType")
                        playGiftAnimation()
                    }
                }
                mViewModel.requestFinishDailyTaskResult()
            }
        }

        mViewModel.refreshData.observe(this) {
            updateLotteryInfo(it)
        }
        // Redraws the grid on every emission, whatever its value.
        mViewModel.lotteryStarted.observe(this) { adapter?.notifyDataSetChanged() }
        mViewModel.adCloseState.observe(this) {
            if (it == true) {
                tryAutoLottery()
            }
        }
        // The emitted value is not read; money comes from withdrawInfo2, set in submitWithdraw,
        // and pay_type from withdrawInfo, force-unwrapped.
        mViewModel.withdrawInfoLiveData.observe(this) { info->
            showWithdrawSuccess(
                mViewModel.withdrawInfo2?.money.toString(),
                mViewModel.withdrawInfo?.pay_type!!
            )
        }

        mViewModel.dailyTaskResult.observe(this) { bean ->
            if (mActivity.isDestroyed || bean == null) return@observe
            val public = bean.xjdrwtx
            // Example: finish_num 3, need_num 3, is_tx false shows the toast; 0 of 0 does not,
            // because finish_num must be positive.
            if (public != null && public.finish_num > 0 && public.finish_num == public.need_num && !public.is_tx) {
                mDatabind.root.postDelayed({ showWithdrawCompleteToast() }, 500)
            }

        }

        (getActivity() as BaseReplaceFragmentActivity).baseFinishLiveData.observe(this) {
            // Runs on activity finish, alongside the login-dialog observer registered in initView.
            // If the last gold dialog reported collection, it posts the running gold total. The
            // config value then decides the home refresh: 1 refreshes once per process, 2
            // refreshes every time, and any other value does nothing.
            Log.e("666666", "抽现金大奖-finish-isGetGold:$isGetGold")
            if (isGetGold) {
                EventBus.getDefault().post(GoldCloseEvent("抽现金大奖金币弹窗", true, goldTotal))
            }
            mViewModel.releaseResources()
            val adCddnList = AppConfigLoader.appConfig.ad_cddn_list
            val uiEnabled = adCddnList?.cddn_ad_ccxjdjymfhcdy ?: 0
            if (uiEnabled == 1 && !adShownOnce) {
                adShownOnce = true
                HomeEventBus.refreshLiveData.value = true
            } else if (uiEnabled == 2) {
                HomeEventBus.refreshLiveData.value = true
            }
        }
    }

    private var goldTotal = 0

    /** 添加金币并弹出金币弹窗 */
    fun addGoldAndShowDialog(value: String?, did: String) {
        // The gold is added before the click throttle check, so it is counted even when the dialog
        // is suppressed.
        goldTotal += value?.toIntOrNull() ?: 0
            if (ClickUtils.canClick()) {
                NineLotteryGoldDialogFragment.newInstance().apply {
                    setData(value, RefreshHomeEvent.POSITION_NINE_LOTTERY, false, "抽现金大奖金币弹窗", did)
                    setCallback { gold, isGet ->
                        isGetGold = isGet
                        Log.e("666666", "OnGoldDismiss:$isGet")
                        tryAutoLottery()
                    }
                    show(this@NineLotteryFragment.childFragmentManager, this@NineLotteryFragment.tag)
                }
            }

    }

    var videoType = 0
        private set
    /**
     * Resets the Lottie view so it can be reused for the next gift.
     */
    private fun playGiftAnimation() {
        mDatabind.giftLottie.cancelAnimation()
        mDatabind.giftLottie.clearAnimation()
        mDatabind.giftLayout.isVisible = true
        mDatabind.giftLottie.imageAssetsFolder = "giftlottery"
        mDatabind.giftLottie.setAnimation("gift_lottery.json")
        // Clearing listeners first stops repeated plays from stacking end listeners that would
        // each start a reward ad.
        mDatabind.giftLottie.removeAllAnimatorListeners()
        mDatabind.giftLottie.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                Log.e("ralrolio", "礼包动画结束----")
                // If no video is ready, the gift layout stays visible and no ad is shown.
                if (ClickUtils.isVideoReady()) {
                    mDatabind.giftLayout.isVisible = false
                    Log.e("ralrolio", "展示视频----:$videoType")
                    mViewModel.showRewardAd(requireActivity(), 20080, videoType) {}
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        mDatabind.giftLottie.playAnimation()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        activity?.apply {
            ScreenUtils.setTransparentStatusBar(this)
            ScreenUtils.setFullScreen(this)
            ViewHeightSetter.setViewHeight(
                mDatabind.flStatusBar,
                ScreenUtils.getStatusBarHeight(this)
            )
        }
        // Every lottery action waits on the lotteryData this request produces.
        mViewModel.requestNineLottery("0", "1")
        showBottomTip()
        updateAutoLotteryIcon()

        mDatabind.listView.setOnItemClickListener { _, _, position, _ ->
            Log.e("ralrolio", "点击position:$position")
            if (ClickUtils.canClick() && !mViewModel.isLotteryRunning()) {
                // Only the centre cell, index 4 of the 3x3 grid, starts a draw. It passes isAuto
                // true, so with zero draws left it neither shows an ad nor adds times.
                if (position == 4) startLottery(true)
            }
        }

        mDatabind.startIv.onClick {
            if (ClickUtils.canClick() && !mViewModel.isLotteryRunning()) {
                // Required because startLottery force-unwraps cxjdj_num.
                if (mViewModel.lotteryData.value != null) {
                    startLottery(false)
                }
            }
        }

        mDatabind.autoBtn.setOnClickListener {
            // Writes the negation of the cached flag; updateAutoLotteryIcon then reads it back
            // from storage.
            SpUtils.put("KEY_AUTO_LOTTERY", !isAutoLotteryEnabled())
            updateAutoLotteryIcon()
            Log.e("666666", "isAutoLottery:${isAutoLotteryEnabled()}")
            Log.e("666666", "isLotteryRunning:${mViewModel.isLotteryRunning()}")
            if (isAutoLotteryEnabled() && !mViewModel.isLotteryRunning()) {
                tryAutoLottery()
            }
        }

        mDatabind.closeBtn.setOnClickListener {
            mViewModel.releaseResources()
            activity?.finish()
        }
        (getActivity() as BaseReplaceFragmentActivity).baseFinishLiveData.observe(this) {
            AppExitHelper.getInstance().showLoginDialog(getActivity())
        }
    }

    /**
     * Example: cxjdj_num 2 requests a result. cxjdj_num 0 with lingqu_ad_type 2, started manually,
     * shows a reward ad for scene 20081. Type 0 requests extra times instead. An auto start with 0
     * draws does nothing.
     */
    private fun startLottery(isAuto: Boolean) {
        val data = mViewModel.lotteryData.value as? NineLotteryBean
        val type = data?.lingqu_ad_type
        if (data?.cxjdj_num!! > 0) {
            mViewModel.requestLotteryResult()
        } else if (!isAuto) {
            if (type!! > 0) {
                mViewModel.showRewardAd(requireActivity(), 20081, type) {}
            } else {
                mViewModel.requestAddTimes()
            }
        }
    }

    private fun showBottomTip() {
        // No banner is shown on the first launch.
        if (CommonApp.instance.isFirstLaunch()) return
        AdBannerPresenter(requireActivity()).apply {
            setConfig(1, "抽现金大奖底部")
            show(mDatabind.bottomTip, requireActivity())
        }
    }

    /** 刷新抽奖信息 */
    private fun updateLotteryInfo(data: NineLotteryBean) {
        mDatabind.countText.text = data.cxjdj_num.toString()
        mDatabind.limitTip.text = "限时+${data.lingqu_ad_num}"
        // Example: cxjdj_num 0 with lingqu_ad_type 3 shows the tip and the plain button; type 1 or
        // 2 shows the ad button; a positive count shows the start image.
        mDatabind.limitTip.isVisible = data.cxjdj_num!! <= 0
        if (data.cxjdj_num!! <= 0) {
            mDatabind.startIv.setImageResource(
                if (data.lingqu_ad_type in 1..2) R.mipmap.circle_lottery_btn_ad else R.mipmap.circle_lottery_btn
            )
        } else {
            mDatabind.startIv.setImageResource(R.mipmap.icon_nine_lottery_start)
        }
    }

    private var isAutoLottery = false

    private fun updateAutoLotteryIcon() {
        // Defaults to true when the key has never been written.
        isAutoLottery = SpUtils.getBoolean("KEY_AUTO_LOTTERY", true)
        mDatabind.luckIcon.setImageResource(if (isAutoLottery) R.mipmap.luck_red_icon_select else R.mipmap.luck_red_icon_unselect)
    }

    fun isAutoLotteryEnabled(): Boolean = isAutoLottery

    private var isGetGold = false
    private fun tryAutoLottery() {
        // The preference is re-read because the toggle may have changed it; a missing count counts
        // as 0, so no draw starts.
        isAutoLottery = SpUtils.getBoolean("KEY_AUTO_LOTTERY", true)
        val count = (mViewModel.lotteryData.value as? NineLotteryBean)?.cxjdj_num
        if (isAutoLottery && (count ?: 0) > 0) {
            startLottery(true)
        }
    }

    private fun submitWithdraw(data: WithdrawInfoData?, payType: Int) {
        mViewModel.withdrawInfo2 = data
        // Example: money 0.5 gives true; a null money becomes 0f and gives false.
        mViewModel.withdrawing = (mViewModel.withdrawInfo2?.money?.toFloat() ?: 0f) >= 0.3

        // The JSON round trip copies WithdrawInfoData into WithdrawInfoBean by matching field
        // names. pay_type is replaced only for payType 1, and user_money mirrors money.
        val param = JsonUtils.fromJson(
            JsonUtils.toJson(data), WithdrawInfoBean::class.java
        )?.apply {
            if (payType == 1) this.pay_type = this@NineLotteryFragment.payType
            this.user_money = this.money
        }

        Log.e("ralrolio", "txInfo:${JsonUtils.toJson(param)}")
        Log.e("ralrolio", "提现参数:${JsonUtils.toJson(param)}")
        // Throws if the conversion above yields null.
        mViewModel.withdraw(requireActivity(), param!!, payType)
    }

    private fun showWithdrawSuccess(money: String?, payType: Int) {
        NewTwoWithdrawSuccessDialog.show(
            requireActivity(),
            money, 0, 4, payType
        ) { tryAutoLottery() }
    }

    /** 展示提现弹窗 */
    private fun showWithdrawMoneyDialog(money: String) {
        HomeRandomTxDialog.show(mActivity, money) { action ->
            if (action == 1) submitWithdraw(mViewModel.lotteryResult.value?.tixian_gui_ze, 1)
        }
    }

    private fun setLotteryList(data: List<LotteryData>) {
        // A new adapter is built on every data emission and replaces the previous one.
        adapter = LotteryAdapter(context, data)
        mDatabind.listView.adapter = adapter

    }

    /** 完成提现任务 Toast */
    private fun showWithdrawCompleteToast() {
        ToastHelper.show("恭喜完成提现任务！\n返回每日任务列表可领取提现奖励")
    }

    override fun layoutId(): Int = R.layout.fragment_nine_lottery
    override fun onDestroy() {
        super.onDestroy()
        // The close button and the finish observer also call this release.
        mViewModel.releaseResources()
    }
}
