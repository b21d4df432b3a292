/*
 * Holds two independent flags fixed at construction. The constructor takes show first and fromHome
 * second, so swapped booleans still compile.
 */
package com.garrilix.common.event;

/**
 * Asks the home screen to show its guide.
 */
public class ShowGuideEvent {
    private boolean show;
    private boolean fromHome;

    public ShowGuideEvent(boolean show, boolean fromHome) {
        this.show = show;
        this.fromHome = fromHome;
    }

    public boolean isShow() {
        return show;
    }

    public boolean isFromHome() {
        return fromHome;
    }
}
