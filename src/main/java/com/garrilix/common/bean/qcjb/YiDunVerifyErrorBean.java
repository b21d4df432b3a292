/*
 * Holds a failed captcha check reply; its fields match YiDunVerifyBean name for name, so the same
 * JSON fits either class.
 */
package com.garrilix.common.bean.qcjb;

/**
 * A failed YiDun captcha check on the server (withdraw flows): captcha_verify_out is set when the
 * user ran out of checks, with the text to show; result is false.
 */
public class YiDunVerifyErrorBean {
    /**
     * Getters only: code, msg and result are filled from outside the class and otherwise stay 0
     * and null.
     */
    private int code;
    private String msg;
    private Result result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Result getResult() {
        return result;
    }

    /**
     * Both booleans default to false, and captcha_verify_out_text is null unless the reply sets
     * it.
     */
    public static class Result {
        private boolean result;
        private boolean captcha_verify_out;
        private String captcha_verify_out_text;

        public boolean getResult() {
            return result;
        }

        public void setResult(boolean result) {
            this.result = result;
        }

        public boolean getCaptcha_verify_out() {
            return captcha_verify_out;
        }

        public void setCaptcha_verify_out(boolean captcha_verify_out) {
            this.captcha_verify_out = captcha_verify_out;
        }

        public String getCaptcha_verify_out_text() {
            return captcha_verify_out_text;
        }

        public void setCaptcha_verify_out_text(String captcha_verify_out_text) {
            this.captcha_verify_out_text = captcha_verify_out_text;
        }
    }
}
