package com.bytedance.sdk.openadsdk.w.g.g.p;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.s.g.g.u;

import unnamed.ValueSetConstants;

/**
 * Adapts a TTFeedAd.VideoAdListener to the Bridge protocol; calls arrive as numeric method ids
 * with arguments packed in a ValueSet.
 */
public class g implements Bridge {

    private final TTFeedAd.VideoAdListener p;
    private ValueSet g;

    public g(TTFeedAd.VideoAdListener listener) {
        this.p = listener;
        this.g = ValueSetConstants.EMPTY;
    }

    // Forwards bridge calls to the wrapped listener by method id.
    @Override
    public <T> T call(int method, ValueSet values, Class<T> returnType) {
        // With no listener every call is a no-op, including the subclass hook, and returns null.
        if (p == null) return null;
        switch (method) {
            case 161101:
                // Slot 0 carries the ad as a Bridge, wrapped in u before it reaches the listener;
                // a new wrapper is built per call.
                u videoAdWrapper = new u(
                        values.objectValue(0, Bridge.class));
                p.onVideoLoad(videoAdWrapper);
                break;
            case 161102:
                // Slots 0 and 1 are passed through unchanged, in that order.
                int firstValue = values.intValue(0);
                int secondValue = values.intValue(1);
                p.onVideoError(firstValue, secondValue);
                break;
            case 161103:
                videoAdWrapper = new u(
                        values.objectValue(0, Bridge.class));
                p.onVideoAdPaused(videoAdWrapper);
                break;
            case 161104:
                videoAdWrapper = new u(
                        values.objectValue(0, Bridge.class));
                p.onVideoAdStartPlay(videoAdWrapper);
                break;
            case 161105:
                videoAdWrapper = new u(
                        values.objectValue(0, Bridge.class));
                p.onVideoAdContinuePlay(videoAdWrapper);
                break;
            case 161106:
                // Both values are longs read from slots 0 and 1; the listener receives them as-is.
                long videoTime = values.longValue(0);
                long videoDuration = values.longValue(1);
                p.onProgressUpdate(videoTime, videoDuration);
                break;
            case 161107:
                videoAdWrapper = new u(
                        values.objectValue(0, Bridge.class));
                p.onVideoAdComplete(videoAdWrapper);
                break;

        }
        // Runs for every id, including unknown ones, which reach only this hook.
        g(method, values, returnType);
        // The bridge never returns a value to the caller, whatever returnType asks for.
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
