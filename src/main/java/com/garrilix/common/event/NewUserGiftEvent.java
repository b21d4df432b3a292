/*
 * Holds one flag set at construction. False means the plain, undoubled gift video finished.
 */
package com.garrilix.common.event;

/**
 * New-user gift reward video finished; true for the doubled variant.
 */
public class NewUserGiftEvent {
    private boolean isDouble;

    public NewUserGiftEvent(boolean isDouble) {
        this.isDouble = isDouble;
    }

    public boolean isDouble() {
        return isDouble;
    }
}
