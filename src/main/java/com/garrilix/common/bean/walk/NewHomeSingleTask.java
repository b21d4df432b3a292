/*
 * Nests three plain holders. The outer object has a type code and a Data wrapper, Data holds a
 * list of entries, and each entry holds a url, icon, title, tag icon and two counters. Getters and
 * setters pass values through unchanged.
 */
package com.garrilix.common.bean.walk;

import java.util.List;

public class NewHomeSingleTask {


    /**
     * Null until setData runs, as is the list inside Data.
     */
    private Data data;
    private int type;

    public Data getData() {
        return data;
    }

    public int getType() {
        return type;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static class Data {
        private List<NewHomeSingleTaskDataBean> list;

        /**
         * Returns the stored list itself, so changes made through it show in this object.
         */
        public List<NewHomeSingleTaskDataBean> getList() {
            return list;
        }

        public void setList(List<NewHomeSingleTaskDataBean> list) {
            this.list = list;
        }

        public static class NewHomeSingleTaskDataBean {

            private String url;
            private String icon;
            private String title;
            private String tag_icon;
            /**
             * Starts at -1, not 0, so an entry whose countdown was never set reads -1 and can be
             * told apart from an explicit 0; remain_num starts at 0.
             */
            private int countdown = -1;
            private int remain_num;

            public int getCountdown() {
                return countdown;
            }

            public String getIcon() {
                return icon;
            }

            public int getRemain_num() {
                return remain_num;
            }

            public String getTag_icon() {
                return tag_icon;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public void setCountdown(int countdown) {
                this.countdown = countdown;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setRemain_num(int remain_num) {
                this.remain_num = remain_num;
            }

            public void setTag_icon(String tag_icon) {
                this.tag_icon = tag_icon;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
