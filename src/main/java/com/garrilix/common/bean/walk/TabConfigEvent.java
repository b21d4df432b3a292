package com.garrilix.common.bean.walk;

/**
 * The home data was loaded; the tab bar should apply its configuration.
 */
public class TabConfigEvent {
}
