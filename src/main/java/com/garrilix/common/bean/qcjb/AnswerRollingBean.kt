/*
 * Wraps the broadcast reply. broadcastList defaults to an empty mutable list, so looping over a
 * fresh bean shows nothing instead of failing.
 */
package com.garrilix.common.bean.qcjb

/**
 * Rolling broadcast lines of the quiz home and the limited-activity dialog.
 */
data class AnswerRollingBean(
    var code: Int? = 0,
    var msg: String? = "",
    var result: Result? = Result()
) {
    data class Result(
        var broadcastList: MutableList<Broadcast>? = ArrayList()
    )

    /** One broadcast line; the item layout binds it. */
    class Broadcast
}
