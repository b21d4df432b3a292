/*
 * Holds a code, a position and a type, all fixed at construction. The position is a String rather
 * than an int as in most events here, so comparing it with an int constant needs a conversion.
 * Code and position are stored as given and may be null.
 */
package com.garrilix.common.event;

/**
 * The SMS verification page was closed: the code it returned and the position that opened it.
 */
public class CloseMessageAuthEvent {
    private String code;
    private String position;
    private int type;

    public CloseMessageAuthEvent(String code, String position, int type) {
        this.code = code;
        this.position = position;
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public String getPosition() {
        return position;
    }

    public int getType() {
        return type;
    }
}
