/*
 * Holds one lottery result: index, cash, gold, type and optional withdrawal rules.
 */
package com.garrilix.common.bean

data class NineLotteryResultBean(
    var index: Int? = 0,
    var cash: Float? = 0.0F,
    var gold: Int? = 0,
    var type: Int = 0,
    var tixian_gui_ze: WithdrawInfoData? = null,
)
