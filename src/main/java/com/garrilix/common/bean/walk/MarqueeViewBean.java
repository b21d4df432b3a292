/*
 * Holds a single string that stays null until set; nothing here parses or checks its HTML.
 */
package com.garrilix.common.bean.walk;

/**
 * One line of the "me" page marquee; its adapter reads it.
 */
public class MarqueeViewBean {
    /** The line shown, HTML-formatted (e.g. a highlighted amount). */
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
