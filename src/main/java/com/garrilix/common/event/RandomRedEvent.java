/*
 * Stores the tapped header task bean without copying it, so listeners share the object the header
 * holds. The reference cannot be replaced after construction.
 */
package com.garrilix.common.event;

import com.garrilix.common.bean.walk.MainHeaderTaskBean;

/**
 * The random red packet task of the home header was tapped.
 */
public class RandomRedEvent {
    private MainHeaderTaskBean task;

    public RandomRedEvent(MainHeaderTaskBean task) {
        this.task = task;
    }

    public MainHeaderTaskBean getTask() {
        return task;
    }
}
