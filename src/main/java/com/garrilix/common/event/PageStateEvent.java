/*
 * Holds a single visibility flag fixed at construction. True marks the page as shown and false as
 * closed.
 */
package com.garrilix.common.event;

/**
 * Visibility change of the red-envelope-rain falling page (false when it closed).
 */
public class PageStateEvent {
    private boolean isVisible;

    public PageStateEvent(boolean isVisible) {
        this.isVisible = isVisible;
    }

    public boolean isVisible() {
        return isVisible;
    }
}
