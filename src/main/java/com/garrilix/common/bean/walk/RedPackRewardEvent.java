/*
 * Immutable: position and from are set once by the constructor; from is a free string and position
 * an int passed through unchecked.
 */
package com.garrilix.common.bean.walk;

/**
 * Reward video for the zero-threshold red packet finished (callback type 19000).
 */
public class RedPackRewardEvent {
    private int position;
    private String from;

    public RedPackRewardEvent(int position, String from) {
        this.position = position;
        this.from = from;
    }

    public int getPosition() {
        return position;
    }

    public String getFrom() {
        return from;
    }
}
