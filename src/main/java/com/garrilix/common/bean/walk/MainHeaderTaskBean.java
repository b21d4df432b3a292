/*
 * Carries one header task as flat fields: identity (type, name, task_id), slot and counters
 * (position, times, remain_num), and cash data (money, withdraw_id, check fields, bind_zfb). Cash
 * fields stay null or false for kinds that do not use them. type and money are Strings, so
 * comparisons use equals and sums need a parse first.
 */
package com.garrilix.common.bean.walk;

/**
 * One header task (red packet bubble) of the home page: kind (type), title, slot (position 1..n),
 * remaining count and cooldown (times, seconds), and for cash kinds the withdraw and check data.
 */
public class MainHeaderTaskBean {
    private String type;
    private String name;
    /**
     * task_id is an int here but a String in HomeTask rows, so matching the two needs a conversion
     * such as String.valueOf(task_id).
     */
    private int task_id;
    /**
     * Slots start at 1, so a zero-based list index needs position - 1, e.g. position 3 is index 2;
     * an unset position reads 0, which is no slot.
     */
    private int position;
    private int times;
    private int remain_num;
    private String money;
    private String withdraw_id;
    private String captcha_id;
    private String verify_mode;
    /**
     * Public, unlike the other fields, so both check flags can be read or set directly as well as
     * through their accessors.
     */
    public boolean is_verify_captcha;
    public boolean is_verify_phone;
    private boolean bind_zfb;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTask_id() {
        return task_id;
    }

    public void setTask_id(int task_id) {
        this.task_id = task_id;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public int getRemain_num() {
        return remain_num;
    }

    public void setRemain_num(int remain_num) {
        this.remain_num = remain_num;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getWithdraw_id() {
        return withdraw_id;
    }

    public void setWithdraw_id(String withdraw_id) {
        this.withdraw_id = withdraw_id;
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

    public boolean isIs_verify_captcha() {
        return is_verify_captcha;
    }

    public void setIs_verify_captcha(boolean is_verify_captcha) {
        this.is_verify_captcha = is_verify_captcha;
    }

    public boolean isIs_verify_phone() {
        return is_verify_phone;
    }

    public void setIs_verify_phone(boolean is_verify_phone) {
        this.is_verify_phone = is_verify_phone;
    }

    public boolean isBind_zfb() {
        return bind_zfb;
    }

    public void setBind_zfb(boolean bind_zfb) {
        this.bind_zfb = bind_zfb;
    }
}
