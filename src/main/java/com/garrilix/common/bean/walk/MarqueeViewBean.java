package com.garrilix.common.bean.walk;

/**
 * One line of the "me" page marquee; its adapter reads it.
 */
public class MarqueeViewBean {
}
