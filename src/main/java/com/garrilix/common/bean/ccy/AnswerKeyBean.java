/*
 * Models one answer key as a plain mutable object: a character, the grid id it was placed in, and
 * five display flags. No method here ties the fields together, so whatever code moves a key must
 * update id and the flags itself.
 */
package com.garrilix.common.bean.ccy;

/**
 * One answer key under the idiom board: its character (answer_str) and, once placed, the id of the
 * grid it fills. hide/keyEnable/complete follow the board; autoClick marks the key the guide taps
 * and showGuide the key the guide points at.
 */
public class AnswerKeyBean {
    /**
     * -1 means the key sits in no grid yet; grid ids run from 0 to 80, so -1 cannot clash with a
     * real cell.
     */
    private int id = -1;
    /**
     * Starts as an empty string, not null, so a key made with the no-argument constructor has no
     * character but string calls on it do not meet null.
     */
    private String answer_str = "";
    private boolean isHide;
    /**
     * Public and true by default, so a new key can be tapped; it can be written directly as well
     * as through setKeyEnable.
     */
    public boolean keyEnable = true;
    private boolean isComplete;
    /**
     * autoClick and showGuide are independent flags, so the key the guide taps and the key it
     * points at are set separately.
     */
    private boolean autoClick;
    private boolean showGuide;

    public AnswerKeyBean() {
    }

    public AnswerKeyBean(String answer_str) {
        this.answer_str = answer_str;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAnswer_str() {
        return answer_str;
    }

    public void setAnswer_str(String answer_str) {
        this.answer_str = answer_str;
    }

    public boolean isHide() {
        return isHide;
    }

    public void setHide(boolean isHide) {
        this.isHide = isHide;
    }

    public boolean isKeyEnable() {
        return keyEnable;
    }

    public void setKeyEnable(boolean keyEnable) {
        this.keyEnable = keyEnable;
    }

    public boolean isComplete() {
        return isComplete;
    }

    public void setComplete(boolean isComplete) {
        this.isComplete = isComplete;
    }

    public boolean isAutoClick() {
        return autoClick;
    }

    public void setAutoClick(boolean autoClick) {
        this.autoClick = autoClick;
    }

    public boolean isShowGuide() {
        return showGuide;
    }

    public void setShowGuide(boolean showGuide) {
        this.showGuide = showGuide;
    }
}
