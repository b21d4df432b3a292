/*
 * Holds a withdrawal result with amount, gold, account and tip texts.
 */
package com.garrilix.common.bean

/**
 * No key is annotated, so JSON keys must match these snake_case property names exactly.
 */
data class NWithdrawResultBean(
    var money: String? = "0.00",
    var gold: String? = "",
    var wechat_account: String? = "",
    var contact_tips: Int? = 0,
    var withdraw_tips: String? = "",
    var is_big: Boolean? = false,

    var detx_btn_text: String? = "",
    var waiter_url: String? = "",
    var withdraw_tips1: String? = "",
    var withdraw_tips2: String? = ""
)
