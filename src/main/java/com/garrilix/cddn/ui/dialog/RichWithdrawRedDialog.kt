/*
 * Shows a full-screen centered popup that plays a Lottie animation, reveals the amount text near
 * its last frames, then opens RichWithdrawRed2Dialog two seconds after the animation ends. The
 * companion's show keeps the last instance in shared static state and dismisses it first if it is
 * still showing. onCreate binds the layout, loads a feed ad into adContainer and sets the amount
 * before doAfterShow starts the animation. When the second dialog calls back, the ad container is
 * hidden and this popup dismisses 200 ms later, and onDismiss then notifies the caller.
 */
package com.garrilix.cddn.ui.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.garrilix.ad.msdk.helper.ADHelper
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.utils.DeviceUtil
import com.garrilix.common.utils.DialogUtils
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogRichWithdrawRedBinding
import com.lxj.xpopup.core.BasePopupView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.ActionCallback2
import unnamed.dpToPx
import unnamed.NativeFeedBean
import unnamed.ScaleAnimator
import unnamed.ViewAnimator

@SuppressLint("ViewConstructor")
class RichWithdrawRedDialog constructor(
    private val activity: Activity, private val amount: String?, private val tag: String?,
    private val dismissListener: ActionCallback2<Unit>,
) : BaseCenterPopup(activity) {

    /**
     * Null until onCreate binds it; later steps use safe calls, so they do nothing if binding
     * failed.
     */
    private var binding: DialogRichWithdrawRedBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_rich_withdraw_red
    }

    /**
     * Both height overrides return the screen height so the popup can cover the full screen.
     */
    override fun getMaxHeight(): Int {
        return DeviceUtil.getScreenHeightPx(activity)
    }

    override fun getPopupHeight(): Int {
        return DeviceUtil.getScreenHeightPx(activity)
    }

    companion object {
        private var dialogView: BasePopupView? = null
        fun show(
            activity: Activity, amount: String?, tag: String?, pivotX: Float, pivotY: Float,
            dismissListener: ActionCallback2<Unit>,
        ): BasePopupView? {
            // Dismissing a still-showing earlier instance also fires that instance's own dismiss
            // listener.
            dialogView?.let {
                if (it.isShow) {
                    dialogView?.dismiss()
                }
            }

            val xpopup = RichWithdrawRedDialog(
                activity, amount, tag
            ) { dismissListener.invoke() }

            val builder = DialogUtils.createPopupBuilder(activity)
            builder.maxHeight(DeviceUtil.getScreenHeightPx(activity))
            builder.maxWidth(DeviceUtil.getScreenWidthPx(activity))
            // The pivot arguments are in dp and are converted to px here.
            builder.customAnimator(ScaleAnimator(xpopup, pivotX.dpToPx(), pivotY.dpToPx(), 500))
            builder.asCustom(xpopup)
            xpopup.show()
            dialogView = xpopup
            return dialogView!!
        }

        private fun onAnimationUpdate(
            binding: DialogRichWithdrawRedBinding, animation: ValueAnimator,
        ) {
            val currentFrame: Int =
                binding.lottieView.frame // 获取当前播放的帧数
            // For example, with maxFrame 120, endFrame is 105, so the amount appears from frame
            // 105 onward and visible() is called on every later update.
            val endFrame: Float = binding.lottieView.maxFrame - 15 // 最大帧数前 15 帧
            if (currentFrame >= endFrame) {
                binding.amountText.visible()
            }
        }
    }


    override fun doAfterShow() {
        super.doAfterShow()
        binding?.apply {

            lottieView.addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {

                    lifecycleScope.launch {
                        delay(2000)
                        // The callback hides the ad first and waits 200 ms before dismissing this
                        // popup.
                        RichWithdrawRed2Dialog.show(activity, tag) {
                            adContainer.gone()
                            lifecycleScope.launch {
                                delay(200)
                                dismiss()
                            }
                        }
                    }
                }
            })
            lottieView.addAnimatorUpdateListener { animation ->
                onAnimationUpdate(this, animation)
            }
            lottieView.playAnimation()
        }
    }


    override fun onCreate() {
        super.onCreate()
        // Binding must happen here because doAfterShow relies on it.
        binding = DataBindingUtil.bind(popupImplView)
        ADHelper.showFeedAdNativeSingle(
            activity, binding?.adContainer, NativeFeedBean(moduleName = "提现红包弹窗底部"))
        binding?.apply {
            setAmount(this@RichWithdrawRedDialog.amount)
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Runs on every dismissal, including when show replaces this instance.
        dismissListener.invoke()
    }

    /**
     * No animator is supplied here; show sets a ScaleAnimator through the builder instead.
     */
    override fun getPopupAnimator(): ViewAnimator? {
        return null
    }
}
