/*
 * Wraps one ad reply: the outer class holds only a Data object, and Data holds six String fields
 * with plain accessors. Nothing is computed or checked here. Every value reads null until it is
 * set, so callers must test data and each url before using them.
 */
package com.garrilix.common.bean;

/**
 * A TuiA ad: its data carries the app package, picture and the activity/report urls.
 */
public class TAAdBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Static nested class, so a Data can be built and filled without a TAAdBean around it.
     */
    public static class Data {
        private String packageName;
        private String imageUrl;
        private String activityUrl;
        private String extTitle;
        /**
         * The two report urls are kept apart from activityUrl and from each other, so the shown
         * event and the clicked event each have their own address.
         */
        private String reportExposureUrl;
        private String reportClickUrl;

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getActivityUrl() {
            return activityUrl;
        }

        public void setActivityUrl(String activityUrl) {
            this.activityUrl = activityUrl;
        }

        public String getExtTitle() {
            return extTitle;
        }

        public void setExtTitle(String extTitle) {
            this.extTitle = extTitle;
        }

        public String getReportExposureUrl() {
            return reportExposureUrl;
        }

        public void setReportExposureUrl(String reportExposureUrl) {
            this.reportExposureUrl = reportExposureUrl;
        }

        public String getReportClickUrl() {
            return reportClickUrl;
        }

        public void setReportClickUrl(String reportClickUrl) {
            this.reportClickUrl = reportClickUrl;
        }
    }
}
