/*
 * Nests the banners in three levels: data, then list, then each ListBean with photo and url. Any
 * level can be null, so reading a banner means checking data, list and the item in that order.
 */
package com.garrilix.common.bean.walk;

import java.util.List;

/**
 * Banner row of the home/"me" list.
 */
public class HomeBannerInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds the banner list.
     */
    public static class DataBean {
        /**
         * Null when absent; it holds the list reference as given.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One banner with its image and tap target.
         */
        public static class ListBean {
            /**
             * photo and url are plain strings kept as received.
             */
            private String photo;
            private String url;

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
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
