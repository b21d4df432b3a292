package com.garrilix.common.bean.walk;

/**
 * Reply of the tab configuration request.
 */
public class TabConfigList {
}
