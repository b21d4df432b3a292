/*
 * Carries the server's ad slot ids, one String per slot under aid_list, through getters and
 * setters that keep the fields' snake_case names. Any slot the data leaves out stays null.
 */
package com.garrilix.common.bean;

import java.io.Serializable;

/**
 * Ad slot ids sent by the server; stored Java-serialized (Base64) under AD_CACHE_CONFIG and read back
 * by AbTestUtil, so it and its parts stay Serializable.
 */
public class AdIdConfigBean implements Serializable {
    /**
     * A fixed serialVersionUID keeps already stored bytes readable when the class is recompiled;
     * changing it makes every cached copy fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * This is null until set, so a reader of a slot id must check both this and the slot itself.
     */
    private AidList aid_list;

    public AidList getAid_list() {
        return aid_list;
    }

    public void setAid_list(AidList aid_list) {
        this.aid_list = aid_list;
    }

    public static class AidList implements Serializable {
        /**
         * The nested class carries its own id, for the same reason as the outer one.
         */
        private static final long serialVersionUID = 1L;

        /**
         * Java serialization matches fields by name, so renaming one of these drops its value from
         * cached copies, which then read back as null.
         */
        private String reward_id;
        private String xrhl_reward_id;
        private String cqp_id;
        private String cqp_hj_id;
        private String full_screen_id;
        private String feed_id;
        private String splash_id;
        private String splash_dd_id;

        public String getReward_id() {
            return reward_id;
        }

        public void setReward_id(String reward_id) {
            this.reward_id = reward_id;
        }

        public String getXrhl_reward_id() {
            return xrhl_reward_id;
        }

        public void setXrhl_reward_id(String xrhl_reward_id) {
            this.xrhl_reward_id = xrhl_reward_id;
        }

        public String getCqp_id() {
            return cqp_id;
        }

        public void setCqp_id(String cqp_id) {
            this.cqp_id = cqp_id;
        }

        public String getCqp_hj_id() {
            return cqp_hj_id;
        }

        public void setCqp_hj_id(String cqp_hj_id) {
            this.cqp_hj_id = cqp_hj_id;
        }

        public String getFull_screen_id() {
            return full_screen_id;
        }

        public void setFull_screen_id(String full_screen_id) {
            this.full_screen_id = full_screen_id;
        }

        public String getFeed_id() {
            return feed_id;
        }

        public void setFeed_id(String feed_id) {
            this.feed_id = feed_id;
        }

        public String getSplash_id() {
            return splash_id;
        }

        public void setSplash_id(String splash_id) {
            this.splash_id = splash_id;
        }

        public String getSplash_dd_id() {
            return splash_dd_id;
        }

        public void setSplash_dd_id(String splash_dd_id) {
            this.splash_dd_id = splash_dd_id;
        }
    }
}
