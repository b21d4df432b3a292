/*
 * Holds one position fixed at construction. It does not carry the callback type.
 */
package com.garrilix.common.event;

/**
 * Reward video finished (callback type 8000) for the given ad position.
 */
public class VideoRewardEvent {
    private int position;

    public VideoRewardEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
