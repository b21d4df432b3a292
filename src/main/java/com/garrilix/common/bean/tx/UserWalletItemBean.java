/*
 * Groups a title and desc with rule_list, the UserWalletRuleListBean amounts of one withdraw
 * group.
 */
package com.garrilix.common.bean.tx;

import java.util.List;

/**
 * One withdraw group of the wallet with its title, description and amounts.
 */
public class UserWalletItemBean {
    private String title;
    private String desc;
    /**
     * Null when the reply omits it. The setter stores the given list reference, so later changes
     * to that list show here.
     */
    private List<UserWalletRuleListBean> rule_list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<UserWalletRuleListBean> getRule_list() {
        return rule_list;
    }

    public void setRule_list(List<UserWalletRuleListBean> rule_list) {
        this.rule_list = rule_list;
    }
}
