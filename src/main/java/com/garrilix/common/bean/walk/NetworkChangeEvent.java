package com.garrilix.common.bean.walk;

/**
 * The network connectivity changed.
 */
public class NetworkChangeEvent {
}
