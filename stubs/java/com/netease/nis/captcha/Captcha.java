// Stands in for NetEase YiDun's com.netease.nis.captcha.Captcha (captcha SDK, not served by any
// registry). Plain stand-in: no challenge is shown; validate() reports ready, then passes (a
// validate token made from the captcha id) and closes with VERIFY_SUCCESS_CLOSE, or, when told to
// fail by setNextResult(false), reports an empty validate and closes with USER_CLOSE. Callbacks
// are posted to the main thread, as the SDK delivers them.
package com.netease.nis.captcha;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class Captcha {

    public enum CloseType {
        USER_CLOSE,
        VERIFY_SUCCESS_CLOSE,
        TIP_CLOSE
    }

    private static Captcha instance;
    private static boolean nextPasses = true;

    private CaptchaConfiguration configuration;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized Captcha getInstance() {
        if (instance == null) {
            instance = new Captcha();
        }
        return instance;
    }

    /** Whether the next validate() passes (true, the default) or fails; it holds for one run. */
    public static synchronized void setNextResult(boolean passes) {
        nextPasses = passes;
    }

    public Captcha init(CaptchaConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public void validate() {
        final CaptchaConfiguration config = configuration;
        if (config == null || config.listener == null) {
            return;
        }
        final boolean passes;
        synchronized (Captcha.class) {
            passes = nextPasses;
            nextPasses = true;
        }
        final CaptchaListener listener = config.listener;
        handler.post(() -> {
            if (TextUtils.isEmpty(config.captchaId)) {
                listener.onError(-1, "captchaId is empty");
                return;
            }
            listener.onReady();
            if (passes) {
                listener.onValidate("true", "validate_" + config.captchaId + "_" + System.currentTimeMillis(), "");
                listener.onClose(CloseType.VERIFY_SUCCESS_CLOSE);
            } else {
                listener.onValidate("false", "", "verify failed");
                listener.onClose(CloseType.USER_CLOSE);
            }
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        configuration = null;
    }
}
