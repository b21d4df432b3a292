/* Plain stand-in for the Pangle (CSJ/GroMore) ad SDK, which no registry serves: not the SDK, only the types and members this project calls. */
package com.bytedance.sdk.openadsdk.s.g.g;

import android.app.Activity;
import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

/** A feed ad seen through a Bridge; the stand-in's bridged ads carry no view and no price. */
public class u implements TTFeedAd {
    private final Bridge bridge;

    public u(Bridge bridge) {
        this.bridge = bridge;
    }

    public Bridge getBridge() {
        return bridge;
    }

    @Override
    public View getAdView() {
        return null;
    }

    @Override
    public MediationBaseManager getMediationManager() {
        return null;
    }

    /** Without a view there is no close mark, so the callback is never called. */
    @Override
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }
}
