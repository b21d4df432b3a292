/*
 * Holds one verification flag, fixed at construction and read through isResult.
 */
package com.garrilix.common.event;

/**
 * Result of the YiDun captcha check.
 */
public class YiDunVerifyEvent {
    private boolean result;

    public YiDunVerifyEvent(boolean result) {
        this.result = result;
    }

    public boolean isResult() {
        return result;
    }
}
