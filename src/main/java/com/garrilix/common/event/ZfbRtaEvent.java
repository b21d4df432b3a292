package com.garrilix.common.event;

/**
 * Asks the home screen to run the Alipay RTA check.
 */
public class ZfbRtaEvent {
}
