/*
 * The gold is a String, so numeric use needs a parse, e.g. Integer.parseInt("100") gives 100; it
 * is null when unset.
 */
package com.garrilix.common.bean.walk;

/**
 * New-user red packet of the home guide; hongbao_gold is the gold as the server sends it.
 */
public class RedPacketBean {
    private String hongbao_gold;

    public String getHongbao_gold() {
        return hongbao_gold;
    }

    public void setHongbao_gold(String hongbao_gold) {
        this.hongbao_gold = hongbao_gold;
    }
}
