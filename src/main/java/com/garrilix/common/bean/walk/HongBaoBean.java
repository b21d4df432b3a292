/*
 * Holds the sender fields shared by the red packet chat messages.
 */
package com.garrilix.common.bean.walk;

/**
 * Base of the red packet chat messages: sender name, avatar (touxiang) and message text; subclasses
 * supply zj_sq (the winner text) themselves.
 */
public class HongBaoBean {
    private String name;
    private String touxiang;
    private String msg;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTouxiang() {
        return touxiang;
    }

    public void setTouxiang(String touxiang) {
        this.touxiang = touxiang;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Always returns null here, and setZj_sq discards its argument, so on a plain HongBaoBean a
     * set followed by a get still yields null.
     */
    public String getZj_sq() {
        return null;
    }

    public void setZj_sq(String zj_sq) {
    }
}
