/*
 * Holds one position, fixed at construction, that every getter returns unchanged. For example, a
 * failed load built with -1 reads as -1 from getCode and getRewardPosition alike.
 */
package com.garrilix.common.event;

/**
 * Posted when a reward video closes without a verified reward (skipped, or -1 when the ad failed to
 * load). The position is the ad position given to the presenter; listeners read it under several
 * names (code, type, task type, reward position), which all return that position.
 */
public class AdSkipEvent {
    private int position;

    public AdSkipEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Reads the same field as getPosition; none of the four alias getters maps or adjusts the
     * value.
     */
    public int getCode() {
        return position;
    }

    public int getType() {
        return position;
    }

    public int getTaskType() {
        return position;
    }

    public int getRewardPosition() {
        return position;
    }
}
