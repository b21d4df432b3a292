/*
 * Holds the home task rows as data, then list, then one ListBean per task. A ListBean mixes server
 * values (ids, texts, icons, counts, reward) with values the device rewrites while the list is on
 * screen, so one instance is both the parsed reply and the row's live state. Every level may be
 * null, unset numbers read 0 and flags read false.
 */
package com.garrilix.common.bean.walk;

import java.util.List;

/**
 * Task list of the home/"me" pages. first/last/hideDivider, btnContent and hasGotStepRed are also
 * changed on the device while the list is shown.
 */
public class HomeTask {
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
         * Unlike the feature rows, this row type is not Serializable, so it cannot be put in an
         * Intent or Bundle as a Serializable extra.
         */
        public static class ListBean {
            /**
             * task_id is a String while rule_id is an int; compare task ids with equals, not ==.
             */
            private String task_id;
            private String title;
            private String content;
            private String content2;
            private String icon;
            private String url;
            /**
             * Writes from the drawing code replace the server label on this same instance, so a
             * later read returns the rewritten text.
             */
            private String btnContent;
            /**
             * The reward is a String, not a number, so arithmetic needs a parse first, e.g.
             * Integer.parseInt("50") gives 50, and parseInt throws NumberFormatException on null
             * or non-numeric text.
             */
            private String rewardGold;
            private String rewardIcon;
            private String tagIcon;
            private String apkPackagename;
            /**
             * times and maxTimes are independent ints; nothing here clamps times to maxTimes or
             * keeps either non-negative, so a limit check such as times < maxTimes belongs to the
             * caller.
             */
            private int times;
            private int maxTimes;
            /**
             * viewTime, todaySteps and countdown read 0 when unset; the class does not tick
             * countdown, so a running count is kept by the caller.
             */
            private int viewTime;
            private int todaySteps;
            private int countdown;
            /**
             * need_num is an int but finish_num a String, so comparing them needs a parse:
             * finish_num "3" against need_num 5 becomes 3 < 5 after Integer.parseInt, which throws
             * on null or non-numeric text.
             */
            private int need_num;
            private String finish_num;
            /**
             * Public, unlike its neighbours, so it can be read or written directly as well as
             * through getRule_id and setRule_id.
             */
            public int rule_id;
            private boolean is_tx;
            /**
             * Drawing flags, false until set on the device; the fields are isFirst, isLast and
             * isHideDivider but the bean properties are first, last and hideDivider, which matters
             * if a mapper reads by property.
             */
            private boolean isFirst;
            private boolean isLast;
            private boolean isHideDivider;
            /**
             * Also device state; it defaults to false, and since it lives on the row, replacing
             * the list with a fresh reply resets it to false.
             */
            private boolean hasGotStepRed;

            public String getTask_id() {
                return task_id;
            }

            public void setTask_id(String task_id) {
                this.task_id = task_id;
            }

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

            public String getContent2() {
                return content2;
            }

            public void setContent2(String content2) {
                this.content2 = content2;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getBtnContent() {
                return btnContent;
            }

            public void setBtnContent(String btnContent) {
                this.btnContent = btnContent;
            }

            public String getRewardGold() {
                return rewardGold;
            }

            public void setRewardGold(String rewardGold) {
                this.rewardGold = rewardGold;
            }

            public String getRewardIcon() {
                return rewardIcon;
            }

            public void setRewardIcon(String rewardIcon) {
                this.rewardIcon = rewardIcon;
            }

            public String getTagIcon() {
                return tagIcon;
            }

            public void setTagIcon(String tagIcon) {
                this.tagIcon = tagIcon;
            }

            public String getApkPackagename() {
                return apkPackagename;
            }

            public void setApkPackagename(String apkPackagename) {
                this.apkPackagename = apkPackagename;
            }

            public int getTimes() {
                return times;
            }

            public void setTimes(int times) {
                this.times = times;
            }

            public int getMaxTimes() {
                return maxTimes;
            }

            public void setMaxTimes(int maxTimes) {
                this.maxTimes = maxTimes;
            }

            public int getViewTime() {
                return viewTime;
            }

            public void setViewTime(int viewTime) {
                this.viewTime = viewTime;
            }

            public int getTodaySteps() {
                return todaySteps;
            }

            public void setTodaySteps(int todaySteps) {
                this.todaySteps = todaySteps;
            }

            public int getCountdown() {
                return countdown;
            }

            public void setCountdown(int countdown) {
                this.countdown = countdown;
            }

            public int getNeed_num() {
                return need_num;
            }

            public void setNeed_num(int need_num) {
                this.need_num = need_num;
            }

            public String getFinish_num() {
                return finish_num;
            }

            public void setFinish_num(String finish_num) {
                this.finish_num = finish_num;
            }

            public int getRule_id() {
                return rule_id;
            }

            public void setRule_id(int rule_id) {
                this.rule_id = rule_id;
            }

            public boolean isIs_tx() {
                return is_tx;
            }

            public void setIs_tx(boolean is_tx) {
                this.is_tx = is_tx;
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

            public boolean isHasGotStepRed() {
                return hasGotStepRed;
            }

            public void setHasGotStepRed(boolean hasGotStepRed) {
                this.hasGotStepRed = hasGotStepRed;
            }
        }
    }
}
