/*
 * Wraps one page of withdraw records in a single list field that stays null until setList is
 * called. Each WithdrawInfo exposes public fields that are read directly.
 */
package com.garrilix.common.bean.walk;

import java.util.List;

/**
 * Withdraw records page (server "list").
 */
public class WithdrawBeanList {
    private List<WithdrawInfo> list;

    public List<WithdrawInfo> getList() {
        return list;
    }

    public void setList(List<WithdrawInfo> list) {
        this.list = list;
    }

    /**
     * One withdraw record; the records adapter reads it.
     */
    public static class WithdrawInfo {
        /** Amount in yuan, as the server sent it. */
        public String money;
        /** Which flow the withdrawal came from. */
        public String type;
        /** The account it was paid to (wx, zfb, ...). */
        public String pay_type;
        /** Day of the withdrawal (yyyy-MM-dd). */
        public String date;
        /**
         * The only numeric field; it stays 0 unless it is set.
         */
        public int id;
    }
}
