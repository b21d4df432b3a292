/* Plain stand-in for the Pangle (CSJ/GroMore) ad SDK, which no registry serves: not the SDK, only the types and members this project calls. */
package com.bytedance.sdk.openadsdk.mediation.manager;

import java.util.Collections;
import java.util.List;

/** Readiness and price of one loaded ad. */
public class MediationBaseManager {
    private final MediationAdEcpmInfo ecpmInfo;
    private boolean ready = true;

    public MediationBaseManager(MediationAdEcpmInfo ecpmInfo) {
        this.ecpmInfo = ecpmInfo;
    }

    /** True until the ad has been shown or destroyed: an ad shows once. */
    public boolean isReady() { return ready; }

    public void markUsed() { ready = false; }

    public MediationAdEcpmInfo getShowEcpm() { return ecpmInfo; }

    public List<MediationAdEcpmInfo> getMultiBiddingEcpm() { return Collections.singletonList(ecpmInfo); }

    public List<MediationAdEcpmInfo> getAdLoadInfo() { return Collections.singletonList(ecpmInfo); }

    public void destroy() { ready = false; }
}
