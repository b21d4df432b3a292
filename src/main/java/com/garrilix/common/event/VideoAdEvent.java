/*
 * Holds the ad position in a field named code, which is read through getCode.
 */
package com.garrilix.common.event;

/**
 * A video ad for the given ad position finished.
 */
public class VideoAdEvent {
    private int code;

    public VideoAdEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
