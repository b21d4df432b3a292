/*
 * Carries one rewarded-video outcome to its subscribers. Both values are set once by the
 * constructor and afterwards only read back.
 */
package com.garrilix.common.event;

/**
 * A rewarded video finished: whether the reward was verified and the ad position it was for.
 */
public class WatchVideoEvent {
    private boolean isSuccess;
    private int rewardPosition;

    public WatchVideoEvent(boolean isSuccess, int rewardPosition) {
        this.isSuccess = isSuccess;
        this.rewardPosition = rewardPosition;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public int getRewardPosition() {
        return rewardPosition;
    }

    /**
     * Returns the same field as getRewardPosition, so the two getters always agree.
     */
    public int getPosition() {
        return rewardPosition;
    }
}
