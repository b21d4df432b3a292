/*
 * Holds two values whose JSON keys are fixed by Gson's SerializedName, so the Java field names may
 * change while the keys must stay. captchaVerifyOut reads false and the text null until set, so
 * check the flag before showing the text.
 */
package com.garrilix.common.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The server rejected a YiDun captcha check: whether the user ran out of checks and the text to show.
 */
public class YiDunVerifyErrorBean {
    @SerializedName("captcha_verify_out")
    private boolean captchaVerifyOut;
    @SerializedName("captcha_verify_out_text")
    private String captchaVerifyOutText;

    public boolean isCaptchaVerifyOut() {
        return captchaVerifyOut;
    }

    public void setCaptchaVerifyOut(boolean captchaVerifyOut) {
        this.captchaVerifyOut = captchaVerifyOut;
    }

    public String getCaptchaVerifyOutText() {
        return captchaVerifyOutText;
    }

    public void setCaptchaVerifyOutText(String captchaVerifyOutText) {
        this.captchaVerifyOutText = captchaVerifyOutText;
    }
}
