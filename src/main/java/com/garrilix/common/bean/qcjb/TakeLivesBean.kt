/*
 * Wraps the free-lives reply; Result.lives is a nullable Int that defaults to 0.
 */
package com.garrilix.common.bean.qcjb

/**
 * Reply of taking free lives (energy): the lives the user has now.
 */
data class TakeLivesBean(
    var code: Int? = 0,
    var msg: String? = "",
    var result: Result? = Result()
) {
    data class Result(
        var lives: Int? = 0
    )
}
