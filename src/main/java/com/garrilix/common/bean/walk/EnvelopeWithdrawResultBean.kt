/*
 * Carries a withdrawal result. Here money is a Double, while EnvelopeWithdrawInfoBean keeps it as
 * text.
 */
package com.garrilix.common.bean.walk

data class EnvelopeWithdrawResultBean(
    var wechat_account: String? = "",
    var contact_tips: Int? = 0,
    var money: Double? = 0.0,
    var payType: Int? = 2,
    var account_name: String? = "",
    var is_big: Boolean? = false,
    var detx_btn_text: String? = "",
    var waiter_url: String? = "",
    var withdraw_tips1: String? = "",
    var withdraw_tips2: String? = ""
)
