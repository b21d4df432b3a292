/*
 * Shows a centered reward popup when the user tries to leave, with a feed ad at the bottom and a
 * countdown label that runs until the next day. The companion show() keeps at most one instance in
 * currentPopup and dismisses one that is still showing first. onCreate binds the layout, attaches
 * a ClickHandler and loads the ad. Each ClickHandler method closes the dialog; one also posts
 * ExitAppEvent and another also runs takeListener. onShow starts the timer and every dismiss()
 * cancels it, so closing by any path stops the ticks.
 */
package com.garrilix.cddn.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import androidx.databinding.DataBindingUtil
import com.garrilix.ad.msdk.helper.ADHelper
import com.garrilix.common.bean.walk.ExitAppEvent
import com.garrilix.common.utils.DeviceUtil
import com.garrilix.common.utils.DialogUtils
import com.garrilix.common.utils.TimeUtils
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogExitAppRedBinding
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import me.hgj.jetpackmvvm.ext.view.gone
import org.greenrobot.eventbus.EventBus
import unnamed.ActionCallback2
import unnamed.NativeFeedBean

/**
 * 退出 App 红包弹框。展示后开始倒计时，倒计时结束时自动关闭。
 *
 * 用户点击"退出"将发出 [ExitAppEvent]，由订阅方处理；点击"领取"触发 takeListener。
 */
@SuppressLint("ViewConstructor")
class ExitAppRedDialog(
    private val activity: Activity,
    private val takeListener: ActionCallback2<Unit>,
) : CenterPopupView(activity) {

    private var binding: DialogExitAppRedBinding? = null
    private var timer: CountDownTimer? = null

    override fun onDismiss() {
        super.onDismiss()
        // This is skipped when a later show() has already replaced this instance, so the newer
        // popup stays tracked.
        if (currentPopup === this) {
            currentPopup = null
        }
    }

    companion object {
        private var currentPopup: BasePopupView? = null

        /** 弹出退出 App 红包弹框；已有弹框在展示时先将其关闭。 */
        @JvmStatic
        fun show(activity: Activity, takeListener: ActionCallback2<Unit>): BasePopupView {
            if (currentPopup?.isShow == true) {
                currentPopup?.dismiss()
            }
            currentPopup = DialogUtils.createPopupBuilder(activity)
                .maxWidth(DeviceUtil.getScreenWidthPx(activity))
                .asCustom(ExitAppRedDialog(activity) { takeListener.invoke() })
            currentPopup?.show()
            return currentPopup!!
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_exit_app_red

    override fun dismiss() {
        super.dismiss()
        cancelCountDown()
    }

    override fun onShow() {
        super.onShow()
        startCountDown()
    }

    inner class ClickHandler {
        /** 退出：关闭弹框并发送退出事件。 */
        fun onExitConfirmed() {
            // The dialog is dismissed before the event is posted, so its timer is already
            // cancelled when post is called.
            dismiss()
            EventBus.getDefault().post(ExitAppEvent(true))
        }

        /** 领取：触发 takeListener 后关闭弹框。 */
        fun onTake() {
            // Here the listener runs while the dialog is still showing, the reverse of the order
            // in onExitConfirmed.
            takeListener.invoke()
            dismiss()
        }

        /** 取消：仅关闭弹框。 */
        fun onCancel() {
            dismiss()
        }
    }

    /** 启动倒计时，每秒更新一次 tvCountdown，并在归零时关闭弹框。 */
    private fun startCountDown() {
        // The total is computed before cancelCountDown runs, and the seconds are scaled to
        // milliseconds, so 3600 seconds gives a 3,600,000 ms countdown.
        val totalMillis = TimeUtils.getSecondsUntilTomorrow() * 1000L
        cancelCountDown()
        timer = object : CountDownTimer(totalMillis, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                if (activity.isDestroyed) return
                // Integer division drops the fraction: 3599500 ms left shows as 3599 seconds.
                val remainSeconds = millisUntilFinished / 1000
                binding?.tvCountdown?.text = "${TimeUtils.formatHms(remainSeconds)}后消失"
            }

            @SuppressLint("SetTextI18n")
            override fun onFinish() {
                if (activity.isDestroyed) return
                // The zero text is set just before the view is hidden. If the binding is null,
                // this block is skipped and the dismiss() below still closes the dialog.
                binding?.tvCountdown?.let { view ->
                    view.text = "${TimeUtils.formatHms(0L)}后消失"
                    view.gone()
                    dismiss()
                }
                cancelCountDown()
                dismiss()
            }
        }.also { it.start() }
    }

    private fun cancelCountDown() {
        timer?.cancel()
        timer = null
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.let { b ->
            b.clickHandler = ClickHandler()
            // 在弹框底部的广告容器中加载广告
            ADHelper.showFeedAdNativeSingle(
                activity, b.adContainer, NativeFeedBean(false, "退出app红包弹窗底部")
            )
        }
    }
}
