/*
 * Full-screen XPopup dialog that plays a Lottie animation once. When the animation ends, it
 * dismisses itself and opens ZfbNineLotteryFragment through BaseReplaceFragmentActivity. showOnce
 * builds the dialog only while a stored boolean flag is unset, and onCreate sets that flag, so
 * once the dialog has been created, later showOnce calls do nothing. The ᘓ override cancels the
 * animation after its superclass call.
 */
package com.ralrolio.common_business.ninelottery_zfb.dialog

import android.animation.Animator
import android.annotation.SuppressLint
import android.app.Activity
import android.util.Log
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.ralrolio.common_business.R
import com.ralrolio.common_business.databinding.DialogNineLotteryAnimBinding
import com.ralrolio.common_business.ninelottery_zfb.ui.ZfbNineLotteryFragment
import com.garrilix.common.app.CommonApp
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.DeviceUtil
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.FullScreenPopupView
import unnamed.SpUtils

@SuppressLint("ViewConstructor")
class NineLotteryAnimDialog(
    private val activity: Activity
) : FullScreenPopupView(activity) {

    var binding: DialogNineLotteryAnimBinding? = null

    companion object {
        private const val SHOWN_KEY = "is_start_app_show_nine_lottery"

        /** A shell's start shows the dialog until it has once been shown (it sets the flag then). */
        @JvmStatic
        fun showOnce(activity: Activity) {
            if (!SpUtils.getBoolean(SHOWN_KEY)) XPopup.Builder(activity).asCustom(NineLotteryAnimDialog(activity)).show()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_nine_lottery_anim
    }

    override fun getMaxWidth(): Int {
        // Returns the full screen width in pixels, so the popup can span the whole screen width.
        return DeviceUtil.getScreenWidthPx(CommonApp.appContext)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()

        // 设置弹窗背景
        dialog?.let {
            val attributes = it.window?.attributes
            // Dims whatever is behind the dialog to 70%; FLAG_DIM_BEHIND below makes the window
            // apply that amount.
            attributes!!.dimAmount = 0.7f
            dialog?.window?.attributes = attributes
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        // Written as soon as the dialog is created, before the animation plays, so a dialog closed
        // mid-animation still counts as shown.
        SpUtils.putBoolean(SHOWN_KEY, true)

        binding = DataBindingUtil.bind(contentView)

        binding?.apply {
            // Plays once with no repeat, so the end callback below fires after a single run.
            lottieView.loop(false)
            lottieView.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    Log.e("lotteryapp", "动画结束")
                    dismiss()
                    // The dialog is dismissed in every case, but the fragment opens only when
                    // ClickUtils.isValidClick() returns true.
                    if (ClickUtils.isValidClick()) {
                        BaseReplaceFragmentActivity.startFragment(
                            ZfbNineLotteryFragment(),
                            activity
                        )
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            lottieView.playAnimation()
        }
    }

    override fun ᘓ() {
        super.ᘓ()
        // Stops the animation when ᘓ runs, after the superclass's handling.
        binding?.lottieView?.cancelAnimation()
    }
}
