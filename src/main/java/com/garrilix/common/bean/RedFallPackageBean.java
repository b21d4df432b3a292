/*
 * Mutable holder of three doubles, three ints, one flag and one string, each with a getter and
 * setter that store and return the value unchanged. toString lists six of these fields under the
 * label RedPackageBean and leaves out did and gold.
 */
package com.garrilix.common.bean;

public class RedFallPackageBean {

    private double red;
    private double balance;
    private double difference;
    private int ysq_num;
    private int rain_red_next_live_time;
    private boolean showDone;
    /**
     * This is the only non-primitive field, so it reads null until setDid runs; the numbers start
     * at 0 and showDone at false.
     */
    private String did;
    private int gold;

    public double getBalance() {
        return balance;
    }

    public String getDid() {
        return did;
    }

    public double getDifference() {
        return difference;
    }

    public int getGold() {
        return gold;
    }

    public int getRain_red_next_live_time() {
        return rain_red_next_live_time;
    }

    public double getRed() {
        return red;
    }

    public int getYsqNum() {
        return ysq_num;
    }

    public boolean isShowDone() {
        return showDone;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public void setDifference(double difference) {
        this.difference = difference;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public void setRain_red_next_live_time(int rain_red_next_live_time) {
        this.rain_red_next_live_time = rain_red_next_live_time;
    }

    public void setRed(double red) {
        this.red = red;
    }

    public void setShowDone(boolean showDone) {
        this.showDone = showDone;
    }

    public void setYsq_num(int ysq_num) {
        this.ysq_num = ysq_num;
    }

    /**
     * Concatenation formats each double with Double.toString, so a red of 1.5 and a balance of 20
     * appear as red=1.5, balance=20.0.
     */
    @Override
    public String toString() {
        return "RedPackageBean{" +
                "red=" + red +
                ", balance=" + balance +
                ", difference=" + difference +
                ", ysq_num=" + ysq_num +
                ", rain_red_next_live_time=" + rain_red_next_live_time +
                ", showDone=" + showDone +
                '}';
    }
}
