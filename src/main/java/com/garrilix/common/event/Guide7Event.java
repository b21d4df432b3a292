/*
 * Wraps an optional tap action so that it runs at most once, no matter how many receivers call
 * handle.
 */
package com.garrilix.common.event;

/**
 * Touch on step 7 of the home guide. The guide passes what should happen when the highlighted task
 * is tapped; the task row that receives the event runs it through {@link #handle()}, once.
 */
public class Guide7Event {
    private final Runnable action;
    private boolean handled;

    public Guide7Event() {
        this(null);
    }

    public Guide7Event(Runnable action) {
        this.action = action;
    }

    /** Runs the guide's action the first time it is called; later calls do nothing. */
    public void handle() {
        if (handled) {
            return;
        }
        // The flag is set before the action runs, so a nested handle() call from inside the action
        // returns early. With a null action the event is still marked handled.
        handled = true;
        if (action != null) {
            action.run();
        }
    }

    public boolean isHandled() {
        return handled;
    }
}
