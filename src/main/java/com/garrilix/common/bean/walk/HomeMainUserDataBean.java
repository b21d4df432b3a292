/*
 * Maps the home header's data block. Five fields use @SerializedName, so Gson fills these
 * camelCase fields from snake_case keys; for example, the key yundong_red_time fills
 * yundongRedTime. The other fields match their keys by field name.
 */
package com.garrilix.common.bean.walk;

import com.google.gson.annotations.SerializedName;

/**
 * The "data" block of the home header (older home list).
 */
public class HomeMainUserDataBean {
    /**
     * gold, nickname, residuetime and sign_hot have no annotation, so Gson matches their keys by
     * the field names as written.
     */
    private int gold;
    private String nickname;
    /**
     * residuetime and sqhbResiduetime are ints with no unit given here; both are 0 when absent.
     */
    private int residuetime;
    private String sign_hot;
    /**
     * Holds an icon string read from the key pfhb_icon.
     */
    @SerializedName("pfhb_icon")
    private String pfhbIcon;
    @SerializedName("yundong_red_time")
    private int yundongRedTime;
    @SerializedName("sqhb_residuetime")
    private int sqhbResiduetime;
    /**
     * Read from baiyuan_is_finish; its accessors are isBaiYuanFinish and setBaiYuanFinish.
     */
    @SerializedName("baiyuan_is_finish")
    private boolean baiYuanFinish;
    /**
     * No annotation, so Gson expects the key isOldUser. The accessors isOldUser/setOldUser do not
     * change that, because Gson reads fields.
     */
    private boolean isOldUser;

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

    public int getResiduetime() {
        return residuetime;
    }

    public void setResiduetime(int residuetime) {
        this.residuetime = residuetime;
    }

    public String getSign_hot() {
        return sign_hot;
    }

    public void setSign_hot(String sign_hot) {
        this.sign_hot = sign_hot;
    }

    public String getPfhbIcon() {
        return pfhbIcon;
    }

    public void setPfhbIcon(String pfhbIcon) {
        this.pfhbIcon = pfhbIcon;
    }

    public int getYundongRedTime() {
        return yundongRedTime;
    }

    public void setYundongRedTime(int yundongRedTime) {
        this.yundongRedTime = yundongRedTime;
    }

    public int getSqhbResiduetime() {
        return sqhbResiduetime;
    }

    public void setSqhbResiduetime(int sqhbResiduetime) {
        this.sqhbResiduetime = sqhbResiduetime;
    }

    public boolean isBaiYuanFinish() {
        return baiYuanFinish;
    }

    public void setBaiYuanFinish(boolean baiYuanFinish) {
        this.baiYuanFinish = baiYuanFinish;
    }

    public boolean isOldUser() {
        return isOldUser;
    }

    public void setOldUser(boolean isOldUser) {
        this.isOldUser = isOldUser;
    }
}
