/*
 * Holds one flag fixed at construction. False reports the handled task without restarting the
 * guides.
 */
package com.garrilix.common.event;

/**
 * A withdraw task was handled; true asks the guides to start again.
 */
public class TaskWithdrawEvent {
    private boolean guideEnabled;

    public TaskWithdrawEvent(boolean guideEnabled) {
        this.guideEnabled = guideEnabled;
    }

    public boolean isGuideEnabled() {
        return guideEnabled;
    }
}
