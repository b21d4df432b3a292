/*
 * Models one withdrawal reply, plus txType, which the device fills in. prepay is a String compared
 * as text, such as "1", while risk and contact_tips are ints, such as 2 and 1. Plain getters and
 * setters store values as given.
 */
package com.garrilix.common.bean.tx;

/**
 * Result of a wallet withdrawal: amount, prepay ("1" = paid in advance), risk (2 = held, with its
 * tips), whether to show the contact tip (1), the tips and, for a big amount, the button text and
 * the customer service page. txType (1 WeChat, 2 Alipay) is set on the device.
 */
public class UserWithdrawResultBean {
    /**
     * A String here, unlike the double money in the wallet beans.
     */
    private String money;
    private String prepay;
    /**
     * 0 when absent, so a missing value is not the held value 2.
     */
    private int risk;
    private String risk_tips;
    /**
     * An int flag where 1 means show the contact tip; 0 when absent.
     */
    private int contact_tips;
    private String withdraw_tips;
    private String withdraw_tips2;
    /**
     * Defaults to false; detx_btn_text and waiter_url are null unless the reply sets them.
     */
    private boolean is_big;
    private String detx_btn_text;
    private String waiter_url;
    /**
     * Not part of the reply; it stays 0 until setTxType stores 1 or 2.
     */
    private int txType;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPrepay() {
        return prepay;
    }

    public void setPrepay(String prepay) {
        this.prepay = prepay;
    }

    public int getRisk() {
        return risk;
    }

    public void setRisk(int risk) {
        this.risk = risk;
    }

    public String getRisk_tips() {
        return risk_tips;
    }

    public void setRisk_tips(String risk_tips) {
        this.risk_tips = risk_tips;
    }

    public int getContact_tips() {
        return contact_tips;
    }

    public void setContact_tips(int contact_tips) {
        this.contact_tips = contact_tips;
    }

    public String getWithdraw_tips() {
        return withdraw_tips;
    }

    public void setWithdraw_tips(String withdraw_tips) {
        this.withdraw_tips = withdraw_tips;
    }

    public String getWithdraw_tips2() {
        return withdraw_tips2;
    }

    public void setWithdraw_tips2(String withdraw_tips2) {
        this.withdraw_tips2 = withdraw_tips2;
    }

    public boolean isIs_big() {
        return is_big;
    }

    public void setIs_big(boolean is_big) {
        this.is_big = is_big;
    }

    public String getDetx_btn_text() {
        return detx_btn_text;
    }

    public void setDetx_btn_text(String detx_btn_text) {
        this.detx_btn_text = detx_btn_text;
    }

    public String getWaiter_url() {
        return waiter_url;
    }

    public void setWaiter_url(String waiter_url) {
        this.waiter_url = waiter_url;
    }

    public int getTxType() {
        return txType;
    }

    public void setTxType(int txType) {
        this.txType = txType;
    }
}
