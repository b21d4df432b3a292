/*
 * Holds an ad slot type and an action code, both fixed at construction. The constructor does not
 * check the action, so values other than ACTION_SHOW (0) or ACTION_CLICK (1) pass through.
 */
package com.garrilix.common.event;

/**
 * Posted by the TuiA ad view: which ad slot and what happened to it (0 shown, 1 clicked).
 */
public class AdActionEvent {
    public static final int ACTION_SHOW = 0;
    public static final int ACTION_CLICK = 1;

    private int type;
    private int action;

    public AdActionEvent(int type, int action) {
        this.type = type;
        this.action = action;
    }

    public int getType() {
        return type;
    }

    public int getAction() {
        return action;
    }
}
