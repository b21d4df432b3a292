/*
 * Wraps the YiDun phone auth reply; Result declares no fields, so only code and msg carry data.
 */
package com.garrilix.common.bean.qcjb

/**
 * Reply of the YiDun phone auth.
 */
data class YIDunAuthBean(
    var code: Int? = 0,
    var msg: String? = "",
    var result: Result? = Result()
) {
    class Result
}
