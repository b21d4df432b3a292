/*
 * Pairs two key sets of the same type under separate fields. Either is null when missing, so
 * callers check the set before calling its getters.
 */
package com.garrilix.common.bean;

/**
 * The two key sets of the decoded location config (keys kept verbatim).
 */
public class AppTencentBaiduListBean {
    private AppTencentBaiduBean qwertypoiu;
    private AppTencentBaiduBean asdfglkjh;

    public AppTencentBaiduBean getQwertypoiu() {
        return qwertypoiu;
    }

    public void setQwertypoiu(AppTencentBaiduBean qwertypoiu) {
        this.qwertypoiu = qwertypoiu;
    }

    public AppTencentBaiduBean getAsdfglkjh() {
        return asdfglkjh;
    }

    public void setAsdfglkjh(AppTencentBaiduBean asdfglkjh) {
        this.asdfglkjh = asdfglkjh;
    }
}
