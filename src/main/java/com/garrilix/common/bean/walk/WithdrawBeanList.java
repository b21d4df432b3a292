package com.garrilix.common.bean.walk;

import java.util.List;

/**
 * Withdraw records page (server "list").
 */
public class WithdrawBeanList {
    private List<WithdrawInfo> list;

    public List<WithdrawInfo> getList() {
        return list;
    }

    public void setList(List<WithdrawInfo> list) {
        this.list = list;
    }

    /**
     * One withdraw record; the records adapter reads it.
     */
    public static class WithdrawInfo {
    }
}
