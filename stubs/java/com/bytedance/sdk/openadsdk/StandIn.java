/* Plain stand-in for the Pangle (CSJ/GroMore) ad SDK, which no registry serves: not the SDK, only the types and members this project calls. */
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicInteger;

/** Shared by the stand-in ads: callbacks run on the main thread, after the current call returns. */
final class StandIn {
    private static final AtomicInteger REQUESTS = new AtomicInteger();
    private static Handler handler;

    private StandIn() {
    }

    static void post(Runnable runnable) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(runnable);
    }

    static String nextRequestId() {
        return "standin-" + REQUESTS.incrementAndGet();
    }
}
