/*
 * Keeps the gold amount as a String, exactly as received, so any arithmetic needs parsing by the
 * listener. Success and source are fixed at construction, and source may be null.
 */
package com.garrilix.common.event;

/**
 * Gold was granted: whether it succeeded, the amount as the server sent it, and where it came from.
 */
public class GoldAddEvent {
    private boolean success;
    private String gold;
    private GoldSource source;

    public GoldAddEvent(boolean success, String gold, GoldSource source) {
        this.success = success;
        this.gold = gold;
        this.source = source;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getGold() {
        return gold;
    }

    public GoldSource getSource() {
        return source;
    }
}
