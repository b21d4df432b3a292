/*
 * Holds two ints fixed at construction. Only code 1 is named as done; other codes pass through
 * unchanged for listeners to interpret.
 */
package com.garrilix.common.event;

/**
 * A task-centre action finished: position of the task and a result code (1 = done).
 */
public class TaskEvent {
    private int position;
    private int code;

    public TaskEvent(int position, int code) {
        this.position = position;
        this.code = code;
    }

    public int getPosition() {
        return position;
    }

    public int getCode() {
        return code;
    }
}
