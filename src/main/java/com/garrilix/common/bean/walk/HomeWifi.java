package com.garrilix.common.bean.walk;

/**
 * Wi-Fi row appended to the home/"me" list; it carries no data.
 */
public class HomeWifi {
}
