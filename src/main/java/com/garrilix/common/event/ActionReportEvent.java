/*
 * Holds two ints that are set only in the constructor and read back through getters, with no
 * setters. The count is stored as given, so zero or negative values pass through unchanged.
 */
package com.garrilix.common.event;

/**
 * Asks the home screen to report a user action: the action type (6 task list, 9 banner, 10 "me" task
 * list, 11 withdraw task) and how many times it happened.
 */
public class ActionReportEvent {
    private int type;
    private int count;

    public ActionReportEvent(int type, int count) {
        this.type = type;
        this.count = count;
    }

    public int getType() {
        return type;
    }

    public int getCount() {
        return count;
    }
}
