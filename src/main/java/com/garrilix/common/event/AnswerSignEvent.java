/*
 * Carries a task id and the ad position, each set once in the constructor.
 */
package com.garrilix.common.event;

/**
 * Reward video watched for the quiz home sign-in (callback type 1005). The type is the ad position,
 * which listeners compare with RewardPosition.ANSWER_SIGN_IN.
 */
public class AnswerSignEvent {
    private String taskId;
    private int position;

    public AnswerSignEvent(String taskId, int position) {
        this.taskId = taskId;
        this.position = position;
    }

    public String getTaskId() {
        return taskId;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Reads the same field as getPosition, so a check against ANSWER_SIGN_IN (1135) matches only
     * when the event was built with 1135.
     */
    public int getType() {
        return position;
    }
}
