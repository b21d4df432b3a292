/*
 * Wraps the header tasks under the key data, unlike MainBatteryHeaderTaskBeanList, which uses
 * list; data is null until set.
 */
package com.garrilix.common.bean.walk;

import java.util.List;

/**
 * Header task list item of the new home list.
 */
public class MainHeaderTaskBeanList {
    private List<MainHeaderTaskBean> data;

    public List<MainHeaderTaskBean> getData() {
        return data;
    }

    public void setData(List<MainHeaderTaskBean> data) {
        this.data = data;
    }
}
