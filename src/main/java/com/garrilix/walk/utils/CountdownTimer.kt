package com.garrilix.walk.utils

import android.os.Handler
import android.os.Looper

/**
 * A repeating tick on the main thread: [start] runs the block after `delay` ms and then every
 * `period` ms until [cancel]; starting again replaces the running tick.
 */
class CountdownTimer {
    private val handler = Handler(Looper.getMainLooper())
    private var tick: Runnable? = null

    fun start(delay: Long, period: Long, block: () -> Unit) {
        cancel()
        val runnable = object : Runnable {
            override fun run() {
                if (tick !== this) return
                block()
                if (tick === this) handler.postDelayed(this, period)
            }
        }
        tick = runnable
        handler.postDelayed(runnable, delay)
    }

    fun isRunning(): Boolean = tick != null

    fun cancel() {
        tick?.let { handler.removeCallbacks(it) }
        tick = null
    }
}
