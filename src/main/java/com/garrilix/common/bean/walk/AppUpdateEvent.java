/*
 * Immutable event: show and from are fixed in the constructor and have no setters.
 */
package com.garrilix.common.bean.walk;

/**
 * Asks for an app update check: whether to show the update dialog and where the request came from
 * ("3" from the "me" features list, "" from the home guide).
 */
public class AppUpdateEvent {
    private boolean show;
    /**
     * A String, so the sources "3" and "" are text values; null is possible if a caller passes it.
     */
    private String from;

    public AppUpdateEvent(boolean show, String from) {
        this.show = show;
        this.from = from;
    }

    public boolean isShow() {
        return show;
    }

    public String getFrom() {
        return from;
    }
}
