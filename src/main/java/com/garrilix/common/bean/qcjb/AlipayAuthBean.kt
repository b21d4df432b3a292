/*
 * Every field is nullable with a default, so result starts as an empty Result whose auth_str is an
 * empty string.
 */
package com.garrilix.common.bean.qcjb

/**
 * Alipay auth request of the quiz home: result carries the auth string for the Alipay SDK.
 */
data class AlipayAuthBean(
    var code: Int? = 0,
    var msg: String? = "",
    var result: Result? = Result()
) {
    data class Result(
        var auth_str: String? = ""
    )
}
