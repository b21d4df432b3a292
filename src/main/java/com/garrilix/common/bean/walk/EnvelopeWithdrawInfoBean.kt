/*
 * Holds withdraw data: two binding flags, a balance kept as text that defaults to "0.00", and a
 * nested rules object. Every field is nullable.
 */
package com.garrilix.common.bean.walk

data class EnvelopeWithdrawInfoBean(
    var bind_zfb: Boolean? = false,
    var bind_wx: Boolean? = false,
    var money: String? = "0.00",
    var tixian_gui_ze: Tixian_gui_ze? = Tixian_gui_ze()
) {
    data class Tixian_gui_ze(
        var is_verify_phone: Boolean? = false,
        var is_verify_captcha: Boolean? = false,
        var verify_mode: String? = "",
        var captcha_id: String? = "",
        var type: String? = "",
        var pay_type: Int? = 2
    )
}
