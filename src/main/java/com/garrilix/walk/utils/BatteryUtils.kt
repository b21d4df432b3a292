package com.garrilix.walk.utils

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager

/**
 * Battery state read from the sticky ACTION_BATTERY_CHANGED broadcast: level, scale, whether the
 * phone is charging, and whether the app may read it at all.
 */
object BatteryUtils {

    private fun batteryIntent(context: Context): Intent? =
        context.applicationContext.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))

    /** The scale the level is measured against (100 on most phones); 100 when unknown. */
    @JvmStatic
    fun getBatteryScale(context: Context): Int {
        val scale = batteryIntent(context)?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1
        return if (scale > 0) scale else 100
    }

    /** The charge in percent of [getBatteryScale]; falls back to BatteryManager's capacity. */
    @JvmStatic
    fun getBatteryLevel(context: Context): Int {
        val intent = batteryIntent(context)
        val level = intent?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
        if (level >= 0) {
            val scale = intent?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1
            return if (scale > 0) level * 100 / scale else level
        }
        val manager = context.getSystemService(Context.BATTERY_SERVICE) as? BatteryManager
        return manager?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) ?: 0
    }

    /** Same as [getBatteryLevel]. */
    @JvmStatic
    fun getLevel(context: Context): Int = getBatteryLevel(context)

    /** True while plugged in and charging or already full on the charger. */
    @JvmStatic
    fun isCharging(context: Context): Boolean {
        val intent = batteryIntent(context) ?: return false
        val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
        if (status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL) {
            return intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0 ||
                status == BatteryManager.BATTERY_STATUS_CHARGING
        }
        return false
    }

    /** True when the battery broadcast can be read (the reward flow sends "1" then, else "2"). */
    @JvmStatic
    fun isBatteryAuthorized(context: Context): Boolean =
        batteryIntent(context)?.hasExtra(BatteryManager.EXTRA_LEVEL) == true
}
