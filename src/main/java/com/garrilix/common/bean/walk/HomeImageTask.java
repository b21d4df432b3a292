/*
 * Describes a row of images as position plus data, with data holding list and each ListBean
 * holding url and src. The item shape matches the one in HomeImageAdTask, but this one uses
 * private fields with getters and setters.
 */
package com.garrilix.common.bean.walk;

import java.util.List;

/**
 * Row of images in the home/"me" list; position 1 marks the "me" page variant (single image).
 */
public class HomeImageTask {
    /**
     * An int that is 0 when absent, so only an explicit 1 marks the "me" variant.
     */
    private int position;
    /**
     * Null when the reply omits it.
     */
    private DataBean data;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds the image list, which is null when absent.
     */
    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One image: src is the picture and url is where a tap leads.
         */
        public static class ListBean {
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
}
