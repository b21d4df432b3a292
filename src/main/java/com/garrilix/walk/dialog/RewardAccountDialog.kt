/*
 * Shows a centered reward popup for an experience amount and/or a red amount, shakes its icons,
 * then flies copies of them to target views elsewhere in the window before closing. onCreate binds
 * the layout, hides any group whose value is not positive, and records window positions and widths
 * of the targets and the popup icons. doAfterShow starts a short pulse whose end launches six
 * rounds of fly animations 150 ms apart. Each round adds temporary ImageViews to the decor view,
 * animating position and size together. The companion tracks one current popup and dismisses a
 * showing one before building the next.
 */
package com.garrilix.walk.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.PointFEvaluator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.PointF
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope

import com.garrilix.common.utils.DeviceUtil
import com.garrilix.common.utils.DialogUtils.createPopupBuilder
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogRewardAccountBinding
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import me.hgj.jetpackmvvm.ext.view.gone

import unnamed.Logger
import unnamed.DpUtils
import unnamed.ScreenUtils

/**
 * 奖励到账弹窗
 */
@SuppressLint("ViewConstructor")
class RewardAccountDialog private constructor(
    private val activity: Activity,
    private val expValue: Int?,
    private val redValue: String?,
    private var expTargetView: View?,
    private var redTargetView: View?,
    private val finishListener: (() -> Unit)?
) : CenterPopupView(activity) {

    /**
     * Null until onCreate binds popupImplView, so every method that reads it checks for null
     * first.
     */
    private var binding: DialogRewardAccountBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_reward_account
    }

    override fun doAfterShow() {
        super.doAfterShow()
        // Runs only after the popup's own show animation has finished, so the pulse starts on a
        // settled layout.
        startShakeAnimation()
    }

    //漂浮动画已播放的轮数
    private var shakeCount = 0

    //抖动动画
    private fun startShakeAnimation() {
        // Stretches only vertically, from 1 to 1.2, around the view's centre.
        val scaleAnimation = ScaleAnimation(
            1f, 1f,
            1f, 1.2f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        // One pass plus four reverse repeats makes five 50 ms passes, about 250 ms, before
        // onAnimationEnd starts the fly rounds.
        scaleAnimation.repeatCount = 4
        scaleAnimation.repeatMode = Animation.REVERSE
        scaleAnimation.duration = 50
        scaleAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                Logger.d("AnswerReceiveAccountDialog", "shake_animation_finished!")
                // The loop runs in the popup's own lifecycle scope.
                this@RewardAccountDialog.lifecycleScope.launch {
                    // shakeCount is raised before each call, so rounds see values 1 to 6, and the
                    // round that sees 5 installs the dismiss listener.
                    do {
                        shakeCount++
                        playFlyAnimations()
                        delay(150)
                    } while (shakeCount < 6)
                }
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        val mDataBinding: DialogRewardAccountBinding? = this.binding
        if (mDataBinding != null) {
            if ((expValue ?: 0) > 0) {
                mDataBinding.expIv.startAnimation(scaleAnimation)
            }
            // redValue must parse as a number, because toFloat throws on any other text; null
            // counts as zero.
            if (redValue?.toFloat() ?: 0f > 0f) {
                mDataBinding.redIv.startAnimation(scaleAnimation)
            }
        }
    }

    //晃动结束后的漂浮动画
    private fun playFlyAnimations() {
        val mDataBinding: DialogRewardAccountBinding? = this.binding
        if (mDataBinding != null) {
            // Icons are added to the decor view so they can travel outside the popup;
            // getLocationInWindow coordinates line up with this layout.
            val frameLayout = activity.window.decorView as FrameLayout
            val animators = ArrayList<Animator>()
            if ((expValue ?: 0) > 0) {
                val flyingIcon = createFlyingIcon(R.mipmap.ic_anim_exp, expLocation)
                // The new icon has not been laid out, so its width and height are 0 here; the size
                // animator sets the real layout size on every frame.
                frameLayout.addView(flyingIcon,
                    FrameLayout.LayoutParams(flyingIcon.width, flyingIcon.height))
                val targetView: View = mDataBinding.expIv
                // Shrinks from the popup icon's size to the target's width; a 100 px popup icon
                // and a 40 px target give a scale going from 1 to 0.4.
                val scaleAnimator = createScaleAnimator(flyingIcon, targetView, expTargetWidth)
                val pointAnimator = createPointAnimator(flyingIcon, frameLayout, expTargetLocation)
                animators.add(scaleAnimator)
                animators.add(pointAnimator)
            }
            if (redValue?.toFloat() ?: 0f > 0f) {
                val flyingIcon = createFlyingIcon(R.mipmap.ic_anim_red, redLocation)
                frameLayout.addView(flyingIcon, FrameLayout.LayoutParams(flyingIcon.width, flyingIcon.height))
                val targetView: View = mDataBinding.redIv
                val scaleAnimator = createScaleAnimator(flyingIcon, targetView, redTargetWidth)
                val pointAnimator = createPointAnimator(flyingIcon, frameLayout, redTargetLocation)
                animators.add(scaleAnimator)
                animators.add(pointAnimator)
            }

            val mAnimatorSet = AnimatorSet()
            // Only the fifth round closes the popup; the sixth round, started 150 ms after it,
            // still plays its icons.
            if (shakeCount == 5) {
                mAnimatorSet.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        Logger.d("AnswerReceiveAccountDialog", "all_sports_animators_real_finished!")
                        // Listeners are dropped first so dismiss and the callback run once for
                        // this set.
                        mAnimatorSet.removeAllListeners()
                        dismiss()
                        finishListener?.invoke()
                    }
                })
            }
            // The set's duration and interpolator apply to every child, so position and size both
            // change over the same 158 ms and speed up towards the target.
            mAnimatorSet.setDuration(158)
            mAnimatorSet.interpolator = AccelerateInterpolator()
            mAnimatorSet.playTogether(*animators.toTypedArray())
            mAnimatorSet.start()
        }
    }

    /**
     * Moves the view in a straight line from its current x and y to the target's window position,
     * then removes it so the six rounds leave no icons behind.
     */
    private fun createPointAnimator(imageView: View, frameLayout: FrameLayout, targetLocation: IntArray): ValueAnimator {
        val startPoint = PointF(imageView.x, imageView.y)
        val endPoint = PointF(targetLocation[0].toFloat(), targetLocation[1].toFloat())
        val animator = ValueAnimator.ofObject(PointFEvaluator(), startPoint, endPoint)
        animator.repeatCount = 0
        animator.addUpdateListener { animation ->
            val point = animation.animatedValue as PointF
            imageView.x = point.x
            imageView.y = point.y
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                frameLayout.removeView(imageView)
            }
        })
        return animator
    }

    // exp view position
    private val expTargetLocation = intArrayOf(0, 0)

    // red view position
    private val redTargetLocation = intArrayOf(0, 0)
    /**
     * Target widths feed createScaleAnimator as the end width of each flying icon.
     */
    private var expTargetWidth = 0
    private var redTargetWidth = 0

    // exp icon position
    private val expLocation = intArrayOf(0, 0)

    // red icon position
    private val redLocation = intArrayOf(0, 0)

    /**
     * Target positions are read at once, but the popup's own icon positions are read in post
     * because the popup has not been laid out during onCreate.
     */
    private fun prepareTargetPositions() {
        val mDataBinding: DialogRewardAccountBinding? = this.binding
        if (mDataBinding != null) {
            if ((expValue ?: 0) > 0) {
                // Only positive values are bound and tracked; a zero or missing value hides its
                // whole group instead.
                mDataBinding.setExp(expValue)
                expTargetView?.getLocationInWindow(expTargetLocation)
                expTargetWidth = expTargetView?.width ?: 0
                post { mDataBinding.expIv.getLocationInWindow(expLocation) }
            } else {
                mDataBinding.expGroup.gone()
            }
            if (redValue?.toFloat() ?: 0f > 0f) {
                mDataBinding.setRed(redValue)
                redTargetView?.getLocationInWindow(redTargetLocation)
                // The red target is treated as 5 dp narrower, so a 60 px wide target with 5 dp as
                // 15 px gives an end width of 45 px.
                redTargetWidth = (redTargetView?.width ?: 0) - DpUtils.dpToPx(5)
                post { mDataBinding.redIv.getLocationInWindow(redLocation) }
            } else {
                mDataBinding.redGroup.gone()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        this.binding = DataBindingUtil.bind(popupImplView)
        // At least one target view is required; with neither, creation stops here with an
        // exception.
        if (expTargetView == null && redTargetView == null) {
            throw IllegalArgumentException("mTargetExpView or mTargetRedView can not be null!")
        }
        val mDataBinding: DialogRewardAccountBinding? = this.binding
        if (mDataBinding != null) {
            prepareTargetPositions()
            Logger.d(
                "AnswerReceiveAccountDialog",
                "exp_view_position_x=${DpUtils.pxToDp(expTargetLocation[0])} y=${DpUtils.pxToDp(expTargetLocation[1])},red_view_position_x=${redTargetLocation[0]} y=${redTargetLocation[1]} status_bar_height=${DpUtils.pxToDp(ScreenUtils.getStatusBarHeight(activity))}"
            )
        }
        // With no positive reward there is nothing to animate, so the callback runs and the popup
        // closes at once.
        if ((expValue ?: 0) <= 0 && redValue?.toFloat() ?: 0f <= 0f) {
            finishListener?.invoke()
            dismiss()
        }
    }

    /**
     * Places the icon at the popup icon's window coordinates, which is where createPointAnimator
     * starts from.
     */
    private fun createFlyingIcon(resId: Int, position: IntArray): ImageView {
        val imageView = ImageView(activity)
        imageView.setImageResource(resId)
        imageView.x = position[0].toFloat()
        imageView.y = position[1].toFloat()
        return imageView
    }

    /**
     * targetView here is the popup's icon, so the scale is relative to its size and each frame
     * writes width and height from that icon's dimensions.
     */
    private fun createScaleAnimator(iconView: View, targetView: View, targetWidth: Int): ValueAnimator {
        val scaleAnimator =
            ValueAnimator.ofFloat(1f, targetWidth.toFloat() / targetView.width.toFloat())
        scaleAnimator.repeatCount = 0
        scaleAnimator.addUpdateListener { animation ->
            val scale = animation.animatedValue as Float
            val layoutParams = iconView.layoutParams
            layoutParams.width = (targetView.width * scale).toInt()
            layoutParams.height = (targetView.height * scale).toInt()
            iconView.layoutParams = layoutParams
        }
        return scaleAnimator
    }

    override fun onDismiss() {
        super.onDismiss()
        // Cleared only if no newer popup has replaced this one in the meantime, so an older
        // popup's dismissal cannot drop the newer reference.
        if (currentPopup === this) {
            currentPopup = null
        }
    }

    companion object {
        private var currentPopup: BasePopupView? = null

        @SuppressLint("UseRequireInsteadOfGet")
        fun show(
            activity: Activity?,
            mExpValue: Int? = 0,
            mRedValue: String? = "0.00",
            mTargetExpView: View?,
            mTargetRedView: View?,
            isAutoDismiss: Boolean? = true,
            finishListener: (() -> Unit)? = null
        ): BasePopupView? {
            // A null activity returns null and shows nothing.
            if (activity == null) return null

            // 确保只有一个弹窗
            currentPopup?.let {
                // Keeps a single reward popup on screen by closing the previous one before
                // building the next.
                if (it.isShow) {
                    it.dismiss()
                }
            }

            val builder = createPopupBuilder(activity)
            builder.maxWidth(DeviceUtil.getScreenWidthPx(activity))
            builder.hasShadowBg(false)
            // No dimmed background, and touches outside the popup reach the views beneath it.
            builder.isClickThrough(true)
            val dialog = RewardAccountDialog(
                activity,
                mExpValue,
                mRedValue,
                mTargetExpView,
                mTargetRedView,
                { finishListener?.invoke() }
            )
            builder.asCustom(dialog)
            currentPopup = dialog
            // Only an explicit true shows the popup here; false or null returns it unshown for the
            // caller to show.
            if (isAutoDismiss == true) {
                currentPopup?.show()
            }
            return currentPopup
        }
    }
}
