/*
 * Carries the three values refreshed after an answer, with plain accessors and no logic.
 */
package com.garrilix.common.bean.ccy;

/**
 * Quiz page state refreshed after an answer: lives, red packets still to remove, withdraw limit.
 */
public class AnswerPageBean {
    /**
     * Null until set, so check it before reading lives.
     */
    private LiveBean live;
    private int remove_red_num;
    /**
     * A double, so a limit such as 0.3 keeps its fraction; binary doubles hold most decimal
     * fractions only approximately.
     */
    private double withdrawalLimit;

    public LiveBean getLive() {
        return live;
    }

    public void setLive(LiveBean live) {
        this.live = live;
    }

    public int getRemove_red_num() {
        return remove_red_num;
    }

    public void setRemove_red_num(int remove_red_num) {
        this.remove_red_num = remove_red_num;
    }

    public double getWithdrawalLimit() {
        return withdrawalLimit;
    }

    public void setWithdrawalLimit(double withdrawalLimit) {
        this.withdrawalLimit = withdrawalLimit;
    }
}
