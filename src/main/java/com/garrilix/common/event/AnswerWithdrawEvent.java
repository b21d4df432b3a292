/*
 * Holds a task id and an ad position, both fixed at construction. The id is stored as given and
 * may be null.
 */
package com.garrilix.common.event;

/**
 * Reward video watched for a quiz withdrawal.
 */
public class AnswerWithdrawEvent {
    private String taskId;
    private int position;

    public AnswerWithdrawEvent(String taskId, int position) {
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
