package com.garrilix.common.event;

/**
 * The sign-in state changed and should be reloaded.
 */
public class SignRefreshEvent {
}
