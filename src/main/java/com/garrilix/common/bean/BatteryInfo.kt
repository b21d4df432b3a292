package com.garrilix.common.bean

/**
 * @Description: 电池状态信息
 */
data class BatteryInfo(
    var icon: Int = 0,
    var name: String = ""
)
