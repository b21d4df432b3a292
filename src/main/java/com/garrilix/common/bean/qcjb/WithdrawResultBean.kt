/*
 * Wraps the quiz withdrawal reply as code, msg and Result.
 */
package com.garrilix.common.bean.qcjb

/**
 * Quiz withdrawal result: amount, the tips to show, whether it is a big amount (then the button
 * text and the customer service page are used).
 */
data class WithdrawResultBean(
    var code: Int? = 0,
    var msg: String? = "",
    var result: Result? = Result()
) {
    /**
     * money is a String defaulting to "0.0" and is_big defaults to false; every tip text, the
     * button text and waiter_url default to empty strings.
     */
    data class Result(
        var money: String? = "0.0",
        var is_big: Boolean? = false,
        var detx_btn_text: String? = "",
        var withdraw_tips_title: String? = "",
        var withdraw_tips: String? = "",
        var withdraw_tips2: String? = "",
        var waiter_url: String? = ""
    )
}
