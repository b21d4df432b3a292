package com.garrilix.common.bean.ccy

/**
 * Result of a prop draw: the prize slot (jp_pos), whether it can be doubled (1), the energy won,
 * the prize details, and the cooldown and draws left afterwards. is_double and energy change on the
 * device when the prize is doubled.
 */
data class AnswerLotteryResultBean(
    var jp_pos: Int = 0,
    var jp_str: String? = "",
    var is_double: Int = 0,
    var energy: Int = 0,
    var cd_time: Int = 0,
    var cj_surplus_count: Int = 0,
    var jp_data: JpData = JpData()
) {
    /** Prize details: money and balance, withdraw tips, and the party time in seconds. */
    data class JpData(
        var gold: String? = "",
        var user_money: String? = "",
        var withdraw_tips: String? = "",
        var continued_time: Int = 0
    )
}
