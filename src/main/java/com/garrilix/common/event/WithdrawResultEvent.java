/*
 * A mutable holder built empty and then filled by setters: the result flag, the server reply and
 * an error text.
 */
package com.garrilix.common.event;

import com.garrilix.common.bean.walk.WithdrawResult;

/**
 * Result of the home withdraw request: result, the server reply on success, the message on failure.
 */
public class WithdrawResultEvent {
    /**
     * Public as well as reachable through isResult and setResult; it stays false until set.
     */
    public boolean result;
    private WithdrawResult withdrawResult;
    /**
     * Starts as "", so getError returns non-null until setError is passed null.
     */
    private String error = "";

    public WithdrawResultEvent() {
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public WithdrawResult getWithdrawResult() {
        return withdrawResult;
    }

    public void setWithdrawResult(WithdrawResult withdrawResult) {
        this.withdrawResult = withdrawResult;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
