/*
 * Holds the company text row: data wraps a single string, and both data and text stay null until
 * set, so readers check each level.
 */
package com.garrilix.common.bean.walk;

/**
 * Company line at the bottom of the "me" list.
 */
public class HomeMeCompany {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String text;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
