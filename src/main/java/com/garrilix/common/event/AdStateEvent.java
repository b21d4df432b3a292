/*
 * Bundles three ints, fixed at construction. The constructor order is type, state, position, and
 * all three are int, so swapping the last two arguments still compiles.
 */
package com.garrilix.common.event;

/**
 * State change of an ad slot (type of ad, its position and the new state).
 */
public class AdStateEvent {
    private int adType;
    private int adState;
    private int adPosition;

    public AdStateEvent(int adType, int adState, int adPosition) {
        this.adType = adType;
        this.adState = adState;
        this.adPosition = adPosition;
    }

    public int getAdType() {
        return adType;
    }

    public int getAdState() {
        return adState;
    }

    public int getAdPosition() {
        return adPosition;
    }
}
