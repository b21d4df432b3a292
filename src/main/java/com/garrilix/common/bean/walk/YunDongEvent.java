/*
 * Carries one red packet tap or video completion from whoever posts it to its handler. The four
 * POSITION constants name the packet kinds a handler can compare against position. The
 * three-argument constructor passes an empty value, so value is null only if a caller passes null
 * explicitly. bean is never set by a constructor; it stays null until setBean is called.
 */
package com.garrilix.common.bean.walk;

/**
 * A sport/step red packet was tapped or its video finished: the task id, whether the reward comes
 * through an ad, which kind of packet (position) and, after a video, the ad's ecpm. bean is the
 * header task for the "sqjl" kind.
 */
public class YunDongEvent {
    public static final int POSITION_RED = 1170;
    public static final int POSITION_MONEY_RED = 1171;
    public static final int POSITION_STEP = 1172;
    public static final int POSITION_SHOU_QI = 1173;

    private String taskId;
    private boolean isAd;
    private int position;
    private String value = "";
    private MainHeaderTaskBean bean;

    public YunDongEvent(String taskId, boolean isAd, int position) {
        this(taskId, isAd, position, "");
    }

    public YunDongEvent(String taskId, boolean isAd, int position, String value) {
        this.taskId = taskId;
        this.isAd = isAd;
        this.position = position;
        this.value = value;
    }

    public String getTaskId() {
        return taskId;
    }

    public boolean isAd() {
        return isAd;
    }

    public int getPosition() {
        return position;
    }

    public String getValue() {
        return value;
    }

    public MainHeaderTaskBean getBean() {
        return bean;
    }

    public void setBean(MainHeaderTaskBean bean) {
        this.bean = bean;
    }
}
