/*
 * Describes one recommended app as flat fields. All fields are public and also have getters and
 * setters, so a value can be changed either way and both paths touch the same field. Unset strings
 * read null, size 0 and each store flag false, so a fresh instance counts as online on no store.
 */
package com.garrilix.common.bean.walk;

/**
 * App recommended on the home header: package, download link, logo, description and button text,
 * the ad id and on which stores it is online.
 */
public class JumpAppDataBean {
    public String pkg_name;
    public String down_link;
    public String desc;
    public String logo;
    public String btn_text;
    /**
     * yd_app_id is a String independent of pkg_name; nothing here links the two.
     */
    public String yd_app_id;
    /**
     * size is a plain int with no unit stated here; it reads 0 when the reply omits it.
     */
    public int size;
    /**
     * The four store flags are independent, so an app can be online on several stores or none.
     */
    public boolean online_xiaomi;
    public boolean online_huawei;
    public boolean online_oppo;
    public boolean online_vivo;

    public String getPkg_name() {
        return pkg_name;
    }

    public void setPkg_name(String pkg_name) {
        this.pkg_name = pkg_name;
    }

    public String getDown_link() {
        return down_link;
    }

    public void setDown_link(String down_link) {
        this.down_link = down_link;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getBtn_text() {
        return btn_text;
    }

    public void setBtn_text(String btn_text) {
        this.btn_text = btn_text;
    }

    public String getYd_app_id() {
        return yd_app_id;
    }

    public void setYd_app_id(String yd_app_id) {
        this.yd_app_id = yd_app_id;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public boolean isOnline_xiaomi() {
        return online_xiaomi;
    }

    public void setOnline_xiaomi(boolean online_xiaomi) {
        this.online_xiaomi = online_xiaomi;
    }

    public boolean isOnline_huawei() {
        return online_huawei;
    }

    public void setOnline_huawei(boolean online_huawei) {
        this.online_huawei = online_huawei;
    }

    public boolean isOnline_oppo() {
        return online_oppo;
    }

    public void setOnline_oppo(boolean online_oppo) {
        this.online_oppo = online_oppo;
    }

    public boolean isOnline_vivo() {
        return online_vivo;
    }

    public void setOnline_vivo(boolean online_vivo) {
        this.online_vivo = online_vivo;
    }
}
