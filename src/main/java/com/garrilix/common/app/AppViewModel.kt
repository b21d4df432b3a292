package com.garrilix.common.app

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Process-wide state shared by screens: battery and charging, as posted by BatteryChangingReceiver.
 */
class AppViewModel : ViewModel() {
    /**
     * Battery state code posted by the battery receiver: 1 full or plugged in, 2 discharging or
     * unplugged, 3 other, 4 power connected, 5 power disconnected.
     */
    val batteryState = MutableLiveData<Int>()

    /** Whether the device is charging. */
    val chargingFlag = MutableLiveData<Boolean>()

    fun getChargingState(): LiveData<Boolean> = chargingFlag
}
