/*
 * Wraps a single LiveBean; getLive returns null until setLive is called, so check it before
 * reading lives.
 */
package com.garrilix.common.bean.ccy;

/**
 * The quiz user's state; live holds the current lives.
 */
public class AnswerUserInfoBean {
    private LiveBean live;

    public LiveBean getLive() {
        return live;
    }

    public void setLive(LiveBean live) {
        this.live = live;
    }
}
