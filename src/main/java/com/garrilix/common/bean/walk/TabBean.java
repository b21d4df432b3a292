package com.garrilix.common.bean.walk;

/**
 * One entry of the configured bottom tabs.
 */
public class TabBean {
}
