package com.garrilix.common.event;

/**
 * An interstitial ("cp") ad was shown.
 */
public class ShowCpEvent {
}
