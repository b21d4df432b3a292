/*
 * Holds one page of gold records. CountInfoBean fields have getters only, so callers can read a
 * record but not change it.
 */
package com.garrilix.common.bean.walk;

import java.util.List;

/**
 * Gold income records page (server "list").
 */
public class CountInfoBeanList {
    /**
     * Null when the reply omits it.
     */
    private List<CountInfoBean> list;

    public List<CountInfoBean> getList() {
        return list;
    }

    public void setList(List<CountInfoBean> list) {
        this.list = list;
    }

    /**
     * One income record.
     */
    public static class CountInfoBean {
        /** What the gold was for, e.g. a task's name. */
        private String title;
        /** Gold gained (negative when spent). */
        private int gold;
        /** When, as the server formats it. */
        private String time;

        public String getTitle() {
            return title;
        }

        /**
         * An int, so a spent amount arrives as a negative number, for example -50.
         */
        public int getGold() {
            return gold;
        }

        public String getTime() {
            return time;
        }
    }
}
