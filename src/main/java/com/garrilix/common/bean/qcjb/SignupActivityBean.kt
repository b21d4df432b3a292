/*
 * Wraps the sign-up reply; bm_is_success is a String defaulting to "0", so success is a text match
 * against "1", not a number.
 */
package com.garrilix.common.bean.qcjb

/**
 * Sign-up to the quiz activity: bm_is_success "1" when signed up, else "0" with a message.
 */
data class SignupActivityBean(
    var code: Int? = 0,
    var msg: String? = "",
    var result: Result? = Result()
) {
    data class Result(
        var bm_is_success: String? = "0",
        var msg: String? = ""
    )
}
