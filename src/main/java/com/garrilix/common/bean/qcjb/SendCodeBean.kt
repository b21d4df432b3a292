/*
 * Wraps the code-sending reply; Result declares no fields, so only code and msg carry data.
 */
package com.garrilix.common.bean.qcjb

/**
 * Reply of sending the phone verification code.
 */
data class SendCodeBean(
    var code: Int? = 0,
    var msg: String? = "",
    var result: Result? = Result()
) {
    class Result
}
