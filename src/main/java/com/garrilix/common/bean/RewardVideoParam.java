/*
 * Collects what one reward video request needs, filled field by field through setters with no
 * checks. taskId and did start as empty strings, so a caller that skips them still passes text;
 * type, position and showType read 0 until set.
 */
package com.garrilix.common.bean;

/**
 * What a reward video is shown for: the presenter's callback type, the ad position, the task id,
 * the gold request id (did) and how to show it.
 */
public class RewardVideoParam {
    private int type;
    private int position;
    private String taskId = "";
    /**
     * A null passed to setDid, such as an unset GoldBean did, replaces this empty default.
     */
    private String did = "";
    private int showType;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }
}
