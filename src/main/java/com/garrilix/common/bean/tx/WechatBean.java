/*
 * Holds WeChat profile fields under the key names that reply uses, plus the agreement and privacy
 * urls. Strings default to null and sex to 0, and the setters store values as given.
 */
package com.garrilix.common.bean.tx;

/**
 * WeChat user info (sns/userinfo reply) plus the agreement and privacy urls the login page shows.
 */
public class WechatBean {
    /**
     * openid and unionid are kept as strings exactly as received.
     */
    private String openid;
    private String unionid;
    private String nickname;
    /**
     * An int code as WeChat sends it; 0 when absent.
     */
    private int sex;
    private String province;
    private String city;
    /**
     * headimgurl is a web address to the avatar image, stored as text.
     */
    private String headimgurl;
    /**
     * protocol_url and conceal_url sit beside the profile fields but are separate from the WeChat
     * reply.
     */
    private String protocol_url;
    private String conceal_url;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getProtocol_url() {
        return protocol_url;
    }

    public void setProtocol_url(String protocol_url) {
        this.protocol_url = protocol_url;
    }

    public String getConceal_url() {
        return conceal_url;
    }

    public void setConceal_url(String conceal_url) {
        this.conceal_url = conceal_url;
    }
}
