/*
 * Plain mutable pair: videoNum starts at 0 and randStr at null, and nothing here increments the
 * count or checks the string.
 */
package com.garrilix.common.bean.walk;

/**
 * Reward video task state: videos watched and the task string to report with.
 */
public class RewardVideoBean {
    private int videoNum;
    private String randStr;

    public int getVideoNum() {
        return videoNum;
    }

    public void setVideoNum(int videoNum) {
        this.videoNum = videoNum;
    }

    public String getRandStr() {
        return randStr;
    }

    public void setRandStr(String randStr) {
        this.randStr = randStr;
    }
}
