/*
 * Carries the feature rows of the "me" list as data, then list, then one ListBean per row; each
 * row holds its label, target url, notice, package name and the three drawing flags. Server values
 * and device flags live in the same object, so flags set while drawing stay on that instance until
 * it is replaced by a new reply.
 */
package com.garrilix.common.bean.walk;

import java.util.List;

/**
 * Feature entries of the "me" list. first/last/hideDivider are set on the device for drawing.
 */
public class HomeMeFeatures {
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

        /**
         * Serializable so a row can travel in an Intent or Bundle; every field must stay
         * serializable, and because no serialVersionUID is declared, adding or changing fields
         * changes the computed one.
         */
        public static class ListBean implements java.io.Serializable {
            private String text;
            private String url;
            private String notice;
            private String apkPackagename;
            /**
             * The flag fields are named isFirst, isLast and isHideDivider while their accessors
             * are isFirst/setFirst and so on, so a field-based mapper uses the field names and a
             * bean-based one the properties first, last and hideDivider.
             */
            private boolean isFirst;
            private boolean isLast;
            private boolean isHideDivider;

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getNotice() {
                return notice;
            }

            public void setNotice(String notice) {
                this.notice = notice;
            }

            public String getApkPackagename() {
                return apkPackagename;
            }

            public void setApkPackagename(String apkPackagename) {
                this.apkPackagename = apkPackagename;
            }

            public boolean isFirst() {
                return isFirst;
            }

            public void setFirst(boolean isFirst) {
                this.isFirst = isFirst;
            }

            public boolean isLast() {
                return isLast;
            }

            public void setLast(boolean isLast) {
                this.isLast = isLast;
            }

            public boolean isHideDivider() {
                return isHideDivider;
            }

            public void setHideDivider(boolean isHideDivider) {
                this.isHideDivider = isHideDivider;
            }
        }
    }
}
