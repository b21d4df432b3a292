/*
 * Carries the withdraw state as flat fields: server values for amount, tips, account binding and
 * check requirements, plus txType, which the device sets after the choice. A fresh instance reads
 * txType 0, which is neither 1 nor 2, so no channel counts as chosen until setTxType runs.
 */
package com.garrilix.common.bean.walk;

/**
 * Zero-threshold withdraw info of the home page: red packet value, its money, tips, bind and check
 * flags; txType (1 WeChat, 2 Alipay) is chosen on the device.
 */
public class HomeWithdrawMoneyInfo {
    /**
     * hongbao is an int while money is a double; the two are separate values and nothing here
     * derives one from the other.
     */
    private int hongbao;
    private double money;
    private String tips;
    /**
     * bind_wx and bind_ali are independent flags, so both may be true or both false at once.
     */
    private boolean bind_wx;
    private boolean bind_ali;
    /**
     * The two check flags are independent; captcha_id and verify_mode stay null when the reply
     * does not set them.
     */
    private boolean is_verify_captcha;
    private boolean is_verify_phone;
    private String captcha_id;
    private String verify_mode;
    private int txType;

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

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public boolean isBind_wx() {
        return bind_wx;
    }

    public void setBind_wx(boolean bind_wx) {
        this.bind_wx = bind_wx;
    }

    public boolean isBind_ali() {
        return bind_ali;
    }

    public void setBind_ali(boolean bind_ali) {
        this.bind_ali = bind_ali;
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

    public int getTxType() {
        return txType;
    }

    public void setTxType(int txType) {
        this.txType = txType;
    }
}
