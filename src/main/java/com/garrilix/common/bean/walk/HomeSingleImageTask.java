/*
 * Wraps one image entry under data; its title, content and url are plain strings that stay null
 * when unset, so a reader checks data and each field before use.
 */
package com.garrilix.common.bean.walk;

/**
 * Single image entry of the home list (title, text and the url it opens).
 */
public class HomeSingleImageTask {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so an entry can be built without an outer HomeSingleImageTask.
     */
    public static class DataBean {
        private String title;
        private String content;
        private String url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
