package com.garrilix.common.bean.walk;

import java.util.List;

/**
 * Gold income records page (server "list").
 */
public class CountInfoBeanList {
    private List<CountInfoBean> list;

    public List<CountInfoBean> getList() {
        return list;
    }

    public void setList(List<CountInfoBean> list) {
        this.list = list;
    }

    /**
     * One income record.
     */
    public static class CountInfoBean {
    }
}
