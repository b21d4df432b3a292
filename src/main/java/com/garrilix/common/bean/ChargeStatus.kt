package com.garrilix.common.bean

/**
 * @Description: 充电状态
 */
data class ChargeStatus(
    var name: String = "",
    var desc: String = ""
)
