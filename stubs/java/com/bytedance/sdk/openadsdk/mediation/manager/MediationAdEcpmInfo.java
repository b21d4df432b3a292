/* Plain stand-in for the Pangle (CSJ/GroMore) ad SDK, which no registry serves: not the SDK, only the types and members this project calls. */
package com.bytedance.sdk.openadsdk.mediation.manager;

/** Price facts of one shown or loaded ad. The stand-in's ads come from "pangle" at a fixed price. */
public class MediationAdEcpmInfo {
    private final String sdkName;
    private final String customSdkName;
    private final String slotId;
    private final String levelTag;
    private final String ecpm;
    private final int reqBiddingType;
    private final String errorMsg;
    private final String requestId;

    public MediationAdEcpmInfo(String sdkName, String customSdkName, String slotId, String levelTag,
                               String ecpm, int reqBiddingType, String errorMsg, String requestId) {
        this.sdkName = sdkName;
        this.customSdkName = customSdkName;
        this.slotId = slotId;
        this.levelTag = levelTag;
        this.ecpm = ecpm;
        this.reqBiddingType = reqBiddingType;
        this.errorMsg = errorMsg;
        this.requestId = requestId;
    }

    public String getSdkName() { return sdkName; }
    public String getCustomSdkName() { return customSdkName; }
    public String getSlotId() { return slotId; }
    public String getLevelTag() { return levelTag; }
    public String getEcpm() { return ecpm; }
    public int getReqBiddingType() { return reqBiddingType; }
    public String getErrorMsg() { return errorMsg; }
    public String getRequestId() { return requestId; }

    @Override
    public String toString() {
        return "MediationAdEcpmInfo{" + sdkName + ", slot=" + slotId + ", ecpm=" + ecpm + ", request=" + requestId + "}";
    }
}
