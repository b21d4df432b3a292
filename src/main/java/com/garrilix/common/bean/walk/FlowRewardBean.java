/*
 * Holds the traffic subsidy gold as an int, 0 when the reply omits it.
 */
package com.garrilix.common.bean.walk;

/**
 * Gold granted by the traffic (flow) subsidy.
 */
public class FlowRewardBean {
    private int gold;

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }
}
