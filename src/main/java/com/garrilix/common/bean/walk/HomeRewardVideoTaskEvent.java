/*
 * Immutable event: the constructor sets all three values and there are no setters, so a listener
 * reads exactly what the sender passed.
 */
package com.garrilix.common.bean.walk;

/**
 * A reward video task of the home list finished: the task id, the ad position and the result (1 done).
 */
public class HomeRewardVideoTaskEvent {
    /**
     * Compare getPosition() against this to tell the flow reward task apart from other senders.
     */
    public static final int POSITION_FLOW_REWARD_TASK = 1160;

    private String taskId;
    private int position;
    private int state;

    public HomeRewardVideoTaskEvent(String taskId, int position, int state) {
        this.taskId = taskId;
        this.position = position;
        this.state = state;
    }

    public String getTaskId() {
        return taskId;
    }

    public int getPosition() {
        return position;
    }

    public int getState() {
        return state;
    }
}
