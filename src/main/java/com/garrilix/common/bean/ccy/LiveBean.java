/*
 * Holds the lives numbers with plain accessors. The page, result and user info beans all carry
 * this same type, so a change to it reaches all three.
 */
package com.garrilix.common.bean.ccy;

/**
 * Lives (energy): count, seconds to the next one, and the free lives by video (admin "1" = on).
 */
public class LiveBean {
    private int lives;
    /**
     * A seconds count that this class never decreases; any countdown must run from the value last
     * set.
     */
    private int next_live_time;
    private int free_power_num;
    /**
     * A String, so compare it with "1" through equals rather than ==; it reads null until set.
     */
    private String free_power_num_admin;

    public int getLives() {
        return lives;
    }

    public void setLives(int lives) {
        this.lives = lives;
    }

    public int getNext_live_time() {
        return next_live_time;
    }

    public void setNext_live_time(int next_live_time) {
        this.next_live_time = next_live_time;
    }

    public int getFree_power_num() {
        return free_power_num;
    }

    public void setFree_power_num(int free_power_num) {
        this.free_power_num = free_power_num;
    }

    public String getFree_power_num_admin() {
        return free_power_num_admin;
    }

    public void setFree_power_num_admin(String free_power_num_admin) {
        this.free_power_num_admin = free_power_num_admin;
    }
}
