package com.bytedance.sdk.openadsdk.y.g.g.g;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import unnamed.ValueSetConstants;

/**
 * Adapts a full-screen video interaction listener to the Bridge protocol; ids 131101 to 131105
 * carry no arguments.
 */
public class g implements Bridge {

    private final TTFullScreenVideoAd.FullScreenVideoAdInteractionListener p;
    private ValueSet g;

    public g(TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener) {
        this.p = listener;
        this.g = ValueSetConstants.EMPTY;
    }

    @Override
    public <T> T call(int method, ValueSet values, Class<T> returnType) {
        // A null listener makes every call a no-op that returns null.
        if (p == null) return null;
        switch (method) {
            case 131101:
                p.onAdShow();
                break;
            case 131102:
                p.onAdVideoBarClick();
                break;
            case 131103:
                p.onAdClose();
                break;
            case 131104:
                p.onVideoComplete();
                break;
            case 131105:
                p.onSkippedVideo();
                break;
        }
        // Reached for every id when a listener is present, handled or not.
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
