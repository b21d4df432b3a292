/*
 * Combines the parsed HomeMainUserDataBean with values set on the device, so one object carries
 * what the older home header needs. Every field has a setter, so the item can be filled in steps,
 * and the setters keep references as given.
 */
package com.garrilix.common.bean.walk;

import java.util.List;

/**
 * Header item of the older home list: the server data block plus values set on the device (step
 * sum, countdown, the header tasks and the sign-in task).
 */
public class HomeMainUserInfo {
    /**
     * The server block; null until setData stores it.
     */
    private HomeMainUserDataBean data;
    /**
     * stepSum and countdown are ints that stay 0 until their setters are called.
     */
    private int stepSum;
    private int countdown;
    /**
     * taskBeanList and homeSignTask hold the given references and are null until set.
     */
    private List<MainHeaderTaskBean> taskBeanList;
    private HomeSignTask homeSignTask;

    public HomeMainUserDataBean getData() {
        return data;
    }

    public void setData(HomeMainUserDataBean data) {
        this.data = data;
    }

    public int getStepSum() {
        return stepSum;
    }

    public void setStepSum(int stepSum) {
        this.stepSum = stepSum;
    }

    public int getCountdown() {
        return countdown;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public List<MainHeaderTaskBean> getTaskBeanList() {
        return taskBeanList;
    }

    public void setTaskBeanList(List<MainHeaderTaskBean> taskBeanList) {
        this.taskBeanList = taskBeanList;
    }

    public HomeSignTask getHomeSignTask() {
        return homeSignTask;
    }

    public void setHomeSignTask(HomeSignTask homeSignTask) {
        this.homeSignTask = homeSignTask;
    }
}
