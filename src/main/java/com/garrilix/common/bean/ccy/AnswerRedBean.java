/*
 * Holds two ints with plain accessors; both read 0 until set, so a packet whose status was never
 * set is not 1 and reads as not openable.
 */
package com.garrilix.common.bean.ccy;

/**
 * One red packet to pick after a level: its index and whether it can still be opened (status 1).
 */
public class AnswerRedBean {
    private int index;
    private int status;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
