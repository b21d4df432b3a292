package com.bytedance.sdk.openadsdk.w.g.g.p;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import unnamed.ValueSetConstants;

/**
 * Adapts a TTFeedAd.VideoRewardListener to the Bridge protocol; only id 163101 is handled.
 */
public class p implements Bridge {

    private final TTFeedAd.VideoRewardListener p;
    private ValueSet g;

    public p(TTFeedAd.VideoRewardListener listener) {
        this.p = listener;
        this.g = ValueSetConstants.EMPTY;
    }

    @Override
    public <T> T call(int method, ValueSet values, Class<T> returnType) {
        // A null listener skips both the dispatch and the subclass hook.
        if (p == null) return null;
        if (method == 163101) {
            int countDown = values.intValue(0);
            p.onFeedRewardCountDown(countDown);
        }
        // Also reached for ids other than 163101.
        g(method, values, returnType);
        return null;
    }

    @Override
    public ValueSet values() {
        return g;
    }

    // Hook for subclasses, called after every dispatched call.
    protected void g(int method, ValueSet values, Class returnType) {

    }
}
