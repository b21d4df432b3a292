/*
 * Holds a short video's granted gold as an int and the taskId as a String for the doubling
 * request.
 */
package com.garrilix.common.bean.walk;

/**
 * Gold granted for a short video and the task id to double it with.
 */
public class DpRewardGoldData {
    private int gold;
    /**
     * Null when the reply omits it.
     */
    private String taskId;

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
