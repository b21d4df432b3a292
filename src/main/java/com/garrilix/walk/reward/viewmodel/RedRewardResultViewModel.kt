/*
 * Mutable holder for a reward result screen's title, subtitle and amounts, with both amounts
 * starting as the string "0.00".
 */
package com.garrilix.walk.reward.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class RedRewardResultViewModel : BaseViewModel() {
    var title: String? = ""
    var subtitle: String? = ""
    var amount: String? = "0.00"
    var totalAmount: String? = "0.00"
}
