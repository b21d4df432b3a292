/*
 * Wraps the sign-in reply; the granted gold arrives as a String in Result and defaults to empty.
 */
package com.garrilix.common.bean.qcjb

/**
 * Reply of a quiz sign-in: the energy (gold) granted.
 */
data class SignInResultBean(
    var code: Int? = 0,
    var msg: String? = "",
    var result: Result? = Result()
) {
    data class Result(
        var gold: String? = ""
    )
}
