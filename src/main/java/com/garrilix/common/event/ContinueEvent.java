/*
 * Holds one record per finished reward video: the type selects the flow, and the position selects
 * the screen within it. The task id defaults to empty.
 */
package com.garrilix.common.event;

/**
 * Posted after a verified reward video so the screen that asked for it can continue. The type is
 * the presenter's callback type (5000, 7000, 1015, ...); the position is the ad position that the
 * screen gave the presenter. Listeners read that position under several names (code, request code,
 * task type, reward position), which all return it.
 */
public class ContinueEvent {
    /**
     * TYPE_CODE and TYPE_GUESS_IDIOM are both 4000, so a type check with either name matches the
     * same events.
     */
    public static final int TYPE_CODE = 4000;
    public static final int TYPE_GUESS_IDIOM = 4000;

    private int type;
    private int position;
    private String taskId = "";

    public ContinueEvent(int type, int position) {
        this(type, position, "");
    }

    public ContinueEvent(int type, int position, String taskId) {
        this.type = type;
        this.position = position;
        // Null becomes an empty string here, so getTaskId never returns null and callers can test
        // isEmpty without a null check. The two-argument constructor passes "" directly.
        this.taskId = taskId == null ? "" : taskId;
    }

    public int getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }

    public String getTaskId() {
        return taskId;
    }

    public int getCode() {
        return position;
    }

    public int getRequestCode() {
        return position;
    }

    public int getTaskType() {
        return position;
    }

    public int getRewardPosition() {
        return position;
    }
}
