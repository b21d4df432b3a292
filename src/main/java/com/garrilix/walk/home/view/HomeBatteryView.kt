/*
 * Shows the device battery as a wave-filled gauge with a number and a status line, read from
 * BatteryUtils each time the view attaches and whenever a caller runs updateBatteryState. The
 * layout is inflated once and its child views are looked up in init, so they exist before any
 * update. While charging, a Lottie animation replaces the static bottom image and the wave
 * animates. Otherwise the image is picked by fullness and the wave is stopped at the clamped
 * level. Wave colours come from three level bands that apply in both cases.
 */
package com.garrilix.walk.home.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.garrilix.walk.R
import com.garrilix.walk.utils.BatteryUtils
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.invisible
import me.hgj.jetpackmvvm.ext.view.visible

class HomeBatteryView(context: Context, attributeSet: AttributeSet?) : LinearLayout(context, attributeSet) {
    /**
     * Inflated with attachToRoot false, so init adds it as the only child itself.
     */
    val mRootView: View = LayoutInflater.from(context).inflate(R.layout.home_battery_view_layout, this, false)
    private val bottomImageView: ImageView
    private val bottomAnimationView: LottieAnimationView
    private val progressView: WaveProgressView
    private val levelTextView: TextView
    private val statusHintTextView: TextView
    init {
        addView(mRootView)
        bottomImageView = mRootView.findViewById(R.id.batteryBottomIv)
        bottomAnimationView = mRootView.findViewById(R.id.batteryBottomAnimationView)
        progressView = mRootView.findViewById(R.id.batteryProgressView)
        levelTextView = mRootView.findViewById(R.id.batteryLevelTv)
        statusHintTextView = mRootView.findViewById(R.id.batteryStatusHintTv)
    }
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateBatteryState()
    }
    /**
     * The isAnimating check means repeated updates leave a running animation alone.
     */
    private fun playBottomAnimation() {
        if (!bottomAnimationView.isAnimating()) {
            bottomAnimationView.resumeAnimation()
        }
    }
    fun updateBatteryState() {
        // Returns early while detached; onAttachedToWindow calls this again, so an early call
        // loses nothing.
        if(!isAttachedToWindow) return
        // Clamps the reading to 1..100: a reading of 0 or -1 becomes 1, 130 becomes 100 and 57
        // stays 57.
        val batteryLevel = BatteryUtils.getBatteryLevel(context).let { if (it <= 0) 1 else it }.let { if (it > 100) 100 else it }
        val isCharging = BatteryUtils.isCharging(context)
        if (isCharging) {
            bottomImageView.invisible()
            bottomAnimationView.visible()
            // Posted so playback runs in a later main-thread pass, after the visibility change
            // just above.
            bottomAnimationView.post {
                playBottomAnimation()
            }
            //开始水波纹动画
            if(!progressView.isAnimating()){
                progressView.startAnimation()
            }
        } else {
            if (batteryLevel >= 100) {
                bottomImageView.setImageResource(R.mipmap.home_view_pic_battery_full)
            } else {
                bottomImageView.setImageResource(R.mipmap.home_view_pic_battery_no_full)
            }
            bottomImageView.visible()
            bottomAnimationView.gone()
            progressView.cancelAnimation()
            // Progress is set only on this branch, so while charging the wave keeps whatever
            // progress it last had.
            progressView.setProgress(batteryLevel)
        }
        when {
            batteryLevel > 25 -> {
                progressView.setWaveColors(Color.parseColor("#79FD9C"), Color.parseColor("#43DD44"))
            }

            batteryLevel > 15 -> {
                progressView.setWaveColors(Color.parseColor("#FEDC5E"), Color.parseColor("#FFA41C"))
            }

            else -> {
                progressView.setWaveColors(Color.parseColor("#FD805F"), Color.parseColor("#F43E1F"))
            }
        }
        levelTextView.text = batteryLevel.toString()
        statusHintTextView.text = if(isCharging) "正在充电" else "可用电量"
    }
    fun setWaveAnimatorReplaceListener(listener: Runnable) {
        progressView.setAnimatorReplaceListener(listener)
    }
}
