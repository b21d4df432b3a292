/*
 * Holds one read-only boolean fixed at construction and returned by isEnded.
 */
package com.garrilix.common.event;

/**
 * The home guide finished.
 */
public class HomeGuideEndEvent {
    private boolean ended;

    public HomeGuideEndEvent(boolean ended) {
        this.ended = ended;
    }

    public boolean isEnded() {
        return ended;
    }
}
