/*
 * Reads the battery charge through BatteryManager's capacity property; a null context or a missing
 * BatteryManager service gives 0, and getLevel is only another name for getBatteryLevel.
 */
package com.garrilix.common.utils

import android.content.Context
import android.os.BatteryManager

/** The battery's charge level. */
object BatteryUtils {
    /** Charge in percent (0-100), as BatteryManager reports it; 0 without a context. */
    @JvmStatic
    fun getBatteryLevel(context: Context?): Int {
        val manager = context?.getSystemService(Context.BATTERY_SERVICE) as? BatteryManager ?: return 0
        return manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
    }

    @JvmStatic
    fun getLevel(context: Context?): Int = getBatteryLevel(context)
}
