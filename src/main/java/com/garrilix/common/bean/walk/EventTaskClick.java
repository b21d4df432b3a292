/*
 * Pairs a type string with an is_reward_all int. The one-argument constructor leaves is_reward_all
 * at 0, and the two-argument one sets both.
 */
package com.garrilix.common.bean.walk;

public class EventTaskClick {

    private String type;
    /**
     * The explicit 0 matches the int default.
     */
    private int is_reward_all = 0;

    public EventTaskClick(String type) {
        this.type = type;
    }

    public int getIs_reward_all() {
        return is_reward_all;
    }

    public String getType() {
        return type;
    }

    public void setIs_reward_all(int is_reward_all) {
        this.is_reward_all = is_reward_all;
    }

    public void setType(String type) {
        this.type = type;
    }

    public EventTaskClick(String type, int is_reward_all) {
        this.type = type;
        this.is_reward_all = is_reward_all;
    }
}
