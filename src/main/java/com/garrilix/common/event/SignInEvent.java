/*
 * Holds one success flag, set once in the constructor and never changed.
 */
package com.garrilix.common.event;

/**
 * Sign-in finished.
 */
public class SignInEvent {
    private boolean success;

    public SignInEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
