/*
 * Immutable: step and from are fixed at construction, and nothing here checks that step names an
 * existing guide step.
 */
package com.garrilix.common.bean.walk;

/**
 * Asks the home guides to go on: the guide step to start from and what triggered it (for logs).
 */
public class MainGuideEvent {
    private int step;
    private String from;

    public MainGuideEvent(int step, String from) {
        this.step = step;
        this.from = from;
    }

    public int getStep() {
        return step;
    }

    public String getFrom() {
        return from;
    }
}
