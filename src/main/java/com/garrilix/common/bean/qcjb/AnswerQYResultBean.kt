/*
 * Wraps the challenge result as code, msg and a Result. Every field is nullable and defaults to 0
 * or an empty string, so a fresh status of 0 matches neither 2 nor 5.
 */
package com.garrilix.common.bean.qcjb

/**
 * Result of a thousand-yuan challenge: its status (2 finished, 5 failed), how many levels were
 * passed, the message and the attempts left.
 */
data class AnswerQYResultBean(
    var code: Int? = 0,
    var msg: String? = "",
    var result: Result? = Result()
) {
    data class Result(
        var bm_cg_status: Int? = 0,
        var cg_num: Int? = 0,
        var cg_msg: String? = "",
        var bm_surplus_count: Int? = 0
    )
}
