/*
 * Carries the outcome of a phone or real-name check and the position text that asked for it; both
 * are fixed by the constructor and only read afterwards.
 */
package com.garrilix.common.bean.walk;

/**
 * Phone/real-name verification result and the position (as text) that asked for it.
 */
public class UserVerityEvent {
    private boolean isSuccess;
    private String position;

    public UserVerityEvent(boolean isSuccess, String position) {
        this.isSuccess = isSuccess;
        this.position = position;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public String getPosition() {
        return position;
    }
}
