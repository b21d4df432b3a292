/*
 * Decides whether an ad type may show from its config value: no value allows it, zero or less
 * blocks it, and a value N allows it once every N calls.
 */
package com.garrilix.common.utils

import com.garrilix.common.app.CommonApp
import unnamed.AppConfigLoader
import unnamed.SpUtils

object AdSwitchUtils {

    private val TAG = javaClass.name

    fun isAdAllowed(type: String): Boolean {
        val switchValue = AppConfigLoader.appConfig.appAdSwitchMap?.get(type) ?: return true
        return when {
            switchValue <= 0 -> false
            else -> incrementAndCheck(type, switchValue)
        }
    }

    /** Whether ads are on at all (the server config's ad switch). */
    fun isAdEnabled(): Boolean = !CommonApp.isAdDisabled()

    fun isOpen(type: String): Boolean = isAdAllowed(type)

    /**
     * The counter is kept per type in preferences and wraps at step. With step 3, calls store 1,
     * 2, 0 and return false, false, true.
     */
    private fun incrementAndCheck(type: String, step: Int): Boolean {
        val key = "${TAG}_$type"
        val count = SpUtils.getInt(key, 0)
        val nextCount = count + 1
        SpUtils.putInt(key, nextCount % step)
        return nextCount >= step
    }
}
