/*
 * Holds one binding id, fixed at construction since no setter exists.
 */
package com.brivalio.pay.bean;

public class BindingValue {
    private int brId;

    public BindingValue(int brId) {
        this.brId = brId;
    }

    public int getBrId() {
        return brId;
    }
}
