package com.garrilix.common.bean

/**
 * @Description: 充电记录
 */
data class ChargeRecord(
    var time: String = "",
    var status: String = "",
    var chargeTime: String = "",
    var electricity: String = ""
)
