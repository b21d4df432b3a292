/*
 * Returns the outcome of one answer as a flat set of fields with plain accessors. It reuses
 * LiveBean for the lives, so the same lives shape flows through the page, the user info and this
 * result. No method computes anything: every int reads 0, every boolean false and every object
 * null until set.
 */
package com.garrilix.common.bean.ccy;

/**
 * Result of an answer: right or not, the user's lives, the level and withdraw progress (start/end),
 * the withdraw rule text, whether the challenge is finished and the red packet flags.
 */
public class AnswerResultBean {
    /**
     * A result whose flag was never set reads as a wrong answer. Under the JavaBean naming rule,
     * isRight and setRight expose a property named right, and isFinishCg a property named
     * finishCg.
     */
    private boolean isRight;
    private String withdraw_rule_msg;
    /**
     * Null until set; it holds the lives after the answer.
     */
    private LiveBean user_live;
    /**
     * The start and end pairs are independent ints. Nothing here checks that start is at most end,
     * so a bar from 3 to 5 gets the two numbers exactly as given.
     */
    private int level_rate_start;
    private int level_rate_end;
    private int withdraw_rate_start;
    private int withdraw_rate_end;
    private int level_video_switch;
    /**
     * The first-time flag and the record flag are set independently, so both, one or neither may
     * be true.
     */
    private boolean is_first_get_question_red;
    private boolean question_red_record;
    private boolean finishCg;

    public boolean isRight() {
        return isRight;
    }

    public void setRight(boolean isRight) {
        this.isRight = isRight;
    }

    public String getWithdraw_rule_msg() {
        return withdraw_rule_msg;
    }

    public void setWithdraw_rule_msg(String withdraw_rule_msg) {
        this.withdraw_rule_msg = withdraw_rule_msg;
    }

    public LiveBean getUser_live() {
        return user_live;
    }

    public void setUser_live(LiveBean user_live) {
        this.user_live = user_live;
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

    public boolean isFinishCg() {
        return finishCg;
    }

    public void setFinishCg(boolean finishCg) {
        this.finishCg = finishCg;
    }
}
