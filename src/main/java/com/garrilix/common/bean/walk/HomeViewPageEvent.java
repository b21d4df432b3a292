/*
 * Carries one page index fixed at construction; the constants run 0 to 4 with the main page at 0,
 * and any other int passes through unchecked.
 */
package com.garrilix.common.bean.walk;

/**
 * Asks the main screen to switch to one of its pages.
 */
public class HomeViewPageEvent {
    public static final int HOME_MAIN_PAGE = 0;
    public static final int HOME_CCY_PAGE = 1;
    public static final int HOME_HBQ_PAGE = 2;
    public static final int HOME_DT_PAGE = 3;
    public static final int HOME_KTC_PAGE = 4;

    private int position;

    public HomeViewPageEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
