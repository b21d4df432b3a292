/*
 * Holds a task id and an ad position, both fixed at construction. The id is kept as given, so it
 * may be null, unlike ContinueEvent's.
 */
package com.garrilix.common.event;

/**
 * Reward video for the seven-day sign-in withdrawal finished (callback type 20010).
 */
public class SevenDaySignEvent {
    private String taskId;
    private int position;

    public SevenDaySignEvent(String taskId, int position) {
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
