/*
 * Holds the two-image row as data, then list, then entries with an icon and a url each. Nothing
 * here limits the list to two entries, so that size is up to the sender, and any level may be
 * null.
 */
package com.garrilix.common.bean.walk;

import java.util.List;

/**
 * Two-image row of the new home list.
 */
public class NewHomeDoubleTask {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private List<NewHomeDoubleTaskDataBean> list;

        public List<NewHomeDoubleTaskDataBean> getList() {
            return list;
        }

        public void setList(List<NewHomeDoubleTaskDataBean> list) {
            this.list = list;
        }

        /**
         * Entries are plain pairs of strings, both null until set.
         */
        public static class NewHomeDoubleTaskDataBean {
            private String icon;
            private String url;

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
