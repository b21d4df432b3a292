/*
 * Holds only the page id, which reads 0 until set; compare it with 21 for that tab.
 */
package com.garrilix.common.bean.walk;

/**
 * One entry of the configured bottom tabs; id names the page (21 is the red-envelope coupon tab).
 */
public class TabBean {

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
