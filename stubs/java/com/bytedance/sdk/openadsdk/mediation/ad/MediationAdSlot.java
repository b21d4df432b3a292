/* Plain stand-in for the Pangle (CSJ/GroMore) ad SDK, which no registry serves: not the SDK, only the types and members this project calls. */
package com.bytedance.sdk.openadsdk.mediation.ad;

import java.util.HashMap;
import java.util.Map;

public class MediationAdSlot {
    private boolean muted;
    private float volume;
    private boolean bidNotify;
    private boolean useSurfaceView;
    private boolean splashPreLoad;
    private MediationSplashRequestInfo splashRequestInfo;
    private final Map<String, Object> extraObject = new HashMap<>();

    public boolean isMuted() { return muted; }
    public float getVolume() { return volume; }
    public boolean isBidNotify() { return bidNotify; }
    public boolean isSplashPreLoad() { return splashPreLoad; }
    public MediationSplashRequestInfo getMediationSplashRequestInfo() { return splashRequestInfo; }
    public Map<String, Object> getExtraObject() { return extraObject; }

    public static class Builder {
        private final MediationAdSlot slot = new MediationAdSlot();

        public Builder setMuted(boolean muted) { slot.muted = muted; return this; }
        public Builder setVolume(float volume) { slot.volume = volume; return this; }
        public Builder setBidNotify(boolean bidNotify) { slot.bidNotify = bidNotify; return this; }
        public Builder setUseSurfaceView(boolean useSurfaceView) { slot.useSurfaceView = useSurfaceView; return this; }
        public Builder setSplashPreLoad(boolean preLoad) { slot.splashPreLoad = preLoad; return this; }
        public Builder setMediationSplashRequestInfo(MediationSplashRequestInfo info) { slot.splashRequestInfo = info; return this; }
        public Builder setExtraObject(String key, Object value) { slot.extraObject.put(key, value); return this; }
        public MediationAdSlot build() { return slot; }
    }
}
