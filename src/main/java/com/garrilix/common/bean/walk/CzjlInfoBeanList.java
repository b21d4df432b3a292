/*
 * Holds one page of withdraw records in list. The record class declares no fields, so entries
 * carry no data in this class.
 */
package com.garrilix.common.bean.walk;

import java.util.List;

/**
 * Withdraw records page (server "list").
 */
public class CzjlInfoBeanList {
    /**
     * Null when the reply omits it.
     */
    private List<CzjlInfoBean> list;

    public List<CzjlInfoBean> getList() {
        return list;
    }

    public void setList(List<CzjlInfoBean> list) {
        this.list = list;
    }

    /**
     * One withdraw record.
     */
    public static class CzjlInfoBean {
    }
}
