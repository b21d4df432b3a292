/*
 * Carries the start-up configuration as plain fields, with the nested blocks held in AdCddnList
 * and UserDataBean; nothing is computed. Each getter returns its field as stored and each setter
 * replaces it, and maps, lists and nested blocks are kept by reference. So a caller that edits
 * what a getter returned edits the config itself. The field names are the keys the values are read
 * under. References left unset read as null, ints as 0 and booleans as false. rich_man_url has no
 * accessor and is read as a public field.
 */
package com.garrilix.common.bean;

import com.garrilix.common.bean.walk.TabBean;
import java.util.List;
import java.util.Map;

/**
 * The app configuration the server sends at start (saved as JSON under KEY_APP_CONFIG_INFO). The
 * keyboard-mash keys (poiuythm, zxcvbgrew, mnbvhuiop, nhtyujm) are the server's and are kept
 * verbatim. appAdSwitchMap and newConfig are filled on the device.
 */
public class AppConfigBean {
    /**
     * Nothing in this class checks or changes the text of poiuythm, zxcvbgrew and mnbvhuiop; all
     * three are null when absent. nhtyujm, a boolean, is false when absent.
     */
    private String poiuythm;
    private String zxcvbgrew;
    private String mnbvhuiop;
    private boolean nhtyujm;
    private String yiDunOneClickBusinessId;
    private String splashScreenPicUrl;
    /**
     * adSwitch, adHeGui and toolSwitch are ints, so they read 0 when the config leaves them out,
     * and callers compare numbers rather than true and false.
     */
    private int adSwitch;
    private int adHeGui;
    private int toolSwitch;
    /**
     * Both maps have boxed Integer values: for a key not present, get returns null, and assigning
     * that to an int throws a NullPointerException, so callers need a null check or getOrDefault.
     * The map itself is null when the config carries no such block.
     */
    private Map<String, Integer> ad_switch_list;
    private Map<String, Integer> appAdSwitchMap;
    /**
     * newConfig starts false on a new object; reading true means setNewConfig(true) ran or the
     * stored data carried true.
     */
    private boolean newConfig;
    private boolean zfbcxjdj_switch;
    private boolean useTestAd;
    /**
     * Two getters read this field, isApp_open_screen_switch and isAppOpenScreenSwitch, so a change
     * through setApp_open_screen_switch shows through both.
     */
    private boolean app_open_screen_switch;
    private boolean storeKpSwitch;
    private boolean ssp_is_view;
    private boolean useRewardSdkCache;
    private int rewardGoldAdSwitch;
    /** TuiA ad switch: 0 keeps TuiAAdView from fetching ads. */
    private int ta_sdk_switch;
    /**
     * rta_money is a float, so an amount like 0.1 is held as the nearest float, about 0.100000001,
     * and needs rounding before display.
     */
    private float rta_money;
    private boolean rta_is_tx;
    private boolean zfb_rta_switch;
    /**
     * is_rta_target is public as well as having accessors, so code may write the field directly,
     * bypassing setIs_rta_target; both paths change the same value.
     */
    public boolean is_rta_target;
    /** Address of the rich-man game page (RichManFragment). */
    public String rich_man_url;
    private boolean is_show_zfb_sign_in;
    private int nuser_double_red_packet;
    /**
     * is_view_nuser_red is text, not a number or boolean, so a test on it compares strings and
     * must allow for null.
     */
    private String is_view_nuser_red;
    private int show_sign_reward;
    /** 1: a splash ad follows the closed gold red packet / new-user red packet of the home guide. */
    private int show_splash_close_gold;
    private int show_splash_close_nuser;
    private int xxlWrongClickSwitch;
    /**
     * tab_list is handed out and stored by reference. It is null when absent, so callers that
     * iterate it need a null check, and an empty list is a separate case from null.
     */
    private List<TabBean> tab_list;
    private int red_need_news_num;
    /**
     * liuliang_group_key and liuliang_group_value are held separately, and nothing here keeps them
     * in step, so either can be set without the other.
     */
    private String liuliang_group_key;
    private String liuliang_group_value;
    /**
     * is_guide is also text, so it is compared as a string, not as a flag.
     */
    private String is_guide;
    private int redSwitch;
    private boolean cd_reward_ad;
    /**
     * wx_smallest_money and withdraw_gold are text. Any arithmetic on them needs a parse that
     * copes with null and with text that is not a number.
     */
    private String wx_smallest_money;
    private int shop_switch;
    private String withdraw_gold;
    private boolean jump_zfb_login;
    private boolean jump_wx_login;
    /**
     * The field name is the key, so renaming ctivity_rules_link, as with any field here, would
     * stop its value from being read.
     */
    private String ctivity_rules_link;
    /**
     * newer_result_splash_ad_switch is a String, unlike the int show_splash_* fields around it, so
     * it is tested by text.
     */
    private String newer_result_splash_ad_switch;
    /**
     * protocol_url and conceal_url have getters only, so once the object is filled no code outside
     * this class can change them.
     */
    private String protocol_url;
    private String conceal_url;
    private int show_splash_gold_result;
    private int auto_jump_time;
    /**
     * ad_cddn_list, aid_list and userData are nested blocks held by reference. Each is null when
     * absent, so a chain such as getUserData().getUid() throws unless the block is checked first.
     */
    private AdCddnList ad_cddn_list;
    /** The ad slot ids, kept by AbTestUtil as an AdIdConfigBean. */
    private AdIdConfigBean.AidList aid_list;
    private UserDataBean userData;

    public String getPoiuythm() {
        return poiuythm;
    }

    public void setPoiuythm(String poiuythm) {
        this.poiuythm = poiuythm;
    }

    public String getZxcvbgrew() {
        return zxcvbgrew;
    }

    public void setZxcvbgrew(String zxcvbgrew) {
        this.zxcvbgrew = zxcvbgrew;
    }

    public String getMnbvhuiop() {
        return mnbvhuiop;
    }

    public void setMnbvhuiop(String mnbvhuiop) {
        this.mnbvhuiop = mnbvhuiop;
    }

    public boolean isNhtyujm() {
        return nhtyujm;
    }

    public void setNhtyujm(boolean nhtyujm) {
        this.nhtyujm = nhtyujm;
    }

    public String getYiDunOneClickBusinessId() {
        return yiDunOneClickBusinessId;
    }

    public void setYiDunOneClickBusinessId(String yiDunOneClickBusinessId) {
        this.yiDunOneClickBusinessId = yiDunOneClickBusinessId;
    }

    public String getSplashScreenPicUrl() {
        return splashScreenPicUrl;
    }

    public void setSplashScreenPicUrl(String splashScreenPicUrl) {
        this.splashScreenPicUrl = splashScreenPicUrl;
    }

    public int getAdSwitch() {
        return adSwitch;
    }

    public void setAdSwitch(int adSwitch) {
        this.adSwitch = adSwitch;
    }

    public int getAdHeGui() {
        return adHeGui;
    }

    public void setAdHeGui(int adHeGui) {
        this.adHeGui = adHeGui;
    }

    public int getToolSwitch() {
        return toolSwitch;
    }

    public void setToolSwitch(int toolSwitch) {
        this.toolSwitch = toolSwitch;
    }

    /**
     * Returns the stored map itself, not a copy, so a put on the result changes this config.
     */
    public Map<String, Integer> getAd_switch_list() {
        return ad_switch_list;
    }

    public void setAd_switch_list(Map<String, Integer> ad_switch_list) {
        this.ad_switch_list = ad_switch_list;
    }

    public Map<String, Integer> getAppAdSwitchMap() {
        return appAdSwitchMap;
    }

    /**
     * Keeps the caller's map by reference, so later changes to that map are seen here.
     */
    public void setAppAdSwitchMap(Map<String, Integer> appAdSwitchMap) {
        this.appAdSwitchMap = appAdSwitchMap;
    }

    public boolean isNewConfig() {
        return newConfig;
    }

    public void setNewConfig(boolean newConfig) {
        this.newConfig = newConfig;
    }

    public boolean isZfbcxjdj_switch() {
        return zfbcxjdj_switch;
    }

    public void setZfbcxjdj_switch(boolean zfbcxjdj_switch) {
        this.zfbcxjdj_switch = zfbcxjdj_switch;
    }

    public boolean isUseTestAd() {
        return useTestAd;
    }

    public void setUseTestAd(boolean useTestAd) {
        this.useTestAd = useTestAd;
    }

    public boolean isApp_open_screen_switch() {
        return app_open_screen_switch;
    }

    public void setApp_open_screen_switch(boolean app_open_screen_switch) {
        this.app_open_screen_switch = app_open_screen_switch;
    }

    public boolean isStoreKpSwitch() {
        return storeKpSwitch;
    }

    public void setStoreKpSwitch(boolean storeKpSwitch) {
        this.storeKpSwitch = storeKpSwitch;
    }

    public boolean isSsp_is_view() {
        return ssp_is_view;
    }

    public void setSsp_is_view(boolean ssp_is_view) {
        this.ssp_is_view = ssp_is_view;
    }

    public boolean isUseRewardSdkCache() {
        return useRewardSdkCache;
    }

    public void setUseRewardSdkCache(boolean useRewardSdkCache) {
        this.useRewardSdkCache = useRewardSdkCache;
    }

    public int getRewardGoldAdSwitch() {
        return rewardGoldAdSwitch;
    }

    public void setRewardGoldAdSwitch(int rewardGoldAdSwitch) {
        this.rewardGoldAdSwitch = rewardGoldAdSwitch;
    }

    /**
     * There is no setter for ta_sdk_switch, so outside this class only reflective filling writes
     * it. The getter's name differs from the field's, but the key read is still ta_sdk_switch, and
     * an absent key leaves 0.
     */
    public int getTaSdkSwitch() {
        return ta_sdk_switch;
    }

    public float getRta_money() {
        return rta_money;
    }

    public void setRta_money(float rta_money) {
        this.rta_money = rta_money;
    }

    public boolean isRta_is_tx() {
        return rta_is_tx;
    }

    public void setRta_is_tx(boolean rta_is_tx) {
        this.rta_is_tx = rta_is_tx;
    }

    public boolean isZfb_rta_switch() {
        return zfb_rta_switch;
    }

    public void setZfb_rta_switch(boolean zfb_rta_switch) {
        this.zfb_rta_switch = zfb_rta_switch;
    }

    public boolean isIs_rta_target() {
        return is_rta_target;
    }

    public void setIs_rta_target(boolean is_rta_target) {
        this.is_rta_target = is_rta_target;
    }

    public boolean isIs_show_zfb_sign_in() {
        return is_show_zfb_sign_in;
    }

    public void setIs_show_zfb_sign_in(boolean is_show_zfb_sign_in) {
        this.is_show_zfb_sign_in = is_show_zfb_sign_in;
    }

    public int getNuser_double_red_packet() {
        return nuser_double_red_packet;
    }

    public void setNuser_double_red_packet(int nuser_double_red_packet) {
        this.nuser_double_red_packet = nuser_double_red_packet;
    }

    public String getIs_view_nuser_red() {
        return is_view_nuser_red;
    }

    public void setIs_view_nuser_red(String is_view_nuser_red) {
        this.is_view_nuser_red = is_view_nuser_red;
    }

    public int getShow_sign_reward() {
        return show_sign_reward;
    }

    public void setShow_sign_reward(int show_sign_reward) {
        this.show_sign_reward = show_sign_reward;
    }

    public int getShow_splash_close_gold() {
        return show_splash_close_gold;
    }

    public void setShow_splash_close_gold(int show_splash_close_gold) {
        this.show_splash_close_gold = show_splash_close_gold;
    }

    public int getShow_splash_close_nuser() {
        return show_splash_close_nuser;
    }

    public void setShow_splash_close_nuser(int show_splash_close_nuser) {
        this.show_splash_close_nuser = show_splash_close_nuser;
    }

    public int getXxlWrongClickSwitch() {
        return xxlWrongClickSwitch;
    }

    public void setXxlWrongClickSwitch(int xxlWrongClickSwitch) {
        this.xxlWrongClickSwitch = xxlWrongClickSwitch;
    }

    public List<TabBean> getTab_list() {
        return tab_list;
    }

    public void setTab_list(List<TabBean> tab_list) {
        this.tab_list = tab_list;
    }

    public int getRed_need_news_num() {
        return red_need_news_num;
    }

    public void setRed_need_news_num(int red_need_news_num) {
        this.red_need_news_num = red_need_news_num;
    }

    public String getLiuliang_group_key() {
        return liuliang_group_key;
    }

    public void setLiuliang_group_key(String liuliang_group_key) {
        this.liuliang_group_key = liuliang_group_key;
    }

    public String getLiuliang_group_value() {
        return liuliang_group_value;
    }

    public void setLiuliang_group_value(String liuliang_group_value) {
        this.liuliang_group_value = liuliang_group_value;
    }

    public String getIs_guide() {
        return is_guide;
    }

    public void setIs_guide(String is_guide) {
        this.is_guide = is_guide;
    }

    public int getRedSwitch() {
        return redSwitch;
    }

    public void setRedSwitch(int redSwitch) {
        this.redSwitch = redSwitch;
    }

    public boolean isCd_reward_ad() {
        return cd_reward_ad;
    }

    public void setCd_reward_ad(boolean cd_reward_ad) {
        this.cd_reward_ad = cd_reward_ad;
    }

    public String getWx_smallest_money() {
        return wx_smallest_money;
    }

    public void setWx_smallest_money(String wx_smallest_money) {
        this.wx_smallest_money = wx_smallest_money;
    }

    public int getShop_switch() {
        return shop_switch;
    }

    public void setShop_switch(int shop_switch) {
        this.shop_switch = shop_switch;
    }

    public String getWithdraw_gold() {
        return withdraw_gold;
    }

    public void setWithdraw_gold(String withdraw_gold) {
        this.withdraw_gold = withdraw_gold;
    }

    public boolean isJump_zfb_login() {
        return jump_zfb_login;
    }

    public void setJump_zfb_login(boolean jump_zfb_login) {
        this.jump_zfb_login = jump_zfb_login;
    }

    /** The user agreement's address; the login pages fall back to their own when it is empty. */
    public String getProtocol_url() {
        return protocol_url;
    }

    /** The privacy policy's address; the login pages fall back to their own when it is empty. */
    public String getConceal_url() {
        return conceal_url;
    }

    public boolean isJump_wx_login() {
        return jump_wx_login;
    }

    public void setJump_wx_login(boolean jump_wx_login) {
        this.jump_wx_login = jump_wx_login;
    }

    public String getCtivity_rules_link() {
        return ctivity_rules_link;
    }

    public void setCtivity_rules_link(String ctivity_rules_link) {
        this.ctivity_rules_link = ctivity_rules_link;
    }

    public String getNewer_result_splash_ad_switch() {
        return newer_result_splash_ad_switch;
    }

    public void setNewer_result_splash_ad_switch(String newer_result_splash_ad_switch) {
        this.newer_result_splash_ad_switch = newer_result_splash_ad_switch;
    }

    public int getShow_splash_gold_result() {
        return show_splash_gold_result;
    }

    public void setShow_splash_gold_result(int show_splash_gold_result) {
        this.show_splash_gold_result = show_splash_gold_result;
    }

    public int getAuto_jump_time() {
        return auto_jump_time;
    }

    public void setAuto_jump_time(int auto_jump_time) {
        this.auto_jump_time = auto_jump_time;
    }

    /**
     * No setter sits beside getAid_list, so aid_list is written only when the object is filled
     * reflectively.
     */
    public AdIdConfigBean.AidList getAid_list() {
        return aid_list;
    }

    public AdCddnList getAd_cddn_list() {
        return ad_cddn_list;
    }

    public void setAd_cddn_list(AdCddnList ad_cddn_list) {
        this.ad_cddn_list = ad_cddn_list;
    }

    /**
     * Returns the nested block itself, so setters called on it change this config's user data.
     */
    public UserDataBean getUserData() {
        return userData;
    }

    public void setUserData(UserDataBean userData) {
        this.userData = userData;
    }

    /** The open-screen (splash) switch under the name the splash screen reads it by. */
    public boolean isAppOpenScreenSwitch() {
        return app_open_screen_switch;
    }

    /**
     * Per-place ad switches of the task centre ("cddn") screens.
     */
    public static class AdCddnList {
        /**
         * All switches in this block are ints that read 0 when the block omits them. The codes
         * noted on the fields below start at 1, so 0 matches none of them.
         */
        private int cddn_ad_jbjljgtcfb;
        private int cddn_ad_cxshbyymfhsy;
        private int cddn_ad_gbqdtc;
        private int cddn_ad_qdlxjtc;
        private int gbfbhb_cqp_switch;
        private int wc7tqdtx_cqp_switch;

        /**
         * cddn_ad_jbjljgtcfb and cddn_ad_jbjljgtc differ only by the fb suffix; they are separate
         * fields read under separate keys.
         */
        public int getCddn_ad_jbjljgtcfb() {
            return cddn_ad_jbjljgtcfb;
        }

        /** Ad after the nine-grid gold popup closes without doubling (1 reward, 2 full screen, 3 interstitial). */
        private int cddn_ad_jbjljgtc;

        /**
         * cddn_ad_jbjljgtc and cddn_ad_ccxjdjymfhcdy have getters but no setters, so only
         * reflective filling sets them; declaring them among the methods changes nothing about
         * that.
         */
        public int getCddn_ad_jbjljgtc() {
            return cddn_ad_jbjljgtc;
        }

        /** Home refresh when the nine-grid lottery page closes: 1 first close only, 2 every close. */
        private int cddn_ad_ccxjdjymfhcdy;

        /**
         * An absent key leaves 0 here, which is neither the 1 nor the 2 noted above.
         */
        public int getCddn_ad_ccxjdjymfhcdy() {
            return cddn_ad_ccxjdjymfhcdy;
        }

        public void setCddn_ad_jbjljgtcfb(int cddn_ad_jbjljgtcfb) {
            this.cddn_ad_jbjljgtcfb = cddn_ad_jbjljgtcfb;
        }

        public int getCddn_ad_cxshbyymfhsy() {
            return cddn_ad_cxshbyymfhsy;
        }

        public void setCddn_ad_cxshbyymfhsy(int cddn_ad_cxshbyymfhsy) {
            this.cddn_ad_cxshbyymfhsy = cddn_ad_cxshbyymfhsy;
        }

        public int getCddn_ad_gbqdtc() {
            return cddn_ad_gbqdtc;
        }

        public void setCddn_ad_gbqdtc(int cddn_ad_gbqdtc) {
            this.cddn_ad_gbqdtc = cddn_ad_gbqdtc;
        }

        public int getCddn_ad_qdlxjtc() {
            return cddn_ad_qdlxjtc;
        }

        public void setCddn_ad_qdlxjtc(int cddn_ad_qdlxjtc) {
            this.cddn_ad_qdlxjtc = cddn_ad_qdlxjtc;
        }

        public int getGbfbhb_cqp_switch() {
            return gbfbhb_cqp_switch;
        }

        public void setGbfbhb_cqp_switch(int gbfbhb_cqp_switch) {
            this.gbfbhb_cqp_switch = gbfbhb_cqp_switch;
        }

        public int getWc7tqdtx_cqp_switch() {
            return wc7tqdtx_cqp_switch;
        }

        public void setWc7tqdtx_cqp_switch(int wc7tqdtx_cqp_switch) {
            this.wc7tqdtx_cqp_switch = wc7tqdtx_cqp_switch;
        }
    }

    /**
     * The user block of the config: ids, profile, gold and the new-user red packet settings.
     */
    public static class UserDataBean {
        /**
         * uid and wxOpenId are null when the block omits them; nothing here checks that they are
         * present or non-empty.
         */
        private String uid;
        private String wxOpenId;
        private String uname;
        private String pic;
        /**
         * gold and money are held as text, so a caller adding to them parses first and must handle
         * null and non-numeric text.
         */
        private String gold;
        private String money;
        /**
         * isNew is an int but isOld is a boolean, so the new-user test compares a number while the
         * old-user test reads a flag directly.
         */
        private int isNew;
        private boolean isOld;
        private boolean bind_wx;
        private int bmCgStatus;
        private String app_beian;
        private String login_btn_jb;
        private String new_money_text;
        private String nuser_red_desc_text;
        private String nuser_red_jb;
        /**
         * nuser_red_money alone starts as an empty string, so it is non-null until a null is
         * stored in it; the String fields around it start null.
         */
        private String nuser_red_money = "";
        private int nuser_red_time;
        private int nuserRedSwitch;
        /**
         * nuser_ad_switch reads false when absent, the same as an explicit false, so the two cases
         * cannot be told apart here.
         */
        private boolean nuser_ad_switch;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getWxOpenId() {
            return wxOpenId;
        }

        public void setWxOpenId(String wxOpenId) {
            this.wxOpenId = wxOpenId;
        }

        public String getUname() {
            return uname;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getGold() {
            return gold;
        }

        public void setGold(String gold) {
            this.gold = gold;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public int getIsNew() {
            return isNew;
        }

        public void setIsNew(int isNew) {
            this.isNew = isNew;
        }

        /**
         * The accessors drop the field's is prefix, as JavaBean naming does for booleans, so the
         * property is named old while the key stays isOld.
         */
        public boolean isOld() {
            return isOld;
        }

        public void setOld(boolean isOld) {
            this.isOld = isOld;
        }

        public boolean isBind_wx() {
            return bind_wx;
        }

        public void setBind_wx(boolean bind_wx) {
            this.bind_wx = bind_wx;
        }

        public int getBmCgStatus() {
            return bmCgStatus;
        }

        public void setBmCgStatus(int bmCgStatus) {
            this.bmCgStatus = bmCgStatus;
        }

        public String getApp_beian() {
            return app_beian;
        }

        public void setApp_beian(String app_beian) {
            this.app_beian = app_beian;
        }

        public String getLogin_btn_jb() {
            return login_btn_jb;
        }

        public void setLogin_btn_jb(String login_btn_jb) {
            this.login_btn_jb = login_btn_jb;
        }

        public String getNew_money_text() {
            return new_money_text;
        }

        public void setNew_money_text(String new_money_text) {
            this.new_money_text = new_money_text;
        }

        public String getNuser_red_desc_text() {
            return nuser_red_desc_text;
        }

        public void setNuser_red_desc_text(String nuser_red_desc_text) {
            this.nuser_red_desc_text = nuser_red_desc_text;
        }

        public String getNuser_red_jb() {
            return nuser_red_jb;
        }

        public void setNuser_red_jb(String nuser_red_jb) {
            this.nuser_red_jb = nuser_red_jb;
        }

        public String getNuser_red_money() {
            return nuser_red_money;
        }

        public void setNuser_red_money(String nuser_red_money) {
            this.nuser_red_money = nuser_red_money;
        }

        public int getNuser_red_time() {
            return nuser_red_time;
        }

        public void setNuser_red_time(int nuser_red_time) {
            this.nuser_red_time = nuser_red_time;
        }

        public int getNuserRedSwitch() {
            return nuserRedSwitch;
        }

        public void setNuserRedSwitch(int nuserRedSwitch) {
            this.nuserRedSwitch = nuserRedSwitch;
        }

        /** Whether the new-user red packet is given through a reward video. */
        public boolean getNuser_ad_switch() {
            return nuser_ad_switch;
        }

        public void setNuser_ad_switch(boolean nuser_ad_switch) {
            this.nuser_ad_switch = nuser_ad_switch;
        }
    }
}
