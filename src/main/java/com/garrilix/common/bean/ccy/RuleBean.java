/*
 * Holds a title and a body text, both null until set, so a dialog must check each before showing
 * it.
 */
package com.garrilix.common.bean.ccy;

/**
 * A titled text shown in a rule/failure dialog.
 */
public class RuleBean {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
