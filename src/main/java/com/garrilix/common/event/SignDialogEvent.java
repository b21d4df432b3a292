/*
 * Holds two booleans fixed at construction, show then auto. Both are plain boolean, so swapped
 * arguments still compile.
 */
package com.garrilix.common.event;

/**
 * Opens the sign-in dialog.
 */
public class SignDialogEvent {
    private boolean show;
    private boolean auto;

    public SignDialogEvent(boolean show, boolean auto) {
        this.show = show;
        this.auto = auto;
    }

    public boolean isShow() {
        return show;
    }

    public boolean isAuto() {
        return auto;
    }
}
