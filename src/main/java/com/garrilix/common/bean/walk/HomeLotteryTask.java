/*
 * Describes one lottery or activity entry as a type plus one DataBean with a url and an image src.
 */
package com.garrilix.common.bean.walk;

/**
 * Lottery/activity entry of the home list; type 3/9/11/16 picks the entry kind.
 */
public class HomeLotteryTask {
    /**
     * 0 when absent, which is none of 3, 9, 11 or 16.
     */
    private int type;
    /**
     * Null when the reply omits it.
     */
    private DataBean data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds a single url and src, not a list as in the banner and image beans.
     */
    public static class DataBean {
        private String url;
        private String src;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getSrc() {
            return src;
        }

        public void setSrc(String src) {
            this.src = src;
        }
    }
}
