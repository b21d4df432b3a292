/*
 * Holds one red packet's result with plain accessors. red is a double and gold an int, but balance
 * is a String, so it shows as sent, such as "12.30", and must be parsed before any sum. The text
 * fields read null until set.
 */
package com.garrilix.common.bean.ccy;

/**
 * A level red packet: its value (red), gold, the balance after it and the message.
 */
public class RedPackageBean {
    private double red;
    private int gold;
    private String balance;
    private String red_msg;

    public double getRed() {
        return red;
    }

    public void setRed(double red) {
        this.red = red;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getRed_msg() {
        return red_msg;
    }

    public void setRed_msg(String red_msg) {
        this.red_msg = red_msg;
    }
}
