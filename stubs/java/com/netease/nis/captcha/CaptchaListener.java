// Stands in for NetEase YiDun's com.netease.nis.captcha.CaptchaListener (captcha SDK, not served
// by any registry): the callbacks a captcha run reports.
package com.netease.nis.captcha;

public interface CaptchaListener {
    void onReady();

    /** validate is the proof the server checks; empty when the check failed. */
    void onValidate(String result, String validate, String msg);

    void onError(int code, String msg);

    void onClose(Captcha.CloseType closeType);
}
