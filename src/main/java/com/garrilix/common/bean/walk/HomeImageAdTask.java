/*
 * Nests the ad grid as data, then list, then ListBean items. Unlike the other home beans, ListBean
 * uses public fields with no accessors, so code reads item.url and item.src directly.
 */
package com.garrilix.common.bean.walk;

import java.util.List;

/**
 * Grid of image ads in the "me" list.
 */
public class HomeImageAdTask {
    /**
     * Null when the reply omits the grid.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null when absent; the setter stores the given list reference.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One image ad; its adapter reads it.
         */
        public static class ListBean {
            /** Where a tap leads: an app action link or a web address. */
            public String url;
            /** The image shown. */
            public String src;
        }
    }
}
