/*
 * Holds one grant as fetched, plus fields the device fills in afterwards. Every member is a plain
 * getter and setter pair over a field, with no checks or derived values. The ints and doubles read
 * 0 and the boolean false when not set, while the String fields (did, msg, fanbei_text, qpgg) stay
 * null.
 */
package com.garrilix.common.bean;

/**
 * A gold grant: gold, the request id to double it (did), red packet value and money of the grant,
 * the user's totals afterwards and the doubling text. type is set on the device to tell the grant
 * kinds apart; reward, is_reward_all and can_reward_gold come from the charging reward.
 */
public class GoldBean {
    private int gold;
    /**
     * did has no initializer, so if an unset did is copied into RewardVideoParam.setDid, it
     * replaces that class's empty default with null.
     */
    private String did;
    private String msg;
    /**
     * type stays 0 until device code sets it, so 0 is also what a grant whose kind was never
     * tagged carries.
     */
    private int type;
    private int hongbao;
    /**
     * money and user_money are doubles, so an amount such as 0.3 is held as the nearest binary
     * value and must be formatted before it is shown.
     */
    private double money;
    private int user_gold;
    private int user_hongbao;
    private double user_money;
    private String fanbei_text;
    /**
     * reward is a boolean while is_reward_all is an int flag, so the two are tested differently:
     * one directly, the other by comparing its number.
     */
    private boolean reward;
    private int is_reward_all;
    private int can_reward_gold;
    /** The full-screen ad tag the home's collapse reward was asked with (set on the device). */
    private String qpgg;

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getHongbao() {
        return hongbao;
    }

    public void setHongbao(int hongbao) {
        this.hongbao = hongbao;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getUser_gold() {
        return user_gold;
    }

    public void setUser_gold(int user_gold) {
        this.user_gold = user_gold;
    }

    public int getUser_hongbao() {
        return user_hongbao;
    }

    public void setUser_hongbao(int user_hongbao) {
        this.user_hongbao = user_hongbao;
    }

    public double getUser_money() {
        return user_money;
    }

    public void setUser_money(double user_money) {
        this.user_money = user_money;
    }

    public String getFanbei_text() {
        return fanbei_text;
    }

    public void setFanbei_text(String fanbei_text) {
        this.fanbei_text = fanbei_text;
    }

    public boolean isReward() {
        return reward;
    }

    public void setReward(boolean reward) {
        this.reward = reward;
    }

    public int getIs_reward_all() {
        return is_reward_all;
    }

    public void setIs_reward_all(int is_reward_all) {
        this.is_reward_all = is_reward_all;
    }

    public int getCan_reward_gold() {
        return can_reward_gold;
    }

    public void setCan_reward_gold(int can_reward_gold) {
        this.can_reward_gold = can_reward_gold;
    }

    public String getQpgg() {
        return qpgg;
    }

    public void setQpgg(String qpgg) {
        this.qpgg = qpgg;
    }
}
