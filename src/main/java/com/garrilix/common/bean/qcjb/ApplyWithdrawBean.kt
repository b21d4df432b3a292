/*
 * Response holder with a numeric code, a message and a nested Result whose success flag is a
 * String, not a Boolean.
 */
package com.garrilix.common.bean.qcjb

data class ApplyWithdrawBean(
    var code: Int? = 0,
    var msg: String? = "",
    var result: Result? = Result()
) {
    data class Result(
        var msg: String? = "",
        var is_success: String? = ""
    )
}
