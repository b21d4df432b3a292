/*
 * Wraps the sign-in reply. daily_gold defaults to an empty mutable list, so a fresh bean has no
 * days to show.
 */
package com.garrilix.common.bean.qcjb

/**
 * Quiz sign-in days: whether all are signed and the list of days. For each day: its number, whether
 * it is today (and today's number), whether it is signed (1) and its reward texts. select is the
 * day picked in the dialog.
 */
data class AnswerSignInBean(
    var code: Int? = 0,
    var msg: String? = "",
    var result: Result? = Result()
) {
    data class Result(
        var signed_finish: Boolean? = false,
        var daily_gold: MutableList<Daily_gold>? = ArrayList()
    ) {
        /**
         * is_today is a Boolean while is_signed is an Int, so test signing against 1 rather than
         * as a flag; select starts false.
         */
        data class Daily_gold(
            var day: Int? = 0,
            var today: Int? = 0,
            var is_today: Boolean? = false,
            var is_signed: Int? = 0,
            var status: String? = "",
            var money: String? = "",
            var video_money: String? = "",
            var money_title: String? = "",
            var select: Boolean? = false
        )
    }
}
