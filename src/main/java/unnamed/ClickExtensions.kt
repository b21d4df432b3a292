/*
 * Throttled click listeners for views: setThrottledClick holds the logic, and every other function
 * here, including singleClick, only forwards to it with a 500 ms default.
 */
package unnamed

import android.os.SystemClock
import android.view.View

/** Default gap between two accepted taps on one view, in ms. */
const val DEFAULT_CLICK_INTERVAL = 500L

/**
 * Sets a click listener that drops taps coming less than [interval] ms after the last accepted
 * one. Each listener keeps its own last-tap time, so different views do not block each other.
 */
fun View.setThrottledClick(interval: Long, action: (View) -> Unit) {
    // Captured by the listener below, so the last accepted time lives as long as that listener,
    // and a new setThrottledClick call starts afresh.
    var last = 0L
    setOnClickListener { v ->
        val now = SystemClock.elapsedRealtime()
        // With interval 500 and taps at 1000, 1300 and 1600 ms: the first passes because last is
        // 0, 1300 is dropped (300 < 500), and 1600 passes (600 ≥ 500), since dropped taps leave
        // last unchanged.
        if (last == 0L || now - last >= interval) {
            last = now
            action(v)
        }
    }
}

fun View.click(interval: Long = DEFAULT_CLICK_INTERVAL, action: (View) -> Unit) = setThrottledClick(interval, action)

fun View.onClick(interval: Long = DEFAULT_CLICK_INTERVAL, action: (View) -> Unit) = setThrottledClick(interval, action)

fun View.clickNoRepeat(interval: Long = DEFAULT_CLICK_INTERVAL, action: (View) -> Unit) = setThrottledClick(interval, action)

fun View.clickNoMultiCnn(interval: Long = DEFAULT_CLICK_INTERVAL, action: (View) -> Unit) = setThrottledClick(interval, action)

fun View.clickNoMultiple(interval: Long = DEFAULT_CLICK_INTERVAL, action: (View) -> Unit) = setThrottledClick(interval, action)

fun View.clickWithInterval(delay: Long = DEFAULT_CLICK_INTERVAL, listener: (View) -> Unit) = setThrottledClick(delay, listener)

fun View.setOnSingleClickListener(interval: Long = DEFAULT_CLICK_INTERVAL, action: (View) -> Unit) = setThrottledClick(interval, action)

fun View.setThrottleClick(interval: Long = DEFAULT_CLICK_INTERVAL, action: (View) -> Unit) = setThrottledClick(interval, action)

/** `singleClick(view, 500) { ... }`: same as `view.click(500) { ... }`. */
fun singleClick(view: View, interval: Long = DEFAULT_CLICK_INTERVAL, action: (View) -> Unit) = view.setThrottledClick(interval, action)
