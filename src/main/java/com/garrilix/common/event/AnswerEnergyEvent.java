/*
 * Holds a task id and an ad position, both fixed at construction. The id is stored as given, so it
 * may be null.
 */
package com.garrilix.common.event;

/**
 * Reward video watched for free quiz energy.
 */
public class AnswerEnergyEvent {
    private String taskId;
    private int position;

    public AnswerEnergyEvent(String taskId, int position) {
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
