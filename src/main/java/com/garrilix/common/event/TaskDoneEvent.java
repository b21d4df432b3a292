/*
 * Holds one position fixed at construction. RedPackTaskEvent extends this class and passes its own
 * position through.
 */
package com.garrilix.common.event;

/**
 * A task video finished for the given ad position.
 */
public class TaskDoneEvent {
    private int position;

    public TaskDoneEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
