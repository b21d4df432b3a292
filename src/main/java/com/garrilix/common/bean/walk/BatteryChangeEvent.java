/*
 * Immutable event holding three values set once in the constructor.
 */
package com.garrilix.common.bean.walk;

/**
 * Posted by the battery receiver: whether the charging state changed, which change it was
 * (1..5, as the receiver numbers them) and the BatteryManager status from the intent (-1 if absent).
 */
public class BatteryChangeEvent {
    private boolean isBatteryChanging;
    /**
     * An int from 1 to 5 as the receiver numbers them.
     */
    private int changeType;
    /**
     * Keeps the raw BatteryManager status, such as BatteryManager.BATTERY_STATUS_CHARGING (2), or
     * -1 when the intent lacked it.
     */
    private int status;

    public BatteryChangeEvent(boolean isBatteryChanging, int changeType, int status) {
        this.isBatteryChanging = isBatteryChanging;
        this.changeType = changeType;
        this.status = status;
    }

    public boolean isBatteryChanging() {
        return isBatteryChanging;
    }

    public int getChangeType() {
        return changeType;
    }

    public int getStatus() {
        return status;
    }
}
