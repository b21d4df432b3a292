/*
 * Groups the challenge state into one flat object with two nested kinds: a list of IdiomLevel
 * entries for the ladder, and one AdReward. There are plain accessors only. Each int reads 0 and
 * each object null until set, and gkList is null rather than empty, so a loop over the ladder must
 * test it first. Both nested classes are static, so they can be built without an outer instance.
 */
package com.garrilix.common.bean.ccy;

import java.util.List;

/**
 * Challenge ("cg") info of the thousand-yuan quiz: the levels, levels passed (cgNum) and distance to
 * the next cash target, the double-speed life timer (sjjsb_time),
 * fast passes, the keep-going (partTime) countdown, draws left with their cooldown, the ad reward
 * and whether the board is disabled (with its message).
 */
public class IdiomCGInfoBean {
    /**
     * Kept in the order given. The current level is the entry whose gkStatus is 2, so finding it
     * takes a scan: statuses 1, 1, 2, 0 give index 2.
     */
    private List<IdiomLevel> gkList;
    private int distanceGk;
    /**
     * A String rather than a number, so a value such as "10.00" keeps its two decimals for
     * display; parse it before any arithmetic.
     */
    private String cashMoney;
    private int fastNum;
    /**
     * partTimeMax is stored beside partTime, but nothing here keeps partTime within it; both are
     * whatever was last set.
     */
    private int partTime;
    private int partTimeMax;
    /**
     * remainingTime and sjjsb_time are separate timers, and neither counts down here, so an
     * on-screen countdown must keep its own clock from the value last set.
     */
    private int remainingTime;
    private int sjjsb_time;
    private int cgNum;
    /**
     * The same two values the lottery beans carry as cd_time and cj_surplus_count, here under the
     * cj_ prefix.
     */
    private int cj_cd_time;
    private int cj_surplus_count;
    /**
     * Kept as an int, and its getter isSign also returns int, so test it against a number, not as
     * a boolean.
     */
    private int isSign;
    /**
     * Public, so it may be set directly as well as through setIs_disable; as a JavaBean property
     * it is named is_disable. disable_msg is a separate field and reads null until set.
     */
    public boolean is_disable;
    private String disable_msg;
    /**
     * Null until set, so check the outer object before reading any ad reward value.
     */
    private AdReward adReward;

    public List<IdiomLevel> getGkList() {
        return gkList;
    }

    public void setGkList(List<IdiomLevel> gkList) {
        this.gkList = gkList;
    }

    public int getDistanceGk() {
        return distanceGk;
    }

    public void setDistanceGk(int distanceGk) {
        this.distanceGk = distanceGk;
    }

    public String getCashMoney() {
        return cashMoney;
    }

    public void setCashMoney(String cashMoney) {
        this.cashMoney = cashMoney;
    }

    public int getFastNum() {
        return fastNum;
    }

    public void setFastNum(int fastNum) {
        this.fastNum = fastNum;
    }

    public int getPartTime() {
        return partTime;
    }

    public void setPartTime(int partTime) {
        this.partTime = partTime;
    }

    public int getPartTimeMax() {
        return partTimeMax;
    }

    public void setPartTimeMax(int partTimeMax) {
        this.partTimeMax = partTimeMax;
    }

    public int getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(int remainingTime) {
        this.remainingTime = remainingTime;
    }

    public int getSjjsb_time() {
        return sjjsb_time;
    }

    public void setSjjsb_time(int sjjsb_time) {
        this.sjjsb_time = sjjsb_time;
    }

    public int getCgNum() {
        return cgNum;
    }

    public void setCgNum(int cgNum) {
        this.cgNum = cgNum;
    }

    public int getCj_cd_time() {
        return cj_cd_time;
    }

    public void setCj_cd_time(int cj_cd_time) {
        this.cj_cd_time = cj_cd_time;
    }

    public int getCj_surplus_count() {
        return cj_surplus_count;
    }

    public void setCj_surplus_count(int cj_surplus_count) {
        this.cj_surplus_count = cj_surplus_count;
    }

    public int isSign() {
        return isSign;
    }

    public void setSign(int isSign) {
        this.isSign = isSign;
    }

    public boolean isIs_disable() {
        return is_disable;
    }

    public void setIs_disable(boolean is_disable) {
        this.is_disable = is_disable;
    }

    public String getDisable_msg() {
        return disable_msg;
    }

    public void setDisable_msg(String disable_msg) {
        this.disable_msg = disable_msg;
    }

    public AdReward getAdReward() {
        return adReward;
    }

    public void setAdReward(AdReward adReward) {
        this.adReward = adReward;
    }

    /**
     * Ad pass reward: levels gained, and the cooldown and daily count of "watch to skip".
     */
    public static class AdReward {
        private int gqNum;
        /**
         * The cooldown and the daily count are separate ints, so a count above 0 says nothing
         * about whether the cooldown has ended.
         */
        private int cgLookSkipCd;
        private int cgLookSkipDayNum;

        public int getGqNum() {
            return gqNum;
        }

        public void setGqNum(int gqNum) {
            this.gqNum = gqNum;
        }

        public int getCgLookSkipCd() {
            return cgLookSkipCd;
        }

        public void setCgLookSkipCd(int cgLookSkipCd) {
            this.cgLookSkipCd = cgLookSkipCd;
        }

        public int getCgLookSkipDayNum() {
            return cgLookSkipDayNum;
        }

        public void setCgLookSkipDayNum(int cgLookSkipDayNum) {
            this.cgLookSkipDayNum = cgLookSkipDayNum;
        }
    }

    /**
     * One level of the ladder: number, status (2 = current), and the withdraw texts.
     */
    public static class IdiomLevel {
        /**
         * gkNum and currentGk are separate ints that nothing here ties together; each holds
         * whatever was set.
         */
        private int gkNum;
        private int gkStatus;
        private int currentGk;
        /**
         * Two separate texts, each null until set, so a level may carry one, both or neither.
         */
        private String withdraMsg;
        private String tktxMsg;

        public int getGkNum() {
            return gkNum;
        }

        public void setGkNum(int gkNum) {
            this.gkNum = gkNum;
        }

        public int getGkStatus() {
            return gkStatus;
        }

        public void setGkStatus(int gkStatus) {
            this.gkStatus = gkStatus;
        }

        public int getCurrentGk() {
            return currentGk;
        }

        public void setCurrentGk(int currentGk) {
            this.currentGk = currentGk;
        }

        public String getWithdraMsg() {
            return withdraMsg;
        }

        public void setWithdraMsg(String withdraMsg) {
            this.withdraMsg = withdraMsg;
        }

        public String getTktxMsg() {
            return tktxMsg;
        }

        public void setTktxMsg(String tktxMsg) {
            this.tktxMsg = tktxMsg;
        }
    }
}
