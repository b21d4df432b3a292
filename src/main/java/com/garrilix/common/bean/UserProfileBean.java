/*
 * Carries one int counter with plain accessors; it reads 0 until set, so zero and never-set look
 * the same.
 */
package com.garrilix.common.bean;

/**
 * The quiz user's profile; close_red_num counts closed red packets.
 */
public class UserProfileBean {
    private int close_red_num;

    public int getClose_red_num() {
        return close_red_num;
    }

    public void setClose_red_num(int close_red_num) {
        this.close_red_num = close_red_num;
    }
}
