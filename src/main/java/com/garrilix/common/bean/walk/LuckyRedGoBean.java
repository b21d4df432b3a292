/*
 * Has no setters and no constructor, so only reflection, as a field-based JSON mapper uses, can
 * fill it; to code it is read-only.
 */
package com.garrilix.common.bean.walk;

/**
 * Reply of the lucky red packet "go" request: the gold the opened bag gave, the bags left today
 * and the user's balances after it.
 */
public class LuckyRedGoBean {
    private int gold;
    private int remain_num;
    /**
     * A long, so the balance can exceed the int range used for gold.
     */
    private long user_gold;
    private double user_money;

    public int getGold() {
        return gold;
    }

    public int getRemain_num() {
        return remain_num;
    }

    public long getUser_gold() {
        return user_gold;
    }

    public double getUser_money() {
        return user_money;
    }
}
