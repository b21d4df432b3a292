/* Plain stand-in for the Pangle (CSJ/GroMore) ad SDK, which no registry serves: not the SDK, only the types and members this project calls. */
package com.bytedance.sdk.openadsdk.mediation.init;

import java.util.Map;

/** User facts the mediation layer segments traffic by. */
public class MediationConfigUserInfoForSegment {
    private String userId;
    private String gender;
    private String channel;
    private String subChannel;
    private int age;
    private String userValueGroup;
    private Map<String, String> customInfos;

    public void setUserId(String userId) { this.userId = userId; }
    public void setGender(String gender) { this.gender = gender; }
    public void setChannel(String channel) { this.channel = channel; }
    public void setSubChannel(String subChannel) { this.subChannel = subChannel; }
    public void setAge(int age) { this.age = age; }
    public void setUserValueGroup(String userValueGroup) { this.userValueGroup = userValueGroup; }
    public void setCustomInfos(Map<String, String> customInfos) { this.customInfos = customInfos; }
    public String getUserId() { return userId; }
    public String getChannel() { return channel; }
    public Map<String, String> getCustomInfos() { return customInfos; }
}
