/*
 * Shows a full-screen result popup. When the animation view finishes playing, it may start an
 * auto-dismiss countdown based on the config's auto_jump_time in seconds. Every exit reports to
 * callback with the dialog's type and an action code: 0 for the close view, 1 for a tap on the
 * animation view, 2 for the withdraw view, and -1 when the countdown runs out. The timer and
 * scaleAnimation are kept as fields so that onDestroy and ᘓ can cancel them when the popup goes
 * away.
 */
package com.ralrolio.common_business.redenveloprain.dialog

import android.animation.Animator
import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import com.ralrolio.common_business.R
import com.ralrolio.common_business.databinding.DialogRedAdWithdrawResultBinding
import com.garrilix.common.app.CommonApp
import com.garrilix.common.utils.DeviceUtil
import com.lxj.xpopup.core.CenterPopupView
import unnamed.AppConfigLoader
import unnamed.clickNoRepeat

@SuppressLint("ViewConstructor")
class RedFallResultAdWithdrawDialog protected constructor(
    var type: Int,
    private var activity: Activity,
    private var callback:(Int,Int)->Unit
) : CenterPopupView(activity) {
    var binding: DialogRedAdWithdrawResultBinding? = null
    var timer: CountDownTimer? = null
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_red_ad_withdraw_result
    }

    /**
     * The width cap equals the full screen width, so the popup can span the display.
     */
    override fun getMaxWidth(): Int {
        return DeviceUtil.getScreenWidthPx(CommonApp.instance)
    }

    /**
     * Cancels the countdown, the view's own animation and scaleAnimation, so no tick or dismiss
     * from the timer runs after teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
        animation?.cancel()
        if (scaleAnimation!=null){
            scaleAnimation!!.cancel()
        }
    }

    /**
     * Repeats the same cleanup as onDestroy.
     */
    override fun ᘓ() {
        super.ᘓ()
        timer?.cancel()
        animation?.cancel()
        if (scaleAnimation!=null){
            scaleAnimation!!.cancel()
        }
    }

    override fun initPopupContent() {
        super.initPopupContent()
        var params=this.popupContentView.layoutParams
        // The content height is set to the screen height plus 100 px, which is taller than the
        // display, instead of the layout's own height.
        params.height=DeviceUtil.getScreenHeightPx(CommonApp.instance)+100
        this.popupContentView.layoutParams=params
    }

    var scaleAnimation: Animation? = null

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        setBackgroundColor(context.resources.getColor(R.color.color2190A0))
        binding = DataBindingUtil.bind(contentView)
        binding?.let {
            it.animation.addAnimatorListener(object :Animator.AnimatorListener{
                override fun onAnimationStart(p0: Animator) {

                }

                // The countdown only begins after the animation view finishes. With auto_jump_time
                // 0 or a null config the interval is 0, so the label is hidden and no timer runs.
                override fun onAnimationEnd(p0: Animator) {
                    it.countdownTv.visibility=View.VISIBLE
                    val interval = (AppConfigLoader.appConfig?.auto_jump_time
                        ?: 0) * 1000L
                    it.countdownTv.visibility=if (interval>0) View.VISIBLE else View.GONE
                    if (interval > 0) {
                        startCountDown()
                    }
                }

                override fun onAnimationCancel(p0: Animator) {
                }

                override fun onAnimationRepeat(p0: Animator) {
                }
            })
            scaleAnimation= AnimationUtils.loadAnimation(activity,R.anim.btn_scale_anim)
            it.closeView.setOnClickListener {
                callback(type, 0)
                dismiss()
            }
            // clickNoRepeat is given a 500 ms window. The countdown is cancelled first so it
            // cannot send its own -1 after this 1.
            it.animation.clickNoRepeat(500L) {
                timer?.cancel()
                callback(type, 1)
                dismiss()
            }
            it.withdrawView.setOnClickListener {
                timer?.cancel()
                callback(type, 2)
                dismiss()
            }
        }
    }

    private fun startCountDown() {
        val time=AppConfigLoader.appConfig.auto_jump_time*1000L
        timer = object : CountDownTimer(time, 1000L) {
            // Here the popup is dismissed before callback receives -1, whereas the click handlers
            // call back first and then dismiss.
            override fun onFinish() {
                timer?.cancel()
                dismiss()
                callback(type, -1)
            }

            override fun onTick(millisUntilFinished: Long) {
                // With auto_jump_time 3, a tick at 2999 ms left shows 2999/1000+1 = 3, so the
                // label reads 3, 2, 1 rather than 2, 1, 0.
                binding?.countdownTv?.text = "${millisUntilFinished / 1000 + 1}s自动领取"
            }
        }
        timer?.start()
    }
}
