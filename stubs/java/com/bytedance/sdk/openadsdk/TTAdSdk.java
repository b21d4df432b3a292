/* Plain stand-in for the Pangle (CSJ/GroMore) ad SDK, which no registry serves: not the SDK, only the types and members this project calls. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Initialises at once: init keeps the config, start reports success on the main thread. */
public final class TTAdSdk {
    private static TTAdConfig config;
    private static Context appContext;
    private static boolean started;

    private TTAdSdk() {
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig adConfig) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        config = adConfig;
    }

    public static void start(final Callback callback) {
        if (config == null) {
            StandIn.post(() -> { if (callback != null) callback.fail(4000, "init not called"); });
            return;
        }
        started = true;
        StandIn.post(() -> { if (callback != null) callback.success(); });
    }

    public static boolean isInitSuccess() {
        return started;
    }

    public static TTAdConfig getConfig() {
        return config;
    }

    /** The manager works whether or not init ran, as the ads here need no account. */
    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
