/*
 * Gathers the withdrawal texts and the flags set on the device in one mutable object, so a success
 * dialog can read everything from a single instance. Every field has a plain getter and setter,
 * and no setter checks or derives anything. The int flags start at 0 and the two booleans at
 * false. A dialog that reads a flag nobody set therefore gets those defaults, not an error.
 */
package com.garrilix.common.bean.walk;

/**
 * Result of a withdrawal shown by the success dialogs: amount, tips, big amount (then the button
 * text and the customer service page), and the withdraw kind (type "lmkhb"/"mrrwtx"). withdrawType
 * (1 sign-in), btnType, payType, txType, status and showCalendarRemind are set on the device.
 */
public class WithdrawResult {
    /**
     * Kept as text with no rounding or parsing, so the dialog shows the amount exactly as it was
     * set.
     */
    private String money;
    private String type;
    private String withdraw_tips;
    private String withdraw_tips1;
    private String withdraw_tips2;
    /**
     * Per the class comment this decides whether detx_btn_text and waiter_url matter. Nothing here
     * keeps them consistent, so both strings stay null unless they were set, whatever is_big
     * holds.
     */
    private boolean is_big;
    private String detx_btn_text;
    private String waiter_url;
    /**
     * 1 marks the sign-in flow. The unset default is 0, so a reader cannot tell a result that was
     * never tagged from one tagged with a kind that uses 0.
     */
    private int withdrawType;
    private int btnType;
    private int payType;
    private int txType;
    private int status;
    /**
     * False until set, so the calendar reminder stays off unless a caller turns it on.
     */
    private boolean showCalendarRemind;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getWithdraw_tips() {
        return withdraw_tips;
    }

    public void setWithdraw_tips(String withdraw_tips) {
        this.withdraw_tips = withdraw_tips;
    }

    public String getWithdraw_tips1() {
        return withdraw_tips1;
    }

    public void setWithdraw_tips1(String withdraw_tips1) {
        this.withdraw_tips1 = withdraw_tips1;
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

    public int getWithdrawType() {
        return withdrawType;
    }

    public void setWithdrawType(int withdrawType) {
        this.withdrawType = withdrawType;
    }

    public int getBtnType() {
        return btnType;
    }

    public void setBtnType(int btnType) {
        this.btnType = btnType;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getTxType() {
        return txType;
    }

    public void setTxType(int txType) {
        this.txType = txType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isShowCalendarRemind() {
        return showCalendarRemind;
    }

    public void setShowCalendarRemind(boolean showCalendarRemind) {
        this.showCalendarRemind = showCalendarRemind;
    }
}
