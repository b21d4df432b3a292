/*
 * Describes one withdraw amount: its id and money, the level gate, the last withdraw outcome, the
 * checks that must pass first, the videos still to watch, and two flags the device sets. Every
 * field has a getter and setter, so screens can update an item in place. Types differ among the
 * check fields, so read each one with its own type.
 */
package com.garrilix.common.bean.tx;

/**
 * One withdraw amount: money and its text, the level needed and reached, its status (3/5 done,
 * 4 failed with withdraw_error_msg), the checks before it (captcha with id and mode, phone 1 =
 * needed) and the videos still to watch (jlsp_num). select and showGuide are set on the device.
 */
public class UserWalletRuleListBean {
    /**
     * An int id that reads 0 when absent.
     */
    private int withdraw_id;
    private double money;
    /**
     * money_text is the display form of money, kept as its own string.
     */
    private String money_text;
    /**
     * level is the level needed and user_level the level reached; both are ints and 0 when absent.
     */
    private int level;
    private int user_level;
    private String describe;
    /**
     * 0 when absent, which is none of the values 3, 4 or 5 named in the class note.
     */
    private int withdraw_status;
    /**
     * Only meaningful alongside the failed status 4; otherwise it may be null.
     */
    private String withdraw_error_msg;
    private boolean is_big;
    /**
     * is_verify_captcha is a boolean, but is_verify_phone below is an int where 1 means needed.
     */
    private boolean is_verify_captcha;
    private int is_verify_phone;
    /**
     * captcha_id and verify_mode are strings kept as received and are null when absent.
     */
    private String captcha_id;
    private String verify_mode;
    /**
     * Videos still to watch; 0 when absent.
     */
    private int jlsp_num;
    /**
     * isSelect and isShowGuide are set on the device. Their accessors are isSelect/setSelect and
     * isShowGuide/setShowGuide, while a field-based JSON parser would match the keys isSelect and
     * isShowGuide.
     */
    private boolean isSelect;
    private boolean isShowGuide;

    public int getWithdraw_id() {
        return withdraw_id;
    }

    public void setWithdraw_id(int withdraw_id) {
        this.withdraw_id = withdraw_id;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getMoney_text() {
        return money_text;
    }

    public void setMoney_text(String money_text) {
        this.money_text = money_text;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getUser_level() {
        return user_level;
    }

    public void setUser_level(int user_level) {
        this.user_level = user_level;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public int getWithdraw_status() {
        return withdraw_status;
    }

    public void setWithdraw_status(int withdraw_status) {
        this.withdraw_status = withdraw_status;
    }

    public String getWithdraw_error_msg() {
        return withdraw_error_msg;
    }

    public void setWithdraw_error_msg(String withdraw_error_msg) {
        this.withdraw_error_msg = withdraw_error_msg;
    }

    public boolean isIs_big() {
        return is_big;
    }

    public void setIs_big(boolean is_big) {
        this.is_big = is_big;
    }

    public boolean isIs_verify_captcha() {
        return is_verify_captcha;
    }

    public void setIs_verify_captcha(boolean is_verify_captcha) {
        this.is_verify_captcha = is_verify_captcha;
    }

    public int getIs_verify_phone() {
        return is_verify_phone;
    }

    public void setIs_verify_phone(int is_verify_phone) {
        this.is_verify_phone = is_verify_phone;
    }

    public String getCaptcha_id() {
        return captcha_id;
    }

    public void setCaptcha_id(String captcha_id) {
        this.captcha_id = captcha_id;
    }

    public String getVerify_mode() {
        return verify_mode;
    }

    public void setVerify_mode(String verify_mode) {
        this.verify_mode = verify_mode;
    }

    public int getJlsp_num() {
        return jlsp_num;
    }

    public void setJlsp_num(int jlsp_num) {
        this.jlsp_num = jlsp_num;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public boolean isShowGuide() {
        return isShowGuide;
    }

    public void setShowGuide(boolean isShowGuide) {
        this.isShowGuide = isShowGuide;
    }
}
