/*
 * Holds one position fixed at construction. The constructor accepts any int, not only
 * POSITION_TASK (3001) or POSITION_TASK_BIND (3002).
 */
package com.garrilix.common.event;

/**
 * Gold change in the task centre; the positions are the ad/auth positions the task centre uses.
 */
public class GoldEvent {
    public static final int POSITION_TASK = 3001;
    public static final int POSITION_TASK_BIND = 3002;

    private int position;

    public GoldEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
