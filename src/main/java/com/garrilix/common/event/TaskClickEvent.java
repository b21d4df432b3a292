/*
 * Stores the tapped task bean without copying it, along with two flags, all fixed at construction.
 * Listeners share the bean object the list holds. Withdraw and unlimited are independent, so both
 * may be true at once.
 */
package com.garrilix.common.event;

import com.garrilix.common.bean.walk.HomeTask;

/**
 * A home task was tapped: the task, whether it is ready to withdraw, and whether it has no progress
 * limit.
 */
public class TaskClickEvent {
    private HomeTask.DataBean.ListBean task;
    private boolean withdraw;
    private boolean unlimited;

    public TaskClickEvent(HomeTask.DataBean.ListBean task, boolean withdraw, boolean unlimited) {
        this.task = task;
        this.withdraw = withdraw;
        this.unlimited = unlimited;
    }

    public HomeTask.DataBean.ListBean getTask() {
        return task;
    }

    public boolean isWithdraw() {
        return withdraw;
    }

    public boolean isUnlimited() {
        return unlimited;
    }
}
