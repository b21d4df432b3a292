// Stands in for NetEase YiDun's com.netease.nis.quicklogin.QuickLogin (one-tap phone auth SDK, not
// served by any registry). Plain stand-in: there is no carrier; once init has a business id,
// prefetch reports a masked number and onePass returns a token and an access code (both made
// here), unless setAvailable(false) was called, when both report an error. Callbacks are posted to
// the main thread.
package com.netease.nis.quicklogin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;

import java.util.UUID;

public class QuickLogin {

    private static QuickLogin instance;
    private static boolean available = true;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String businessId;
    private UnifyUiConfig uiConfig;

    public static synchronized QuickLogin getInstance() {
        if (instance == null) {
            instance = new QuickLogin();
        }
        return instance;
    }

    /** Whether the phone can be authenticated (true by default). */
    public static synchronized void setAvailable(boolean value) {
        available = value;
    }

    public void init(Context context, String businessId) {
        this.businessId = businessId;
    }

    public void setUnifyUiConfig(UnifyUiConfig config) {
        this.uiConfig = config;
    }

    private String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private boolean canAuth() {
        synchronized (QuickLogin.class) {
            return available && !TextUtils.isEmpty(businessId);
        }
    }

    public void prefetchMobileNumber(final QuickLoginPreMobileListener listener) {
        final boolean ok = canAuth();
        final String token = newToken();
        handler.post(() -> {
            if (ok) {
                // The masked number is the same fixed text on every device, whereas the real SDK
                // reports the masked number it gets for the phone.
                listener.onGetMobileNumberSuccess(token, "138****0000");
            } else {
                listener.onGetMobileNumberError(token, "prefetch failed");
            }
        });
    }

    public void onePass(final QuickLoginTokenListener listener) {
        final boolean ok = canAuth();
        final String token = newToken();
        handler.post(() -> {
            if (ok) {
                listener.onGetTokenSuccess(token, "ac_" + newToken());
            } else {
                listener.onGetTokenError(token, "onePass failed");
            }
        });
    }

    public void quitActivity() {
        // No auth page is shown by this stand-in, so there is nothing to close.
    }
}
