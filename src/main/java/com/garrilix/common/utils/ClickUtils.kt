/*
 * Keeps one shared table of last-allowed times, keyed by guard name, and every guard ends in
 * canClick, which reads and writes the table under the object's lock. Named guards differ only in
 * the key and interval they pass, so any two calls with the same key throttle each other. reset(),
 * resetClickTime() and init() all empty the table for every key. The object also answers whether
 * the device has a network, through the ConnectivityManager reached from CommonApp.instance.
 */
package com.garrilix.common.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.SystemClock
import com.garrilix.common.app.CommonApp

/**
 * Repeat-tap guards. Each guard has a key; a call is allowed when at least its interval has
 * passed since the last allowed call with the same key, and an allowed call starts a new
 * interval. The plain forms (`canClick()`, `isFastClick()`) share one key, so one fast second
 * tap anywhere in the app is dropped; each other name has its own key, so a dialog's tap check
 * (`isValidClick`) does not use up the reward presenter's own check (`isClickAllowed`) of that tap.
 */
object ClickUtils {
    private const val DEFAULT_KEY = "default"
    private const val DEFAULT_INTERVAL = 500L

    /**
     * Only written by canClick and cleared by reset, both synchronized, so one HashMap serves
     * calls from any thread; keys are never removed one by one.
     */
    private val lastTimes = HashMap<String, Long>()

    /** True when [key] may run now; then the interval of [key] starts again. */
    @JvmStatic
    @JvmOverloads
    @Synchronized
    fun canClick(key: String = DEFAULT_KEY, interval: Long = DEFAULT_INTERVAL): Boolean {
        // elapsedRealtime counts from boot and is not moved by wall-clock changes, so a clock
        // change cannot open or close a guard.
        val now = SystemClock.elapsedRealtime()
        val last = lastTimes[key]
        // A refused call does not update the time: with interval 500 and last 1000, calls at 1400
        // and 1499 are refused, and one at 1500 is allowed and stores 1500. The first call with a
        // key is always allowed.
        if (last != null && now - last < interval) return false
        lastTimes[key] = now
        return true
    }

    /**
     * Same as [canClick]: its callers run the action when it is true and drop the tap when it is
     * false (`if (!isFastClick()) return`).
     */
    @JvmStatic
    @JvmOverloads
    fun isFastClick(key: String = DEFAULT_KEY, interval: Long = DEFAULT_INTERVAL): Boolean = canClick(key, interval)

    @JvmStatic
    fun isNotFastClick(): Boolean = canClick("isNotFastClick")

    @JvmStatic
    fun isClickAllowed(): Boolean = canClick("isClickAllowed")

    @JvmStatic
    fun isValidClick(): Boolean = canClick("isValidClick")

    @JvmStatic
    fun isSingleClick(): Boolean = canClick("isSingleClick")

    @JvmStatic
    fun isAllowed(): Boolean = canClick("isAllowed")

    /**
     * A caller passing "default" shares the guard of canClick() and isFastClick().
     */
    @JvmStatic
    fun clickAllowed(key: String, interval: Long): Boolean = canClick(key, interval)

    @JvmStatic
    fun isRetryAllowed(): Boolean = canClick("retry", 1000L)

    @JvmStatic
    fun isAdClickAllowed(): Boolean = canClick("ad_click", 1000L)

    /** Ad loads at most once per 3 s. */
    @JvmStatic
    fun canLoadAd(): Boolean = canClick("load_ad", 3000L)

    @JvmStatic
    fun isVideoReady(): Boolean = canClick("video", 1000L)

    @JvmStatic
    fun canShowRules(): Boolean = canClick("show_rules", 1000L)

    @JvmStatic
    fun canShowAddLife(): Boolean = canClick("show_add_life", 1000L)

    @JvmStatic
    fun canShowIdiomGuide(): Boolean = canClick("show_idiom_guide", 1000L)

    @JvmStatic
    fun canShowRandomRedPack(): Boolean = canClick("show_random_red_pack", 1000L)

    @JvmStatic
    fun canShowRedPack(): Boolean = canClick("show_red_pack", 1000L)

    @JvmStatic
    fun canShowTxTask(): Boolean = canClick("show_tx_task", 1000L)

    /** Forgets every guard, so the next call of each is allowed. */
    @JvmStatic
    @Synchronized
    fun reset() {
        lastTimes.clear()
    }

    @JvmStatic
    fun resetClickTime() = reset()

    @JvmStatic
    fun init() = reset()

    /** Whether the device has a network that reaches the internet. */
    @JvmStatic
    fun isNetworkAvailable(): Boolean {
        val cm = CommonApp.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        // No capabilities object for the active network gives false.
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    @JvmStatic
    fun isNetworkConnected(): Boolean = isNetworkAvailable()
}
