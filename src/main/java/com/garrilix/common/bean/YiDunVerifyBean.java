/*
 * Holds one boolean with plain accessors; it reads false until set, the same as a failed check.
 */
package com.garrilix.common.bean;

/**
 * Result of the YiDun captcha check on the server.
 */
public class YiDunVerifyBean {
    private boolean result;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
