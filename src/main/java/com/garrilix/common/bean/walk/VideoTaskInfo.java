/*
 * Holds one video task row: the outer object only wraps a Data, and Data keeps the row's texts,
 * counts, countdown and status behind plain getters and setters. Nothing here checks, derives or
 * updates a value. A caller fills Data through its setters and reads it back the same way.
 */
package com.garrilix.common.bean.walk;

/**
 * Video task row of the home list; remain_time counts down on the device.
 */
public class VideoTaskInfo {
    /**
     * Null until setData is called, so readers must check it before touching the row.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private String rand_str;
        /**
         * Kept as text, exactly as given, so any arithmetic needs a parse first.
         */
        private String money;
        private String title;
        private String describe;
        private String btn_name;
        private String icon;
        /**
         * Two independent counters; nothing here ties video_num to video_total or caps one by the
         * other.
         */
        private int video_num;
        private int video_total;
        /**
         * Only stores the current value; nothing in this class counts it down, so a caller that
         * ticks it must write each new value through setRemain_time.
         */
        private int remain_time;
        /**
         * Has no named constants here, so its meaning lives entirely with the code that reads it.
         */
        private int status;

        public String getRand_str() {
            return rand_str;
        }

        public void setRand_str(String rand_str) {
            this.rand_str = rand_str;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getBtn_name() {
            return btn_name;
        }

        public void setBtn_name(String btn_name) {
            this.btn_name = btn_name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getVideo_num() {
            return video_num;
        }

        public void setVideo_num(int video_num) {
            this.video_num = video_num;
        }

        public int getVideo_total() {
            return video_total;
        }

        public void setVideo_total(int video_total) {
            this.video_total = video_total;
        }

        public int getRemain_time() {
            return remain_time;
        }

        public void setRemain_time(int remain_time) {
            this.remain_time = remain_time;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
