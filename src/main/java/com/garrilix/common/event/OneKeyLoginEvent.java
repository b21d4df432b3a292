/*
 * Fixes success at construction but sets the message afterwards through setErrorMsg. A listener
 * therefore sees the empty default when the poster sets no message.
 */
package com.garrilix.common.event;

/**
 * Result of the one-key (phone) login / reward request, with the server message on failure.
 */
public class OneKeyLoginEvent {
    private boolean success;
    private String errorMsg = "";

    public OneKeyLoginEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /**
     * Stores whatever it is given, including null, and replaces the empty default.
     */
    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
