/*
 * Models the wallet reply. Balance and account flags sit at the top, two UserWalletItemBean groups
 * each hold a list of UserWalletRuleListBean amounts, and BottomRuleBean carries the progress
 * line. Every field has a plain getter and setter, and the setters store references as given
 * without copying.
 */
package com.garrilix.common.bean.tx;

/**
 * The quiz wallet: balance, the normal and level withdraw groups, bind states, captcha limit,
 * status (2 = withdrawing blocked), the notice text (zysm) and the rule block under the list.
 */
public class UserWalletBean {
    /**
     * Held as a double, so values such as 0.1 + 0.2 print as 0.30000000000000004 unless they are
     * formatted.
     */
    private double money;
    private String zysm;
    /**
     * An int that stays 0 when the reply omits it, which differs from the blocked value 2.
     */
    private int status;
    /**
     * bind_wx and bind_zfb are plain booleans and read false when absent.
     */
    private boolean bind_wx;
    private boolean bind_zfb;
    /**
     * This pair mirrors captcha_verify_out and captcha_verify_out_text in YiDunVerifyBean.Result.
     */
    private boolean captcha_verify_out;
    private String captcha_verify_out_text;
    private String withdraw_rule_url;
    /**
     * normal_withdraw and level_withdraw share one type. Either can be null, and the amounts are
     * reached through getRule_list().
     */
    private UserWalletItemBean normal_withdraw;
    private UserWalletItemBean level_withdraw;
    /**
     * Holds the progress block; null when the reply omits it.
     */
    private BottomRuleBean withdraw_rule;

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getZysm() {
        return zysm;
    }

    public void setZysm(String zysm) {
        this.zysm = zysm;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isBind_wx() {
        return bind_wx;
    }

    public void setBind_wx(boolean bind_wx) {
        this.bind_wx = bind_wx;
    }

    public boolean isBind_zfb() {
        return bind_zfb;
    }

    public void setBind_zfb(boolean bind_zfb) {
        this.bind_zfb = bind_zfb;
    }

    public boolean isCaptcha_verify_out() {
        return captcha_verify_out;
    }

    public void setCaptcha_verify_out(boolean captcha_verify_out) {
        this.captcha_verify_out = captcha_verify_out;
    }

    public String getCaptcha_verify_out_text() {
        return captcha_verify_out_text;
    }

    public void setCaptcha_verify_out_text(String captcha_verify_out_text) {
        this.captcha_verify_out_text = captcha_verify_out_text;
    }

    public String getWithdraw_rule_url() {
        return withdraw_rule_url;
    }

    public void setWithdraw_rule_url(String withdraw_rule_url) {
        this.withdraw_rule_url = withdraw_rule_url;
    }

    public UserWalletItemBean getNormal_withdraw() {
        return normal_withdraw;
    }

    public void setNormal_withdraw(UserWalletItemBean normal_withdraw) {
        this.normal_withdraw = normal_withdraw;
    }

    public UserWalletItemBean getLevel_withdraw() {
        return level_withdraw;
    }

    public void setLevel_withdraw(UserWalletItemBean level_withdraw) {
        this.level_withdraw = level_withdraw;
    }

    public BottomRuleBean getWithdraw_rule() {
        return withdraw_rule;
    }

    public void setWithdraw_rule(BottomRuleBean withdraw_rule) {
        this.withdraw_rule = withdraw_rule;
    }

    /**
     * Progress toward the next cash target: the text, the target and how far the user still is.
     */
    public static class BottomRuleBean {
        private String msg;
        /**
         * cashMoney and distanceGk are doubles that stay 0.0 when missing, so a zero distance can
         * also mean the value was absent.
         */
        private double cashMoney;
        private double distanceGk;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public double getCashMoney() {
            return cashMoney;
        }

        public void setCashMoney(double cashMoney) {
            this.cashMoney = cashMoney;
        }

        public double getDistanceGk() {
            return distanceGk;
        }

        public void setDistanceGk(double distanceGk) {
            this.distanceGk = distanceGk;
        }
    }
}
