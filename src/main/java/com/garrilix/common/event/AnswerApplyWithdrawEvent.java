/*
 * Holds a task id and an ad position, both fixed at construction. Unlike ContinueEvent, a null
 * task id is kept as null rather than turned into an empty string.
 */
package com.garrilix.common.event;

/**
 * Reward video watched for the quiz "apply to withdraw" step (callback type 1007).
 */
public class AnswerApplyWithdrawEvent {
    private String taskId;
    private int position;

    public AnswerApplyWithdrawEvent(String taskId, int position) {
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
