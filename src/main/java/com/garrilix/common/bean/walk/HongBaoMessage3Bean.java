/*
 * Overrides HongBaoBean's zj_sq accessors so they use this subclass's own field.
 */
package com.garrilix.common.bean.walk;

public class HongBaoMessage3Bean extends HongBaoBean {

    private String zj_sq;

    @Override
    public String getZj_sq() {
        return zj_sq;
    }

    @Override
    public void setZj_sq(String zj_sq) {
        this.zj_sq = zj_sq;
    }
}
