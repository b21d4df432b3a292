/*
 * Wraps the header task list under the key list, unlike MainHeaderTaskBeanList, which uses data;
 * the list is null until set.
 */
package com.garrilix.common.bean.walk;

import java.util.List;

/**
 * Header tasks of the charging home page.
 */
public class MainBatteryHeaderTaskBeanList {
    private List<MainHeaderTaskBean> list;

    public List<MainHeaderTaskBean> getList() {
        return list;
    }

    public void setList(List<MainHeaderTaskBean> list) {
        this.list = list;
    }
}
