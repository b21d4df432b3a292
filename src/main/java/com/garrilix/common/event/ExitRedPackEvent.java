package com.garrilix.common.event;

/**
 * Reward video for the exit-app red packet finished (callback type 17000).
 */
public class ExitRedPackEvent {
}
