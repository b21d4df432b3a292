/*
 * Holds one ad report reply as three fields with plain accessors and no checks. The two booleans
 * read false when their keys are missing.
 */
package com.garrilix.common.bean;

import com.google.gson.annotations.SerializedName;
import java.util.Map;

/**
 * Reply of the ad report: the per-type ad switch list, the open-screen repeat switch and whether
 * test ads are to be used.
 */
public class AdReportBean {
    private Map<String, Integer> ad_switch_list;
    @SerializedName("kp_repeat_switch")
    private boolean kpRepeatSwitch;
    @SerializedName("is_use_test_ad")
    private boolean useTestAd;

    public Map<String, Integer> getAd_switch_list() {
        return ad_switch_list;
    }

    public void setAd_switch_list(Map<String, Integer> ad_switch_list) {
        this.ad_switch_list = ad_switch_list;
    }

    public boolean isKpRepeatSwitch() {
        return kpRepeatSwitch;
    }

    public void setKpRepeatSwitch(boolean kpRepeatSwitch) {
        this.kpRepeatSwitch = kpRepeatSwitch;
    }

    public boolean isUseTestAd() {
        return useTestAd;
    }

    public void setUseTestAd(boolean useTestAd) {
        this.useTestAd = useTestAd;
    }
}
