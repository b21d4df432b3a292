/*
 * Holds withdrawal request state as mutable, nullable fields that all have defaults, so it can be
 * built empty and filled in later.
 */
package com.garrilix.common.bean.tx

data class NWithdrawInfoBean(
    var captcha_id: String? = "",
    var is_verify_phone: Boolean? = false,
    var is_verify_captcha: Boolean? = false,
    var verify_mode: String? = "",
    var money: String? = "0.00",
    var bind_wx: Boolean? = false,
    var bind_zfb: Boolean? = false,
    var type: String? = "",
    var scene: String? = "",
    var withdraw_id: String? = "",
    var isBig: Boolean? = false,
    var pay_type: Int? = 2,
)
