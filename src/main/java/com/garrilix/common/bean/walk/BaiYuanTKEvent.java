/*
 * Immutable holder set once in the constructor. It keeps the same BaiYuanListBean reference, so
 * changes to that object show in every receiver.
 */
package com.garrilix.common.bean.walk;

/**
 * Carries the hundred-yuan activity list that the home presenter loaded, for its pop-up.
 */
public class BaiYuanTKEvent {
    private BaiYuanListBean data;

    public BaiYuanTKEvent(BaiYuanListBean data) {
        this.data = data;
    }

    public BaiYuanListBean getData() {
        return data;
    }
}
