/*
 * Carries a GoldBean and an int position, both set in the constructor and only read afterwards,
 * since there are no setters.
 */
package com.garrilix.common.bean;

public class GoldDoubleSuccessEvent {
    private GoldBean data;
    private int position;

    public GoldDoubleSuccessEvent(GoldBean data, int position) {
        this.data = data;
        this.position = position;
    }

    public GoldBean getData() {
        return data;
    }

    public int getPosition() {
        return position;
    }
}
