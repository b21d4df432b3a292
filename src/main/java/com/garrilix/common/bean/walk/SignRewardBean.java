/*
 * A single int, 0 when the reply omits it.
 */
package com.garrilix.common.bean.walk;

/**
 * Gold granted by sign-in.
 */
public class SignRewardBean {
    private int gold;

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }
}
