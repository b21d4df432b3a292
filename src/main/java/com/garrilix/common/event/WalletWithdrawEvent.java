/*
 * Holds a task id and an ad position, both fixed at construction. It has the same shape as the
 * quiz reward events, with the id kept as given and possibly null.
 */
package com.garrilix.common.event;

/**
 * Reward video for a wallet withdrawal finished (callback type 1014).
 */
public class WalletWithdrawEvent {
    private String taskId;
    private int position;

    public WalletWithdrawEvent(String taskId, int position) {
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
