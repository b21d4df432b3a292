/*
 * Immutable event with the auth code and the requesting position, both fixed at construction.
 */
package com.garrilix.common.bean.walk;

/**
 * WeChat auth reply: the auth code and the position (as text) that started the request, so only
 * that screen acts on it.
 */
public class BindWXEvent {
    private String code;
    /**
     * A String, so receivers match it as text, for example "1" and not the number 1.
     */
    private String position;

    public BindWXEvent(String code, String position) {
        this.code = code;
        this.position = position;
    }

    public String getCode() {
        return code;
    }

    public String getPosition() {
        return position;
    }
}
