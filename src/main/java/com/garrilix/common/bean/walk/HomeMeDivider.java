package com.garrilix.common.bean.walk;

/**
 * Divider row of the home/"me" list; it carries no data.
 */
public class HomeMeDivider {
}
