package com.garrilix.walk.widget

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.garrilix.ad.msdk.helper.ADHelper
import com.garrilix.common.app.CommonApp
import com.garrilix.walk.databinding.SplashViewLayoutBinding
import unnamed.NativeFeedBean

/**
 * A full-screen ad page laid over the activity's content (splash_view_layout): a feed ad of the
 * given module in its middle and a "skip" countdown. It closes on the skip tap or when the
 * countdown ends, removing itself and telling the close listener once. With ads disabled it
 * closes as soon as it is shown.
 */
class SplashView(private val activity: Activity) : FrameLayout(activity) {

    private val binding: SplashViewLayoutBinding =
        SplashViewLayoutBinding.inflate(LayoutInflater.from(activity), this, true)
    private val handler = Handler(Looper.getMainLooper())
    private var closeListener: (() -> Unit)? = null
    private var secondsLeft = SKIP_SECONDS
    private var closed = false

    private val tick = object : Runnable {
        override fun run() {
            secondsLeft--
            if (secondsLeft <= 0) {
                close()
            } else {
                showSkipText()
                handler.postDelayed(this, 1000)
            }
        }
    }

    init {
        isClickable = true
        binding.skipTv.setOnClickListener { close() }
    }

    fun setCloseListener(listener: () -> Unit) {
        closeListener = listener
    }

    fun show(moduleType: String) {
        if (closed || activity.isFinishing) return
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        content.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        if (CommonApp.isAdDisabled()) {
            close()
            return
        }
        showSkipText()
        ADHelper.showFeedAdNativeSingle(
            activity, binding.adSplashContent,
            NativeFeedBean(isDialog = false, module_type = moduleType, isRemoveView = false)
        )
        handler.postDelayed(tick, 1000)
    }

    fun close() {
        if (closed) return
        closed = true
        handler.removeCallbacks(tick)
        (parent as? ViewGroup)?.removeView(this)
        closeListener?.invoke()
    }

    private fun showSkipText() {
        binding.skipTv.text = "跳过 $secondsLeft"
    }

    private companion object {
        const val SKIP_SECONDS = 5
    }
}
