/*
 * Both values are fixed at construction; the constants 1 to 3 name the known senders, and other
 * ints pass unchecked.
 */
package com.garrilix.common.bean.walk;

/**
 * Asks the home screen to refresh; the position tells which flow asked.
 */
public class RefreshHomeEvent {
    public static final int POSITION_HOME_MAIN = 1;
    public static final int POSITION_RED_FALL = 2;
    public static final int POSITION_NINE_LOTTERY = 3;

    /**
     * Kept apart from position, so a sender can say which flow it is while passing false to ask
     * for no refresh.
     */
    private boolean refresh;
    private int position;

    public RefreshHomeEvent(boolean refresh, int position) {
        this.refresh = refresh;
        this.position = position;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public int getPosition() {
        return position;
    }
}
