package com.garrilix.common.bean.walk;

/**
 * Base of the red packet chat messages; subclasses supply zj_sq (the winner text) themselves.
 */
public class HongBaoBean {

    public String getZj_sq() {
        return null;
    }

    public void setZj_sq(String zj_sq) {
    }
}
