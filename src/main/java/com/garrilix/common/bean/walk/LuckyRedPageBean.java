/*
 * Read-only for code: no setters or constructor, so its fields are filled by reflection, and unset
 * counts read 0.
 */
package com.garrilix.common.bean.walk;

/**
 * Reply of the lucky red packet page request: the bags left today out of total_num, the gold the
 * next bag holds, and the user's balances.
 */
public class LuckyRedPageBean {
    /**
     * Nothing here keeps remain_num within 0..total_num; bags used is total_num minus remain_num,
     * e.g. 5 - 2 = 3.
     */
    private int remain_num;
    private int total_num;
    private int gold;
    private long user_gold;
    private double user_money;

    public int getRemain_num() {
        return remain_num;
    }

    public int getTotal_num() {
        return total_num;
    }

    public int getGold() {
        return gold;
    }

    public long getUser_gold() {
        return user_gold;
    }

    public double getUser_money() {
        return user_money;
    }
}
