/*
 * The flag is fixed at construction with no setter, so each visibility change is sent as a new
 * event.
 */
package com.garrilix.common.bean.walk;

/**
 * Shows or hides the task list title of the home screen (shown when the list has tasks).
 */
public class HomeShowListTitleEvent {
    private boolean show;

    public HomeShowListTitleEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
