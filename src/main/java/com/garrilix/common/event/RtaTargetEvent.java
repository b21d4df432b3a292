/*
 * Exposes value as a public field, so listeners can read or change it directly as well as through
 * isValue. The position is fixed at construction.
 */
package com.garrilix.common.event;

/**
 * Whether the user is an RTA target (true shows the RTA guide).
 */
public class RtaTargetEvent {
    public boolean value;
    private int position;

    public RtaTargetEvent(boolean value, int position) {
        this.value = value;
        this.position = position;
    }

    public boolean isValue() {
        return value;
    }

    public int getPosition() {
        return position;
    }
}
