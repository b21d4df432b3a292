/*
 * Wraps the reward collection reply as code, msg and a Result holding red.
 */
package com.garrilix.common.bean.qcjb

/**
 * Reply of collecting a game task reward.
 */
data class GameTaskResultBean(
    var code: Int? = 0,
    var msg: String? = "",
    var result: Result? = Result()
) {
    /**
     * Result is a plain class, so the outer data class's equals compares it by reference.
     */
    class Result(
        var red: String? = ""
    )
}
