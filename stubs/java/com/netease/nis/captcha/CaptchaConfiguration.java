// Stands in for NetEase YiDun's com.netease.nis.captcha.CaptchaConfiguration (captcha SDK, not
// served by any registry): the settings of one captcha run, made by its Builder.
package com.netease.nis.captcha;

import android.content.Context;

public class CaptchaConfiguration {

    public enum ModeType {
        MODE_CAPTCHA,
        MODE_INTELLIGENT_NO_SENSE
    }

    final Context context;
    final String captchaId;
    final ModeType mode;
    final CaptchaListener listener;
    final long timeout;
    final boolean debug;
    final String size;

    private CaptchaConfiguration(Builder b, Context context) {
        this.context = context;
        this.captchaId = b.captchaId;
        this.mode = b.mode;
        this.listener = b.listener;
        this.timeout = b.timeout;
        this.debug = b.debug;
        this.size = b.size;
    }

    public static class Builder {
        private String captchaId;
        private ModeType mode = ModeType.MODE_INTELLIGENT_NO_SENSE;
        private CaptchaListener listener;
        private long timeout = 10000L;
        private boolean debug;
        private String size = "medium";

        public Builder captchaId(String captchaId) {
            this.captchaId = captchaId;
            return this;
        }

        public Builder mode(ModeType mode) {
            this.mode = mode;
            return this;
        }

        public Builder listener(CaptchaListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder timeout(long timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder size(String size) {
            this.size = size;
            return this;
        }

        public CaptchaConfiguration build(Context context) {
            return new CaptchaConfiguration(this, context);
        }
    }
}
