/*
 * Serves four callback types with one event type and does not record which one produced it. Only
 * the task id, which may be null, and the position are kept.
 */
package com.garrilix.common.event;

/**
 * Reward video for a task finished (callback types 12000/13000/14000/18000).
 */
public class TaskRewardEvent {
    private String taskId;
    private int position;

    public TaskRewardEvent(String taskId, int position) {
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
