/*
 * Shows a full-height popup that passes message to the layout through setHtmlText, then plays
 * lottieView and reveals the close button only when that animation ends. ivBg starts pushed off by
 * a screen-width end margin set in onCreate, and doAfterShow animates that margin linearly to
 * zero. The companion tracks one currentPopup: show dismisses the tracked popup if it is showing
 * before replacing it, and onDismiss clears the reference. The caller's closeListener runs from
 * the ᘓ override rather than from the close button.
 */
package com.garrilix.cddn.ui.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.utils.DeviceUtil
import com.garrilix.common.utils.DialogUtils
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogRichWithdrawRed2Binding
import com.lxj.xpopup.core.BasePopupView
import me.hgj.jetpackmvvm.ext.view.visible

@SuppressLint("ViewConstructor")
class RichWithdrawRed2Dialog(
    private val activity3: Activity,
    private val message: String?,
    private val closeListener: () -> Unit
    ) : BaseCenterPopup(activity3) {

    /**
     * Null until onCreate binds it; doAfterShow skips the animations if it stays null.
     */
    private var binding: DialogRichWithdrawRed2Binding? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_rich_withdraw_red2

    /**
     * This and getPopupHeight both return the screen height, so the popup spans the full height.
     */
    override fun getMaxHeight(): Int {
        return DeviceUtil.getScreenHeightPx(activity3)
    }

    override fun getPopupHeight(): Int {
        return DeviceUtil.getScreenHeightPx(activity3)
    }

    /**
     * Runs after onCreate has set the starting margin, so the slide begins from the offset
     * position.
     */
    override fun doAfterShow() {
        super.doAfterShow()
        binding?.run {
            //先动了啊，开始动画
            lottieView.addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    closeIv.visible()//显示关闭按钮
                }
            })
            lottieView.playAnimation()

            //动起来
            ValueAnimator.ofFloat(
                DeviceUtil.getScreenWidthPx(activity3).toFloat(), 0f
            ).apply {
                interpolator = LinearInterpolator()
                // Integer-divides the animation length by three, then scales by 1.2; a 2000 ms
                // animation gives 666 * 1.2 = 799 ms.
                duration =
                    ((lottieView.getDuration() / 3) * 1.2).toLong()
                repeatCount = 0
                // Each frame writes the current animated value as ivBg's end margin.
                addUpdateListener { applyAnimatedMargin(this@run, it) }
            }.start()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()

        binding = DataBindingUtil.bind(popupImplView)
        binding?.run {
            setHtmlText(this@RichWithdrawRed2Dialog.message)
            setClickHandler(CloseButtonListener())

            //初始位置偏移一个屏幕宽度，动画中逐渐归零
            val mLayoutParams = binding?.ivBg?.layoutParams as ConstraintLayout.LayoutParams
            mLayoutParams.setMarginEnd(
                DeviceUtil.getScreenWidthPx(activity3)
            )
            binding?.ivBg?.setLayoutParams(mLayoutParams)
        }
    }

    inner class CloseButtonListener {
        /**
         * Only dismisses; closeListener is invoked from the ᘓ override.
         */
        fun onClose() {
            dismiss()
        }
    }

    override fun ᘓ() {
        super.ᘓ()
        // closeListener runs after super.ᘓ() returns.
        closeListener.invoke()
    }

    override fun onDismiss() {
        super.onDismiss()
        // The identity check clears the reference only when this instance is still the tracked
        // one, so an older popup being dismissed leaves a newer reference in place.
        if (currentPopup === this) {
            currentPopup = null
        }
    }

    companion object {
        /**
         * A static field shared by all instances; it holds the most recent popup returned by show.
         */
        private var currentPopup: BasePopupView? = null

        private fun applyAnimatedMargin(
            binding: DialogRichWithdrawRed2Binding,
            valueAnimator: ValueAnimator
        ) {
            // The value is a Float because the animator uses ofFloat, and it is truncated to Int
            // pixels.
            val mMargin = valueAnimator.animatedValue as Float
            val layoutParams = binding.ivBg.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.setMarginEnd(mMargin.toInt())
            binding.ivBg.setLayoutParams(layoutParams)
        }

        fun show(
            activity: Activity, s: String?, closeListener: () -> Unit
        ): BasePopupView {
            // The earlier popup is dismissed only while isShow reports true.
            if (currentPopup?.isShow() == true) {
                currentPopup?.dismiss()
            }

            val builder = DialogUtils.createPopupBuilder(activity)
            builder.maxHeight(DeviceUtil.getScreenHeightPx(activity))
            builder.maxWidth(DeviceUtil.getScreenWidthPx(activity))
            val view = RichWithdrawRed2Dialog(activity, s) { closeListener() }
            builder.asCustom(view)
            view.show()

            currentPopup = view
            return currentPopup!!
        }

        /**
         * Dismisses whichever popup is tracked and does nothing when none is.
         */
        fun dismiss() {
            currentPopup?.dismiss()
        }
    }
}
