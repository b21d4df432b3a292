/*
 * Holds a single show flag, set once in the constructor and read through isShow.
 */
package com.garrilix.common.event;

/**
 * Starts (true) the walk guide.
 */
public class WalkGuideEvent {
    private boolean show;

    public WalkGuideEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
