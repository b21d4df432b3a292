/*
 * Bundles everything the quiz page needs for one question: a QuestionsBean, an IdiomCGInfoBean, a
 * LiveBean and a UserProfileBean as nested objects, plus flat ints, doubles and flags. Most flat
 * fields share their names with those in AnswerResultBean and AnswerPageBean, so an answer's
 * values can be copied across accessor by accessor. There are plain accessors only, and the nested
 * objects read null until set.
 */
package com.garrilix.common.bean.ccy;

import com.garrilix.common.bean.UserProfileBean;

/**
 * The quiz page with its question: the question, the challenge info, lives, level and withdraw
 * progress, red packet state and the user profile. lives, red packets to remove and the withdraw
 * limit are replaced on the device after each answer.
 */
public class QuestionIdiomBean {
    /**
     * Null until set; the board's idioms and keys are reached through it, so check it before
     * drawing.
     */
    private QuestionsBean questions;
    private IdiomCGInfoBean cgInfo;
    private LiveBean live;
    /**
     * The four rate ints use the same names as in AnswerResultBean, so start and end values move
     * across with matching accessors.
     */
    private int level_rate_start;
    private int level_rate_end;
    private int withdraw_rate_start;
    private int withdraw_rate_end;
    private int level_video_switch;
    /**
     * remove_red_num matches AnswerPageBean, but the limit is withdrawal_limit here and
     * withdrawalLimit there, so copying takes getWithdrawalLimit into setWithdrawal_limit.
     */
    private int remove_red_num;
    private double withdrawal_limit;
    /**
     * Two independent red packet flags, both false until set.
     */
    private boolean is_first_get_question_red;
    private boolean question_red_record;
    private int user_flow_Nums;
    /**
     * The rule count is a whole int while the rule money is a double, so an amount such as 0.3
     * keeps its fraction.
     */
    private int withdraw_rule_num;
    private double withdraw_rule_money;
    private String ti_li_url;
    /**
     * Null until set, so check it before reading close_red_num.
     */
    private UserProfileBean user_profile;

    public QuestionsBean getQuestions() {
        return questions;
    }

    public void setQuestions(QuestionsBean questions) {
        this.questions = questions;
    }

    public IdiomCGInfoBean getCgInfo() {
        return cgInfo;
    }

    public void setCgInfo(IdiomCGInfoBean cgInfo) {
        this.cgInfo = cgInfo;
    }

    public LiveBean getLive() {
        return live;
    }

    public void setLive(LiveBean live) {
        this.live = live;
    }

    public int getLevel_rate_start() {
        return level_rate_start;
    }

    public void setLevel_rate_start(int level_rate_start) {
        this.level_rate_start = level_rate_start;
    }

    public int getLevel_rate_end() {
        return level_rate_end;
    }

    public void setLevel_rate_end(int level_rate_end) {
        this.level_rate_end = level_rate_end;
    }

    public int getWithdraw_rate_start() {
        return withdraw_rate_start;
    }

    public void setWithdraw_rate_start(int withdraw_rate_start) {
        this.withdraw_rate_start = withdraw_rate_start;
    }

    public int getWithdraw_rate_end() {
        return withdraw_rate_end;
    }

    public void setWithdraw_rate_end(int withdraw_rate_end) {
        this.withdraw_rate_end = withdraw_rate_end;
    }

    public int getLevel_video_switch() {
        return level_video_switch;
    }

    public void setLevel_video_switch(int level_video_switch) {
        this.level_video_switch = level_video_switch;
    }

    public int getRemove_red_num() {
        return remove_red_num;
    }

    public void setRemove_red_num(int remove_red_num) {
        this.remove_red_num = remove_red_num;
    }

    public double getWithdrawal_limit() {
        return withdrawal_limit;
    }

    public void setWithdrawal_limit(double withdrawal_limit) {
        this.withdrawal_limit = withdrawal_limit;
    }

    public boolean isIs_first_get_question_red() {
        return is_first_get_question_red;
    }

    public void setIs_first_get_question_red(boolean is_first_get_question_red) {
        this.is_first_get_question_red = is_first_get_question_red;
    }

    public boolean isQuestion_red_record() {
        return question_red_record;
    }

    public void setQuestion_red_record(boolean question_red_record) {
        this.question_red_record = question_red_record;
    }

    public int getUser_flow_Nums() {
        return user_flow_Nums;
    }

    public void setUser_flow_Nums(int user_flow_Nums) {
        this.user_flow_Nums = user_flow_Nums;
    }

    public int getWithdraw_rule_num() {
        return withdraw_rule_num;
    }

    public void setWithdraw_rule_num(int withdraw_rule_num) {
        this.withdraw_rule_num = withdraw_rule_num;
    }

    public double getWithdraw_rule_money() {
        return withdraw_rule_money;
    }

    public void setWithdraw_rule_money(double withdraw_rule_money) {
        this.withdraw_rule_money = withdraw_rule_money;
    }

    public String getTi_li_url() {
        return ti_li_url;
    }

    public void setTi_li_url(String ti_li_url) {
        this.ti_li_url = ti_li_url;
    }

    public UserProfileBean getUser_profile() {
        return user_profile;
    }

    public void setUser_profile(UserProfileBean user_profile) {
        this.user_profile = user_profile;
    }
}
