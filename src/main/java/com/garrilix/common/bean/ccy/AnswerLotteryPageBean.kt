package com.garrilix.common.bean.ccy

/**
 * Prop lottery page: seconds of cooldown before the next draw, draws left today, and whether the
 * ad may not be skipped.
 */
data class AnswerLotteryPageBean(
    var cd_time: Int = 0,
    var cj_surplus_count: Int = 0,
    var is_not_skip_ad: Boolean = false
)
