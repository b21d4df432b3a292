package com.common.setting;

/**
 * Named integer constants shared by the settings module.
 */
public class SettingConstants {
    public final static int TWO = 2;
    public final static int TWENTY = 20;
    public final static int ZERO = 0;
    /** The about-us page's back handler variable. */
    public final static int PROXY = 8;
}
