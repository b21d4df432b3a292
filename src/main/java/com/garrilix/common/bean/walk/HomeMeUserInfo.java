/*
 * Holds the user block of the "me" list under data: gold as a number, nickname, money and withdraw
 * as server strings, the head image, the registration time and the marquee lines. Gson maps it by
 * field name except where @SerializedName renames a key, and a key missing from the reply leaves
 * the field at 0 or null.
 */
package com.garrilix.common.bean.walk;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * User block of the "me" list.
 */
public class HomeMeUserInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int gold;
        private String nickname;
        private String money;
        private String withdraw;
        private String userhead;
        /**
         * The JSON key reg_time fills regTime; without the annotation Gson would look for a key
         * named regTime.
         */
        @SerializedName("reg_time")
        private String regTime;
        /**
         * Kept under its JSON name ad_word, so no annotation is needed; each entry is one marquee
         * line, and a missing key leaves the list null rather than empty.
         */
        private List<MarqueeViewBean> ad_word;

        public int getGold() {
            return gold;
        }

        public void setGold(int gold) {
            this.gold = gold;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getWithdraw() {
            return withdraw;
        }

        public void setWithdraw(String withdraw) {
            this.withdraw = withdraw;
        }

        public String getUserhead() {
            return userhead;
        }

        public void setUserhead(String userhead) {
            this.userhead = userhead;
        }

        public String getRegTime() {
            return regTime;
        }

        public void setRegTime(String regTime) {
            this.regTime = regTime;
        }

        public List<MarqueeViewBean> getAd_word() {
            return ad_word;
        }

        public void setAd_word(List<MarqueeViewBean> ad_word) {
            this.ad_word = ad_word;
        }
    }
}
