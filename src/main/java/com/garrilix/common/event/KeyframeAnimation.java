/*
 * Keeps two flags fixed at construction that are independent of each other. For example, a
 * successful removal reads as isSuccess true with isChecked false.
 */
package com.garrilix.common.event;

/**
 * Sign-in calendar reminder result (the name is the original's): isSuccess tells whether the
 * calendar call succeeded, isChecked whether the reminder is now on.
 */
public class KeyframeAnimation {
    private boolean isSuccess;
    private boolean isChecked;

    public KeyframeAnimation(boolean isSuccess, boolean isChecked) {
        this.isSuccess = isSuccess;
        this.isChecked = isChecked;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public boolean isChecked() {
        return isChecked;
    }
}
