package com.bytedance.sdk.openadsdk.zt.g.g.g;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import unnamed.ValueSetConstants;

/**
 * Adapts a RewardAdPlayAgainController to the Bridge protocol; only id 122101 is handled.
 */
public class p implements Bridge {

    private final TTRewardVideoAd.RewardAdPlayAgainController p;
    private ValueSet g;

    public p(TTRewardVideoAd.RewardAdPlayAgainController listener) {
        this.p = listener;
        this.g = ValueSetConstants.EMPTY;
    }

    @Override
    public <T> T call(int method, ValueSet values, Class<T> returnType) {
        // With no controller the call returns null without running the hook.
        if (p == null) return null;
        if (method == 122101) {
            int userId = values.intValue(0);
            // Slot 1 holds a Bridge that is wrapped so the controller can answer through it.
            com.bytedance.sdk.openadsdk.cy.g.g.g.g.g playAgainCallback = new com.bytedance.sdk.openadsdk.cy.g.g.g.g.g(
                            values.objectValue(1, Bridge.class));
            this.p.getPlayAgainCondition(userId,playAgainCallback);
        }
        // Reached for every id when a controller is present.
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
