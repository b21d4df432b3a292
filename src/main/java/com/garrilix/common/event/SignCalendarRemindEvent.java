/*
 * Holds one flag fixed at construction. It records only the direction, with no success result,
 * unlike KeyframeAnimation.
 */
package com.garrilix.common.event;

/**
 * The sign-in reminder was added to (true) or removed from the calendar.
 */
public class SignCalendarRemindEvent {
    private boolean isAdded;

    public SignCalendarRemindEvent(boolean isAdded) {
        this.isAdded = isAdded;
    }

    public boolean isAdded() {
        return isAdded;
    }
}
