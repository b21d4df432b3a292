/*
 * Wraps one ATM task block; Data declares no fields, so only whether data is null carries meaning.
 */
package com.garrilix.common.bean.walk;

/**
 * Home list item of the ATM (cash machine) task; the binder shows it when data is present.
 */
public class ATMTaskInfo {
    /**
     * Null when the server item has no task block.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * The task block of the server item.
     */
    public static class Data {
    }
}
