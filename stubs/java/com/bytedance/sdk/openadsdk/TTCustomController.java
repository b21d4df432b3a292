/* Plain stand-in for the Pangle (CSJ/GroMore) ad SDK, which no registry serves: not the SDK, only the types and members this project calls. */
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;

/** Privacy answers the host gives the SDK; every question has a default. */
public abstract class TTCustomController {
    public boolean isCanUseLocation() { return true; }
    public boolean isCanUsePhoneState() { return true; }
    public String getDevOaid() { return null; }
    public String getAndroidId() { return null; }
    public String getMacAddress() { return null; }
    public boolean isCanUseWriteExternal() { return true; }
    public MediationPrivacyConfig getMediationPrivacyConfig() { return null; }
    public boolean isCanUseAndroidId() { return true; }
    public boolean isCanUseWifiState() { return true; }
    public boolean alist() { return true; }
    public boolean isCanUsePermissionRecordAudio() { return true; }
}
