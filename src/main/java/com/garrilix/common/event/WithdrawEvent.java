/*
 * Holds a task id and a position, both fixed at construction and only read back. taskId is stored
 * as given, null included.
 */
package com.garrilix.common.event;

/**
 * Reward video watched for a quiz withdrawal / free energy (callback type 1006).
 */
public class WithdrawEvent {
    private String taskId;
    private int position;

    public WithdrawEvent(String taskId, int position) {
        this.taskId = taskId;
        this.position = position;
    }

    public String getTaskId() {
        return taskId;
    }

    public int getPosition() {
        return position;
    }
}
