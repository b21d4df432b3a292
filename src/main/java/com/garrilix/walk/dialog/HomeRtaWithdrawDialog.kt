/*
 * Runs a cash-withdrawal popup from the first button tap to a successful payout. A tap calls
 * startWithdraw. If the app config asks for Alipay sign-in, the Alipay binding runs first, and its
 * onComplete callback clears that flag and calls startWithdraw again. When needVideoAd is true, a
 * transition dialog leads into a rewarded video. The video's ContinueEvent, received over
 * EventBus, calls startWithdraw(true). The view model's withdraw request then runs, and its
 * LiveData result passes the amount to successListener and dismisses the popup.
 */
package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.CommonApp
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.dialog.ADTransitionDialog
import com.garrilix.common.event.ContinueEvent
import com.garrilix.common.event.RewardPosition
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.DeviceUtil
import com.garrilix.common.utils.DialogUtils
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogHomeRtaWithdrawBinding
import com.garrilix.walk.home.model.HomeRtaWithdrawViewModel
import com.lxj.xpopup.core.BasePopupView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActionCallback
import unnamed.AlipayBinder
import unnamed.AppConfigLoader
import unnamed.EventReporter

@SuppressLint("ViewConstructor")
class HomeRtaWithdrawDialog(
    private val activity: Activity,
    private var needVideoAd: Boolean,
    private val successListener: (String) -> Unit,
    private val closeListener: () -> Unit
) : BaseCenterPopup(activity), ActionCallback {

    /**
     * Set in onCreate from the inflated popupImplView; it stays null before then, so it is only
     * used through safe calls.
     */
    private var binding: DialogHomeRtaWithdrawBinding? = null

    /**
     * Created in onCreate with this popup as its ActionCallback, so bind results come back through
     * onMessage and onComplete.
     */
    private var alipayBinder: AlipayBinder? = null

    private val vm by lazy { HomeRtaWithdrawViewModel() }

    private val controller by lazy { ActionHandler() }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_home_rta_withdraw
    }

    /**
     * 拉取视频广告
     */
    private fun requestRewardVideo() {
        // Registration happens lazily, here only and only once, so the popup receives
        // ContinueEvent only after a video has been asked for; onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        val param = RewardVideoParam()
        param.taskId = ""
        param.did = ""
        param.position = RewardPosition.HOME_RTA_WITHDRAW
        param.type = 5000
        showRewardVideo(param)
    }

    /**
     * 广告响应监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAnswerHomeSignInEvent(event: ContinueEvent?) {
        // The position check ignores continue events meant for other reward videos that are on the
        // bus at the same time.
        if (event?.position == RewardPosition.HOME_RTA_WITHDRAW) {
            startWithdraw(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * 观察viewmodel
     */
    private fun observeViewModel() {
        vm.targetWithdrawResult.observe(this, Observer {
            // The result can arrive after the host activity is gone, and then no callbacks are
            // run.
            if (activity.isDestroyed) {
                return@Observer
            }
            EventReporter.getInstance().onEvent(CommonApp.instance, "cashpopup-withdraw-success")
            // A null result or a null money field passes an empty string to successListener.
            val amount = it?.money ?: ""
            successListener(amount)
            dismiss()
        })
    }

    private fun startWithdraw(isVideoSucc: Boolean) {
        // The Alipay check comes first: while sign-in is required, no withdraw request or video is
        // started, whatever isVideoSucc is.
        if (AppConfigLoader.appConfig?.isIs_show_zfb_sign_in() == true) {
            CommonApp.instance.setBindingAlipay(true)
            alipayBinder?.startBind()
            return
        }
        // For example, with needVideoAd false, a tap requests the withdrawal at once; with it
        // true, the first call shows the video and only the event's call with true reaches the
        // request.
        if (!needVideoAd || isVideoSucc) {
            vm.requestTargetWithdrawResult()
        } else {
            ADTransitionDialog.show(activity) {
                requestRewardVideo()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        alipayBinder = AlipayBinder(activity, this)
        binding?.apply {
            // Hands the ActionHandler to the data-binding layout, which calls onWithdrawClick and
            // onCloseClick on it.
            setDialog(this@HomeRtaWithdrawDialog.controller)
            withdrawText.animation =
                AnimationUtils.loadAnimation(activity, R.anim.btn_scale_anim)
            // The button text follows the same config flag that startWithdraw checks, so it names
            // Alipay only when binding will happen first.
            if (AppConfigLoader.appConfig?.isIs_show_zfb_sign_in() == true) {
                withdrawText.text = "立即提现至支付宝"
            } else {
                withdrawText.text = "开心收下"
            }
        }
        observeViewModel()
        EventReporter.getInstance().onEvent(CommonApp.instance, "cashpopup-show")
    }

    override fun onMessage(message: String) {
        if (activity.isDestroyed) {
            return
        }
        ToastHelper.showToast("支付宝绑定不成功，打款失败")
    }


    override fun onComplete() {
        if (activity.isDestroyed) {
            return
        }
        EventReporter.getInstance().onEvent(CommonApp.instance, "cashpopup-alipay-success")
        ToastHelper.showToast("绑定支付宝成功")
        AppConfigLoader.appConfig?.let {
            // 重置配置，支付宝绑定成功
            it.isIs_show_zfb_sign_in = false
        }
        startWithdraw(false)
    }

    inner class ActionHandler {
        /**
         * 点击提现 立即领取
         */
        fun onWithdrawClick() {
            // A null config counts as not false, so it is reported with the same event as the
            // Alipay case.
            if (AppConfigLoader.appConfig?.isIs_show_zfb_sign_in() == false) {
                EventReporter.getInstance().onEvent(CommonApp.instance, "cashpopup-ljlq-click")
            } else {
                EventReporter.getInstance().onEvent(CommonApp.instance, "cashpopup-kxsx-click")
            }
            startWithdraw(false)
        }

        /**
         * 点击关闭
         */
        fun onCloseClick() {
            EventReporter.getInstance().onEvent(CommonApp.instance, "cashpopup-close-click")
            // Dismisses before calling closeListener, so the listener runs after dismissal has
            // begun.
            dismiss()
            closeListener()
        }
    }


    companion object {
        /**
         * Builds the popup with its maximum size capped at the screen's pixel size, shows it at
         * once and returns the view for the caller to keep.
         */
        fun show2(
            activity: Activity,
            needVideoAd: Boolean,
            successListener: (String) -> Unit,
            closeListener: () -> Unit
        ): BasePopupView {
            val dialog = DialogUtils.createPopupBuilder(activity)
                .maxHeight(DeviceUtil.getScreenHeightPx(activity))
                .maxWidth(DeviceUtil.getScreenWidthPx(activity))
                .asCustom(
                    HomeRtaWithdrawDialog(
                        activity,
                        needVideoAd,
                        successListener,
                        closeListener
                    )
                )
            dialog.show()
            return dialog
        }
    }
}
