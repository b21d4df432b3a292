package com.garrilix.common.event;

/**
 * The red envelope rain signing page was closed and the rain home should refresh.
 */
public class RedRainCloseEvent {
}
