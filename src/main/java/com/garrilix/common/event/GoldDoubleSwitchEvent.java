/*
 * Holds one boolean fixed at construction, with no setter. False means doubling was not switched
 * on.
 */
package com.garrilix.common.event;

/**
 * New-user gift: the reward video for doubling finished; true when doubling was switched on.
 */
public class GoldDoubleSwitchEvent {
    private boolean doubleOn;

    public GoldDoubleSwitchEvent(boolean doubleOn) {
        this.doubleOn = doubleOn;
    }

    public boolean isDoubleOn() {
        return doubleOn;
    }
}
