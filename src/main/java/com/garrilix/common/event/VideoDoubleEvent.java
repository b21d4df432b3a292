/*
 * Holds position, times and success, all fixed at construction. It has the same shape as
 * VideoDoubleRewardEvent but no shared parent, so an instance of one is never an instance of the
 * other.
 */
package com.garrilix.common.event;

/**
 * Reward video for "watch videos and double" finished.
 */
public class VideoDoubleEvent {
    private int position;
    private int times;
    private boolean success;

    public VideoDoubleEvent(int position, int times, boolean success) {
        this.position = position;
        this.times = times;
        this.success = success;
    }

    public int getPosition() {
        return position;
    }

    public int getTimes() {
        return times;
    }

    public boolean isSuccess() {
        return success;
    }
}
