/*
 * Turns battery and power broadcasts into numeric states posted to the shared view model's
 * batteryState, BatteryChangeEvent posts on EventBus, and a charging flag sent to both the view
 * model and changeCallback. Each power-connected broadcast also updates a per-day charging count
 * in preferences. It then copies that count into the newest battery row in the database, or
 * inserts a new row when there are none or the newest is not from today. The registered flag keeps
 * register and unregister from acting twice, and both use the application context.
 */
package com.garrilix.common.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager

import com.garrilix.common.app.AppKT
import com.garrilix.common.bean.walk.BatteryChangeEvent
import com.garrilix.common.utils.BatteryUtils
import com.garrilix.mvvm.room.manager.DatabaseManager

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

import unnamed.BatteryEntity
import unnamed.DateUtils
import unnamed.Logger
import unnamed.SpUtils

class BatteryChangingReceiver : BroadcastReceiver() {
    /**
     * Set once the level reaches 100 during a charging broadcast, so the full event with code 2 is
     * posted once per fill; a charging broadcast below 100 clears it for the next fill.
     */
    private var batteryFull = false

    private var registered = false

    var changeCallback: (isCharging: Boolean) -> Unit = {}

    override fun onReceive(context: Context, intent: Intent) {
        Logger.d("BatteryChangeView", "onBatteryChangeEvent action = ${intent.action}")
        // Both values read the same extra: status, defaulting to -1, goes into every event and
        // isCharging, while extraStatus, defaulting to 0, picks the branch for
        // ACTION_BATTERY_CHANGED.
        val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
        val extraStatus = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0)
        when (intent.action) {
            Intent.ACTION_POWER_CONNECTED -> {
                recordChargingStart()  //统计今日的充电次数
                // Two states are posted in order, 1 then 4; a disconnect posts 2 then 5.
                AppKT.getViewModel().batteryState.postValue(1)
                AppKT.getViewModel().batteryState.postValue(4)
                EventBus.getDefault().post(BatteryChangeEvent(true, 4, status))
            }

            Intent.ACTION_POWER_DISCONNECTED -> {
                AppKT.getViewModel().batteryState.postValue(2)
                AppKT.getViewModel().batteryState.postValue(5)
                EventBus.getDefault().post(BatteryChangeEvent(true, 5, status))
            }

            // ACTION_BATTERY_CHANGED is a sticky broadcast, so this branch also runs right after
            // register with the current state.
            Intent.ACTION_BATTERY_CHANGED -> {
                when (extraStatus) {
                    BatteryManager.BATTERY_STATUS_CHARGING -> {
                        if (BatteryUtils.getBatteryLevel(context) >= 100) {
                            if (!batteryFull) {
                                batteryFull = true
                                EventBus.getDefault().post(BatteryChangeEvent(true, 2, status))
                            }
                        } else {
                            batteryFull = false
                        }
                    }

                    // Discharging and not-charging both map to state 2 with event code 3.
                    BatteryManager.BATTERY_STATUS_DISCHARGING, BatteryManager.BATTERY_STATUS_NOT_CHARGING -> {
                        AppKT.getViewModel().batteryState.postValue(2)
                        EventBus.getDefault().post(BatteryChangeEvent(true, 3, status))
                    }

                    // A full status only posts state 1 and sends no event; the one-time full event
                    // comes from the charging branch above.
                    BatteryManager.BATTERY_STATUS_FULL -> {
                        AppKT.getViewModel().batteryState.postValue(1)
                    }

                    else -> {
                        // Any other status, such as unknown or the default 0 when the extra is
                        // absent, gives state 3 and event code 1.
                        AppKT.getViewModel().batteryState.postValue(3)
                        EventBus.getDefault().post(BatteryChangeEvent(true, 1, status))
                    }
                }
            }
        }

        // Runs for every action. For example, BATTERY_STATUS_FULL counts as charging, and a
        // missing extra (status -1) gives false.
        val isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
        AppKT.getViewModel().chargingFlag.postValue(isCharging)
        changeCallback.invoke(isCharging)
    }

    /**
     * Launched so the database work leaves the broadcast thread. An empty list or a newest row
     * from another day inserts a new row inside this coroutine; a newest row from today is updated
     * in a further coroutine.
     */
    private fun checkBatteryData() {
        GlobalScope.launch {
            try {
                val batteryList = DatabaseManager.getDatabase().getBatteryDao().getBatteryList()
                if (batteryList.isEmpty()) {
                    saveChargingRecord()
                }

                if (batteryList.isNotEmpty()) {
                    if (DateUtils.isToday(batteryList[batteryList.size - 1].timestamp)) {
                        updateBatteryData(batteryList)
                    } else {
                        saveChargingRecord()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun updateBatteryData(batteryList: List<BatteryEntity>) {
        GlobalScope.launch {
            try {
                // The newest row's status field is overwritten with today's count from
                // preferences.
                batteryList[batteryList.size - 1].status = SpUtils.getInt("TODAY_CHARGING_NUM")
                DatabaseManager.getDatabase().getBatteryDao().update(batteryList[batteryList.size - 1])
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun saveChargingRecord() {
        // The new row carries today's count in its third argument, which the update above later
        // overwrites.
        val battery = BatteryEntity(0, 0, SpUtils.getInt("TODAY_CHARGING_NUM"))
        try {
            DatabaseManager.getDatabase().getBatteryDao().insertBatteries(battery)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun recordChargingStart() {
        //当天的充电次数保存在数据库中，隔天重新计数
        val chargingTime = SpUtils.getLong("CHARGING_TIME_MILLIS") //上一次记录的充电时间，不是今天则重置今日充电次数
        // The count resets to 1 and the time is stored when no time is stored yet (0) or the
        // stored time is from another day; otherwise it just increments.
        if (!DateUtils.isToday(chargingTime) || chargingTime == 0L) {
            SpUtils.putLong("CHARGING_TIME_MILLIS", System.currentTimeMillis())
            SpUtils.putInt("TODAY_CHARGING_NUM", 1)
        } else {
            SpUtils.putInt("TODAY_CHARGING_NUM", SpUtils.getInt("TODAY_CHARGING_NUM") + 1)
        }
        // Called after the preference write, so the database receives the new count.
        checkBatteryData()
    }

    fun unregister(mContext: Context) {
        if (!registered) return
        registered = false
        mContext.applicationContext.unregisterReceiver(this)
    }

    fun register(mContext: Context) {
        if (registered) return
        registered = true
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_BATTERY_CHANGED)
        filter.addAction(Intent.ACTION_POWER_CONNECTED)
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED)
        // Registering on the application context matches unregister, whatever context the caller
        // passes.
        mContext.applicationContext.registerReceiver(this, filter)
    }

}
