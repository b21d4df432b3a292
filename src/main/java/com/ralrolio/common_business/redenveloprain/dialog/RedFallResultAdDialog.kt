/*
 * Shows the full-screen result popup after the red-envelope rain and reports how the user left it
 * through callback(type, click). onCreate binds the layout, picks the coin or withdraw images from
 * type, starts the button's scale animation and may start an auto-claim countdown from
 * AppConfigLoader. The click code is 0 for close, 1 for the start button, 2 for the description
 * and -1 when the countdown runs out. Set type before the popup is created, because onCreate reads
 * it only once.
 */
package com.ralrolio.common_business.redenveloprain.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import com.ralrolio.common_business.R
import com.ralrolio.common_business.databinding.DialogRedAdResultBinding
import com.garrilix.common.app.CommonApp
import com.garrilix.common.utils.DeviceUtil
import com.lxj.xpopup.core.CenterPopupView
import unnamed.AppConfigLoader
import unnamed.SingleClick
import unnamed.clickWithInterval

@SuppressLint("ViewConstructor")
class RedFallResultAdDialog protected constructor(
    private val activity: Activity,
    private val callback: ((type: Int, click: Int) -> Unit)
) : CenterPopupView(activity) {

    // 0金币1提现
    var type = 0

    /**
     * These stay null until onCreate, so every later use goes through a safe call.
     */
    var binding: DialogRedAdResultBinding? = null
    var timer: CountDownTimer? = null
    var scaleAnimation: Animation? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_red_ad_result
    }

    override fun getMaxWidth(): Int {
        return DeviceUtil.getScreenWidthPx(CommonApp.appContext)
    }

    /**
     * This matches the cleanup in onDismiss, so a pending countdown cannot call the callback with
     * -1 after the popup has gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.e("ralrolio","onDestroy--执行")
        timer?.cancel()
        scaleAnimation?.cancel()
        binding?.startAdTv?.clearAnimation()
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        //resources含义：用来获取res文件夹下所有文件的Resources类对象。
        setBackgroundColor(context.resources.getColor(R.color.color2190A0))//背景遮罩色值
        binding = DataBindingUtil.bind(popupImplView)
        binding?.let { binding ->

            scaleAnimation = AnimationUtils.loadAnimation(activity, R.anim.btn_scale_anim)
            binding.startAdTv.startAnimation(scaleAnimation)
            binding.closeIv.setOnClickListener @SingleClick {
               callback.invoke(type, 0)
                dismiss()
            }

            // Any type other than 0 falls through to the withdraw images.
            binding.bottomIv.setImageResource(if(type==0) R.mipmap.red_ad_coin_center else R.mipmap.red_ad_withdraw_center)
            binding.topIv.setImageResource(if(type==0) R.mipmap.red_ad_coin_top else R.mipmap.red_ad_withdraw_top)

            // Clicks within 500 ms of each other are ignored here. The timer is cancelled first so
            // the countdown cannot also report.
            binding.startAdTv.clickWithInterval(delay = 500, listener = {
                timer?.cancel()
                dismiss()
                callback.invoke(type, 1)
            })

            binding.descTv.setOnClickListener @SingleClick {
                timer?.cancel()
                callback.invoke(type, 2)
                dismiss()
            }

            val cfg = AppConfigLoader.appConfig
            // For example, auto_jump_time 5 gives 5000 ms. A null config or null field gives 0,
            // which hides timeTv and starts no timer.
            val autoJumpTime = (cfg?.auto_jump_time?:0) * 1000L
            binding.timeTv.visibility = if (autoJumpTime <= 0) View.GONE else View.VISIBLE
            if (autoJumpTime > 0) {
                startCountDown()
            }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        Log.e("ralrolio","onDismiss--执行---")
        timer?.cancel()
        scaleAnimation?.cancel()
        binding?.startAdTv?.clearAnimation()
    }

    private fun startCountDown() {
        // This is reached only from onCreate after the same value proved positive, so appConfig is
        // non-null here.
        val days =AppConfigLoader.appConfig.auto_jump_time.toLong() * 1000L
        timer = object : CountDownTimer(days, 1000) {
            override fun onFinish() {
                timer?.cancel()
                dismiss()
                callback.invoke(type,-1)
            }

            override fun onTick(p0: Long) {
                // A first tick near 4999 ms shows 4 + 1 = 5s, so the label counts from 5s down to
                // 1s and never shows 0s.
                binding?.timeTv?.text = "${(p0 / 1000) + 1}s自动领取"
            }
        }.start()
    }

    protected override fun initPopupContent() {
        super.initPopupContent()
        val layoutParams: ViewGroup.LayoutParams = popupContentView.layoutParams
        // The content is made 100 px taller than the screen height.
        layoutParams.height = DeviceUtil.getScreenHeightPx(CommonApp.appContext) + 100
        popupContentView.layoutParams = layoutParams
    }
}
