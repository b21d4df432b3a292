/*
 * Holds the tool images under data as a list of ListBean, each with a tap url, an image src and a
 * guide flag. Nothing here limits the list size, so the one-to-three range is up to the sender,
 * and nothing keeps only one entry flagged.
 */
package com.garrilix.common.bean.walk;

import java.util.List;

/**
 * One to three tool images of the home list; showGuide marks the image the guide points at.
 */
public class HomeToolImageTask {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String url;
            private String src;
            /**
             * Accessors are isShowGuide and setShowGuide, so the bean property is showGuide while
             * the field is isShowGuide.
             */
            private boolean isShowGuide;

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

            public boolean isShowGuide() {
                return isShowGuide;
            }

            public void setShowGuide(boolean isShowGuide) {
                this.isShowGuide = isShowGuide;
            }
        }
    }
}
