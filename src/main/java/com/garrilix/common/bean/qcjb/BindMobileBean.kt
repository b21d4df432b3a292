/*
 * Response holder whose nested Result carries one string, yzm, defaulting to empty.
 */
package com.garrilix.common.bean.qcjb

data class BindMobileBean(
    var code: Int? = 0,
    var msg: String? = "",
    var result: Result? = Result()
) {
    data class Result(
        var yzm: String? = ""
    )
}
