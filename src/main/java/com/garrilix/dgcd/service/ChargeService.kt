/*
 * Holds a battery receiver from onCreate to onDestroy and turns its charging callbacks into
 * launches of ChargeAnimActivity. lastCharging keeps the previous report, so only a change from
 * not charging to charging starts the activity.
 */
package com.garrilix.dgcd.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.garrilix.common.receiver.BatteryChangingReceiver
import com.garrilix.dgcd.ui.activity.ChargeAnimActivity
import unnamed.Logger
import unnamed.SpUtils

/**
 * Keeps the battery receiver registered while the charging tool runs (so the shared charging
 * state stays current) and, when the phone starts charging, shows the charging animation the user
 * applied (SP "KEY_BATTERY_CHARGE_ANIM_FILE"); without an applied clip nothing is shown.
 */
class ChargeService : Service() {

    companion object {
        private const val TAG = "ChargeService"

        fun startService(context: Context) {
            try {
                context.startService(Intent(context, ChargeService::class.java))
            } catch (e: Exception) {
                // Background start limits (Android 8+) refuse the start; the tab works without it.
                Logger.d(TAG, "startService failed: ${e.message}")
            }
        }
    }

    private val receiver = BatteryChangingReceiver()

    /** Null until the first battery broadcast: the state when the service starts is no change. */
    private var lastCharging: Boolean? = null

    override fun onCreate() {
        super.onCreate()
        // Set before register, so the callback is in place for any broadcast that follows
        // registering.
        receiver.changeCallback = { charging -> onChargingChanged(charging) }
        receiver.register(this)
    }

    /**
     * START_STICKY lets the system recreate the service after killing it; onCreate then registers
     * again, and lastCharging starts over at null.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_STICKY

    private fun onChargingChanged(charging: Boolean) {
        val previous = lastCharging
        lastCharging = charging
        // Example: the first report, null to true, shows nothing; false to true shows the
        // animation when the stored setting is non-empty; true to true is ignored. NEW_TASK is
        // needed to start an activity from a service.
        if (previous == false && charging && SpUtils.getString("KEY_BATTERY_CHARGE_ANIM_FILE", "").isNotEmpty()) {
            startActivity(Intent(this, ChargeAnimActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    override fun onDestroy() {
        receiver.unregister(this)
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
