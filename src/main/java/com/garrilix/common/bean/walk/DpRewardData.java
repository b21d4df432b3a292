/*
 * Tracks short-video reward state in four fields with plain getters and setters.
 */
package com.garrilix.common.bean.walk;

/**
 * Short-video reward state: gold for the next reward, the red packet amount, how many more videos
 * unlock it and whether today's videos are done.
 */
public class DpRewardData {
    private int gold;
    /**
     * A String amount, unlike gold, which is an int.
     */
    private String redAmount;
    /**
     * An int count of videos left before the red packet unlocks; 0 when absent.
     */
    private int redNeedNewsNum;
    /**
     * The accessors isFinish/setFinish expose a bean property named finish, while a field-based
     * parser reads the key isFinish.
     */
    private boolean isFinish;

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public String getRedAmount() {
        return redAmount;
    }

    public void setRedAmount(String redAmount) {
        this.redAmount = redAmount;
    }

    public int getRedNeedNewsNum() {
        return redNeedNewsNum;
    }

    public void setRedNeedNewsNum(int redNeedNewsNum) {
        this.redNeedNewsNum = redNeedNewsNum;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public void setFinish(boolean isFinish) {
        this.isFinish = isFinish;
    }
}
