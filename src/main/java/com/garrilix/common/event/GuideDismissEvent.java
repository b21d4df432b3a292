/*
 * Holds one boolean set at construction and read only through isDismissed, with no setter to
 * change it later.
 */
package com.garrilix.common.event;

/**
 * A dialog closed while no walk guide is due, so guides waiting behind it may go on.
 */
public class GuideDismissEvent {
    private boolean dismissed;

    public GuideDismissEvent(boolean dismissed) {
        this.dismissed = dismissed;
    }

    public boolean isDismissed() {
        return dismissed;
    }
}
