/*
 * Passes the position to TaskDoneEvent through super, so getPosition returns it unchanged. Only
 * the task id, which may be null, is stored here.
 */
package com.garrilix.common.event;

/**
 * Reward video for a red packet task finished: a {@link TaskDoneEvent} for its position, so the
 * red-envelope rain pages waiting on their position hear it.
 */
public class RedPackTaskEvent extends TaskDoneEvent {
    private String taskId;

    public RedPackTaskEvent(String taskId, int position) {
        super(position);
        this.taskId = taskId;
    }

    public String getTaskId() {
        return taskId;
    }
}
