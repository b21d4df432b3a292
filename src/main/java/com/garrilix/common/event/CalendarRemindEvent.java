/*
 * Holds a single flag fixed at construction. It records only the direction, with no field for
 * whether the calendar call succeeded.
 */
package com.garrilix.common.event;

/**
 * Result of adding (true) or removing (false) the sign-in reminder in the system calendar.
 */
public class CalendarRemindEvent {
    private boolean isAdd;

    public CalendarRemindEvent(boolean isAdd) {
        this.isAdd = isAdd;
    }

    public boolean isAdd() {
        return isAdd;
    }
}
