/*
 * Mutable holder for one user-info payload. The outer object has a cache flag, a step sum, a type
 * code, a guide flag, a task list and a nested data bean, and that nested bean holds 48 more
 * string, number, flag and list values. Every field, outer and nested, has one getter and one
 * setter that store and return the value with no check, conversion or derived result. Callers
 * therefore fill objects field by field and read them back exactly as set. Lists and nested beans
 * are kept by reference.
 */
package com.garrilix.common.bean.walk;

import java.util.List;

public class NewHomeMainUserInfo {


    /**
     * Explicitly false, the same as the boolean default. Because the accessors are isCache() and
     * setCache(), the JavaBean property name is cache, not isCache.
     */
    private boolean isCache = false;
    /**
     * Null until setData runs, so a caller reading getData() has to allow for null before touching
     * the nested fields.
     */
    private NewHomeMainUserInfoDataBean data;
    /**
     * stepSum and type start at 0 and are ints, so values above 2147483647 cannot be held.
     */
    private int stepSum;
    private int type;
    private boolean isShowGuide;
    /**
     * Null until setTaskBeanList runs. The setter keeps the caller's list and getTaskBeanList
     * returns that same object, so later changes on either side show through this holder.
     */
    private List<MainHeaderTaskBean> taskBeanList;


    public NewHomeMainUserInfoDataBean getData() {
        return data;
    }

    public int getStepSum() {
        return stepSum;
    }

    public List<MainHeaderTaskBean> getTaskBeanList() {
        return taskBeanList;
    }

    public int getType() {
        return type;
    }

    public boolean isCache() {
        return isCache;
    }

    /**
     * Reads the isShowGuide field; as with isCache, the accessors name the property showGuide.
     */
    public boolean isShowGuide() {
        return isShowGuide;
    }

    public void setCache(boolean cache) {
        isCache = cache;
    }

    public void setData(NewHomeMainUserInfoDataBean data) {
        this.data = data;
    }

    public void setShowGuide(boolean showGuide) {
        isShowGuide = showGuide;
    }

    public void setStepSum(int stepSum) {
        this.stepSum = stepSum;
    }

    public void setTaskBeanList(List<MainHeaderTaskBean> taskBeanList) {
        this.taskBeanList = taskBeanList;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Static, so instances are created on their own without an enclosing NewHomeMainUserInfo and
     * are linked in only through setData.
     */
    public static class NewHomeMainUserInfoDataBean {

        private int residuetime;
        private int is_valide;

        private int gold;
        /**
         * money is a double, so decimal amounts are held in binary: 0.1 stored here is close to
         * one tenth, not exactly one tenth.
         */
        private double money;
        /**
         * nickname, like every String and List field below that has no initializer, reads null
         * until its setter runs.
         */
        private String nickname;

        private int channel;

        /**
         * The field is named isOldUser and its accessors are isOldUser() and setOldUser(), which
         * gives the property name oldUser.
         */
        private boolean isOldUser;

        public boolean isOldUser() {
            return isOldUser;
        }

        public void setOldUser(boolean oldUser) {
            isOldUser = oldUser;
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

        public int getIs_valide() {
            return is_valide;
        }

        public void setIs_valide(int is_valide) {
            this.is_valide = is_valide;
        }

        public int getGold() {
            return gold;
        }

        public void setGold(int gold) {
            this.gold = gold;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }



        public int getChannel() {
            return channel;
        }

        public void setChannel(int channel) {
            this.channel = channel;
        }

        /**
         * Fields from here on sit between methods; Java gives a field the same scope and default
         * wherever it is declared in the class body.
         */
        private String plan;
        private boolean sign_tips;
        private String sign_title;
        private String reg_time;
        private String userhead;
        /**
         * yundong_red_time and sqhb_residuetime are ints that start at 0, and their setters take
         * any int value.
         */
        private int yundong_red_time;
        private int sqhb_residuetime;

        private boolean baiyuan_guide;
        private boolean showGuideLmk;

        private boolean sjtx_switch;

        /**
         * Kept by reference: setJump_app_data stores the given list and getJump_app_data returns
         * it, with no copy on either side.
         */
        private List<JumpAppDataBean> jump_app_data;


        public boolean isSjtx_switch() {
            return sjtx_switch;
        }

        public void setSjtx_switch(boolean sjtx_switch) {
            this.sjtx_switch = sjtx_switch;
        }

        public String getPlan() {
            return plan;
        }

        public void setPlan(String plan) {
            this.plan = plan;
        }

        public String getReg_time() {
            return reg_time;
        }

        public void setReg_time(String reg_time) {
            this.reg_time = reg_time;
        }

        public String getUserhead() {
            return userhead;
        }

        public void setUserhead(String userhead) {
            this.userhead = userhead;
        }

        public int getYundong_red_time() {
            return yundong_red_time;
        }

        public void setYundong_red_time(int yundong_red_time) {
            this.yundong_red_time = yundong_red_time;
        }

        public boolean isBaiyuan_guide() {
            return baiyuan_guide;
        }

        public void setBaiyuan_guide(boolean baiyuan_guide) {
            this.baiyuan_guide = baiyuan_guide;
        }

        public int getSqhb_residuetime() {
            return sqhb_residuetime;
        }

        public void setSqhb_residuetime(int sqhb_residuetime) {
            this.sqhb_residuetime = sqhb_residuetime;
        }

        public List<JumpAppDataBean> getJump_app_data() {
            return jump_app_data;
        }

        public void setJump_app_data(List<JumpAppDataBean> jump_app_data) {
            this.jump_app_data = jump_app_data;
        }

        public boolean isSign_tips() {
            return sign_tips;
        }

        public void setSign_tips(boolean sign_tips) {
            this.sign_tips = sign_tips;
        }

        public String getSign_title() {
            return sign_title;
        }

        public void setSign_title(String sign_title) {
            this.sign_title = sign_title;
        }

        /**
         * Reads sign_day_text, which is declared further down; this works because a field is
         * visible throughout its class.
         */
        public String getSign_day_text() {
            return sign_day_text;
        }

        public void setSign_day_text(String sign_day_text) {
            this.sign_day_text = sign_day_text;
        }

        public String getSign_reward_text() {
            return sign_reward_text;
        }

        public void setSign_reward_text(String sign_reward_text) {
            this.sign_reward_text = sign_reward_text;
        }

        public String getSign_hot() {
            return sign_hot;
        }

        public void setSign_hot(String sign_hot) {
            this.sign_hot = sign_hot;
        }

        /**
         * Returns the stored sign_animation list itself, so edits made through the result change
         * this bean.
         */
        public List<String> getSign_animation() {
            return sign_animation;
        }

        public void setSign_animation(List<String> sign_animation) {
            this.sign_animation = sign_animation;
        }

        private String sign_day_text;
        private String sign_reward_text;
        private String sign_hot;
        /**
         * A nested SignInDataHomeBean, held by reference and null until setSign_data runs.
         */
        private SignInDataHomeBean sign_data;

        private String sign_max_reward;
        private List<String> sign_animation;
        private String task_reward_text;

        public String getSign_max_reward() {
            return sign_max_reward;
        }

        public void setSign_max_reward(String sign_max_reward) {
            this.sign_max_reward = sign_max_reward;
        }

        public String getTask_reward_text() {
            return task_reward_text;
        }

        public void setTask_reward_text(String task_reward_text) {
            this.task_reward_text = task_reward_text;
        }


        /**
         * use_app_time holds whole numbers only, while use_app_max_time and use_app_gold keep
         * fractions. Comparing 30 with 30.5 widens the int to 30.0 first.
         */
        private int use_app_time;
        private double use_app_max_time;
        private double use_app_gold;

        public int getUse_app_time() {
            return use_app_time;
        }

        public void setUse_app_time(int use_app_time) {
            this.use_app_time = use_app_time;
        }

        public double getUse_app_max_time() {
            return use_app_max_time;
        }

        public void setUse_app_max_time(double use_app_max_time) {
            this.use_app_max_time = use_app_max_time;
        }

        public double getUse_app_gold() {
            return use_app_gold;
        }

        public void setUse_app_gold(double use_app_gold) {
            this.use_app_gold = use_app_gold;
        }

        public SignInDataHomeBean getSign_data() {
            return sign_data;
        }

        public void setSign_data(SignInDataHomeBean sign_data) {
            this.sign_data = sign_data;
        }

        public boolean isSign_pop_switch() {
            return sign_pop_switch;
        }

        public void setSign_pop_switch(boolean sign_pop_switch) {
            this.sign_pop_switch = sign_pop_switch;
        }

        /**
         * Declared below its own accessors, and starts false like the other booleans.
         */
        private boolean sign_pop_switch;

        private boolean xjhb_record;

        private double xjhb_money;

        /**
         * The explicit 0 is identical to the int default, so it gives no different starting value.
         */
        private int cdljb_cqp_num = 0;
        private String pfhb_icon;

        private boolean first_tx_switch;

        /**
         * rhzq_url starts as an empty string, so getRhzq_url returns non-null until
         * setRhzq_url(null) is called. kf_url has no initializer and starts null.
         */
        private String rhzq_url = "";
        private String kf_url;

        /**
         * Reads cgpfrk_icon, which is declared just below and is null until setCgpfrk_icon runs.
         */
        public String getCgpfrk_icon() {
            return cgpfrk_icon;
        }

        public void setCgpfrk_icon(String cgpfrk_icon) {
            this.cgpfrk_icon = cgpfrk_icon;
        }

        private String cgpfrk_icon;

        /**
         * pfhb_type is an int declared below these accessors, so it starts at 0.
         */
        public int getPfhb_type() {
            return pfhb_type;
        }

        public void setPfhb_type(int pfhb_type) {
            this.pfhb_type = pfhb_type;
        }

        private int pfhb_type;


        public String getKf_url() {
            return kf_url;
        }

        public void setKf_url(String kf_url) {
            this.kf_url = kf_url;
        }

        public String getRhzq_url() {
            return rhzq_url;
        }

        public void setRhzq_url(String rhzq_url) {
            this.rhzq_url = rhzq_url;
        }

        /**
         * Returns 6 for a bean whose value was never set, because of the initializer below.
         * setApp_lunbo_time accepts any int, including 0 or negatives, with no bound check.
         */
        public int getApp_lunbo_time() {
            return app_lunbo_time;
        }

        public void setApp_lunbo_time(int app_lunbo_time) {
            this.app_lunbo_time = app_lunbo_time;
        }

        /**
         * Field initializers run in textual order at construction. In this class only
         * cdljb_cqp_num, rhzq_url and app_lunbo_time have them, and none reads another, so their
         * placement does not change results.
         */
        private int app_lunbo_time = 6;

        public int getCdljb_cqp_num() {
            return cdljb_cqp_num;
        }

        public void setCdljb_cqp_num(int cdljb_cqp_num) {
            this.cdljb_cqp_num = cdljb_cqp_num;
        }

        public String getPfhb_icon() {
            return pfhb_icon;
        }

        public void setPfhb_icon(String pfhb_icon) {
            this.pfhb_icon = pfhb_icon;
        }

        public double getXjhb_money() {
            return xjhb_money;
        }

        public void setXjhb_money(double xjhb_money) {
            this.xjhb_money = xjhb_money;
        }

        public boolean isXjhb_record() {
            return xjhb_record;
        }

        public void setXjhb_record(boolean xjhb_record) {
            this.xjhb_record = xjhb_record;
        }

        /**
         * bind_wx, bind_ali and app_open_screen_switch start false and change only through their
         * setters.
         */
        private boolean bind_wx;
        private boolean bind_ali;
        private boolean app_open_screen_switch;

        public boolean isApp_open_screen_switch() {
            return app_open_screen_switch;
        }

        public void setApp_open_screen_switch(boolean app_open_screen_switch) {
            this.app_open_screen_switch = app_open_screen_switch;
        }

        public boolean isBind_ali() {
            return bind_ali;
        }

        public void setBind_ali(boolean bind_ali) {
            this.bind_ali = bind_ali;
        }

        public boolean isBind_wx() {
            return bind_wx;
        }

        public void setBind_wx(boolean bind_wx) {
            this.bind_wx = bind_wx;
        }

        public boolean isFirst_tx_switch() {
            return first_tx_switch;
        }

        public void setFirst_tx_switch(boolean first_tx_switch) {
            this.first_tx_switch = first_tx_switch;
        }


        /**
         * The four flow values are doubles that start at 0.0. Their setters accept any double,
         * including negative, infinite or NaN values, and no value is checked against another.
         */
        private double flow_kb;
        private double flow_second;
        private double flow_max_gold;
        private double flow_day_max_gold;

        public double getFlow_kb() {
            return flow_kb;
        }

        public void setFlow_kb(double flow_kb) {
            this.flow_kb = flow_kb;
        }

        public double getFlow_second() {
            return flow_second;
        }

        public void setFlow_second(double flow_second) {
            this.flow_second = flow_second;
        }

        public double getFlow_max_gold() {
            return flow_max_gold;
        }

        public void setFlow_max_gold(double flow_max_gold) {
            this.flow_max_gold = flow_max_gold;
        }

        public double getFlow_day_max_gold() {
            return flow_day_max_gold;
        }

        public void setFlow_day_max_gold(double flow_day_max_gold) {
            this.flow_day_max_gold = flow_day_max_gold;
        }


        public boolean isShowGuideLmk() {
            return showGuideLmk;
        }

        public void setShowGuideLmk(boolean showGuideLmk) {
            this.showGuideLmk = showGuideLmk;
        }

        /**
         * Reads baiyuan_is_finish, which is declared right after its setter.
         */
        public boolean isBaiyuan_is_finish() {
            return baiyuan_is_finish;
        }

        public void setBaiyuan_is_finish(boolean baiyuan_is_finish) {
            this.baiyuan_is_finish = baiyuan_is_finish;
        }

        private boolean baiyuan_is_finish;

        /**
         * baiyuan_is_join, like baiyuan_is_finish, starts false and is declared after its
         * accessors; it closes the nested bean's field list.
         */
        public boolean isBaiyuan_is_join() {
            return baiyuan_is_join;
        }

        public void setBaiyuan_is_join(boolean baiyuan_is_join) {
            this.baiyuan_is_join = baiyuan_is_join;
        }

        private boolean baiyuan_is_join;

    }
}
