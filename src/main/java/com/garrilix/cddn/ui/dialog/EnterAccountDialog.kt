/*
 * Shows a centered popup with an amount and a progress bar that fills over three seconds, then
 * closes itself and runs the finish callback. The companion show() keeps at most one instance in
 * currentPopup, dismissing any one still showing before it builds the new popup at screen size.
 * onCreate binds the layout and fills the text, and onShow starts the timer. Both dismiss() and
 * the timer's end cancel the timer. onDismiss clears the shared reference only when it still
 * points at this instance.
 */
package com.garrilix.cddn.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import androidx.databinding.DataBindingUtil
import com.garrilix.common.utils.DeviceUtil
import com.garrilix.common.utils.DialogUtils
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogEnterAccountBinding
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import unnamed.ActionCallback2

/**
 * 进入账户对话框。展示后开始 3 秒倒计时，结束时自动关闭并触发 finishListener 回调。
 *
 * @param amount 展示的金额字符串，后接"元"显示。
 */
@SuppressLint("ViewConstructor")
class EnterAccountDialog(
    mContext: Activity,
    private val amount: String?,
    private val finishListener: ActionCallback2<Unit>,
) : CenterPopupView(mContext) {

    private val activity: Activity = mContext
    private var binding: DialogEnterAccountBinding? = null
    private var timer: CountDownTimer? = null

    override fun onDismiss() {
        super.onDismiss()
        // The identity check keeps a newer popup, already stored by a later show(), from being
        // cleared when this older one finishes dismissing.
        if (currentPopup === this) {
            currentPopup = null
        }
    }

    companion object {
        private var currentPopup: BasePopupView? = null

        /**
         * 弹出对话框；已有弹框在展示时先将其关闭。
         *
         * @param amount 展示在弹框中的金额字符串。
         * @param finishListener 3 秒倒计时结束后的回调，由调用方触发后续动作。
         */
        fun show(
            activity: Activity,
            amount: String?,
            finishListener: ActionCallback2<Unit>
        ): BasePopupView {
            // Only a popup that is still showing is dismissed; the reference is overwritten below
            // either way.
            if (currentPopup?.isShow == true) {
                currentPopup?.dismiss()
            }
            currentPopup = DialogUtils.createPopupBuilder(activity)
                .maxHeight(DeviceUtil.getScreenHeightPx(activity))
                .maxWidth(DeviceUtil.getScreenWidthPx(activity))
                .asCustom(EnterAccountDialog(activity, amount) { finishListener.invoke() })
            currentPopup?.show()
            return currentPopup!!
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_enter_account

    override fun dismiss() {
        super.dismiss()
        cancelCountDown()
    }

    override fun onShow() {
        super.onShow()
        startCountDown()
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // If bind returns null, the let block is skipped, so the text and progress are not set.
        binding = DataBindingUtil.bind(popupImplView)
        binding?.let { binding ->
            val span = SpannableString("${amount}元")
            val length = span.length
            // 末尾的"元"字使用 23dp 字号
            span.setSpan(AbsoluteSizeSpan(23, true), length - 1, length, 33)
            binding.tvMoney.text = span
            binding.progressBar.progress = 0
        }
    }

    /**
     * 启动 3000ms 倒计时，每秒按已过时间更新进度条。
     */
    private fun startCountDown() {
        // Cancelling first means a repeated onShow never leaves two timers running.
        cancelCountDown()
        val totalMs = 3000L
        timer = object : CountDownTimer(totalMs, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                if (activity.isDestroyed) return
                val maxProgress = binding?.progressBar?.max ?: 0
                // Multiplying before dividing keeps the Long math from truncating to zero: with
                // max 100 and 2000 ms left, (3000 - 2000) * 100 / 3000 = 33.
                binding?.progressBar?.progress = ((totalMs - millisUntilFinished) * maxProgress / totalMs).toInt()
            }

            override fun onFinish() {
                // When the activity is destroyed, the popup is not dismissed and finishListener is
                // not called.
                if (activity.isDestroyed) return
                binding?.progressBar?.progress = 100
                cancelCountDown()
                dismiss()
                // The callback runs after dismiss(), which has already set timer to null through
                // cancelCountDown.
                finishListener.invoke()
            }
        }
        timer?.start()
    }

    private fun cancelCountDown() {
        timer?.cancel()
        timer = null
    }
}
