/*
 * Immutable event: exit is fixed in the constructor and read only through isExit.
 */
package com.garrilix.common.bean.walk;

/**
 * The user chose to leave the app from the exit red packet dialog.
 */
public class ExitAppEvent {
    private boolean exit;

    public ExitAppEvent(boolean exit) {
        this.exit = exit;
    }

    public boolean isExit() {
        return exit;
    }
}
