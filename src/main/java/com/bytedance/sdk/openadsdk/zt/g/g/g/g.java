package com.bytedance.sdk.openadsdk.zt.g.g.g;

import android.os.Bundle;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import unnamed.ValueSetConstants;

/**
 * Adapts a RewardAdInteractionListener to the Bridge protocol; ids 121101 to 121108 map to its
 * callbacks.
 */
public class g implements Bridge {

    private final TTRewardVideoAd.RewardAdInteractionListener p;
    private ValueSet g;

    public g(TTRewardVideoAd.RewardAdInteractionListener listener) {
        this.p = listener;
        this.g = ValueSetConstants.EMPTY;
    }

    @Override
    public <T> T call(int method, ValueSet values, Class<T> returnType) {
        // A null listener skips dispatch and the subclass hook.
        if (p == null) return null;
        switch (method) {
            case 121101:
                p.onAdShow();
                break;
            case 121102:
                p.onAdVideoBarClick();
                break;
            case 121103:
                p.onAdClose();
                break;
            case 121104:
                p.onVideoComplete();
                break;
            case 121105:
                p.onVideoError();
                break;
            case 121106:
                // Five slots in fixed order: boolean, int, String, int, String; the listener gets
                // them in the same order.
                boolean flag = values.booleanValue(0) ;
                int firstInt = values.intValue(1);
                String firstText = values.objectValue(2, String.class) ;
                int secondInt = values.intValue(3);
                String secondText = values.objectValue(4, String.class) ;
                this.p.onRewardVerify(flag, firstInt, firstText, secondInt, secondText);
                break;
            case 121107:
                // Reuses the variables declared in the previous case; only slots 0 to 2 are read
                // here, slot 2 as a Bundle.
                flag = values.booleanValue(0);
                firstInt = values.intValue(1);
                Bundle pangleRewardExtraInfo = values.objectValue(2, Bundle.class);
                this.p.onRewardArrived(flag, firstInt, pangleRewardExtraInfo);
                break;
            case 121108:
                p.onSkippedVideo();
                break;
        }
        // Runs after any id, including ones the switch ignores.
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
