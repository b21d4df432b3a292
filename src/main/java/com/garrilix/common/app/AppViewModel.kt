/*
 * Holds process-wide LiveData that screens share through AppKT; the init block copies every
 * chargingFlag value into the chargeState event. That observeForever call needs the main thread,
 * so the first getViewModel call must happen on it.
 */
package com.garrilix.common.app

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData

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

    /**
     * Read-only view of chargingFlag for callers that should not post to it.
     */
    fun getChargingState(): LiveData<Boolean> = chargingFlag

    /** [chargingFlag] as an event for screens that start listening later (tool home header). */
    val chargeState = EventLiveData<Boolean>()

    /** Whether the charging videos play with sound. */
    val volumeState = EventLiveData<Boolean>()

    /** Set to true when the quiz home should reload its data. */
    val refreshAnswerEvent = EventLiveData<Boolean>()

    /** Set to true when a quiz round has been finished. */
    private val answerFinish = EventLiveData<Boolean>()

    /** Whether the charging video on show is in the user's collection. */
    private val collect = EventLiveData<Boolean>()

    /** Whether the red-envelope rain shows its ad entry (server switch). */
    val adSwitchLiveData = EventLiveData<Boolean>()

    init {
        // This forever-observer is never removed; the instance it is tied to is held by AppKT for
        // the whole process.
        chargingFlag.observeForever { chargeState.value = it }
    }

    fun getAnswerFinish(): EventLiveData<Boolean> = answerFinish

    fun collectState(): EventLiveData<Boolean> = collect
}
