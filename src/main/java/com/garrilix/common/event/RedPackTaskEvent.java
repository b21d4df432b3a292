package com.garrilix.common.event;

/**
 * Reward video for a red packet task finished.
 */
public class RedPackTaskEvent {
    private String taskId;
    private int position;

    public RedPackTaskEvent(String taskId, int position) {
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
