/*
 * Holds one int position, fixed at construction, with no setter. Any int is accepted.
 */
package com.garrilix.common.event;

/**
 * Reward video finished for the given ad position.
 */
public class RewardVideoEvent {
    private int position;

    public RewardVideoEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
