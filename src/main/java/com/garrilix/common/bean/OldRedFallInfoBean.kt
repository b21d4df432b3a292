/*
 * Holds red-packet settings read from JSON, with SerializedName mapping the snake_case keys onto
 * Kotlin fields.
 */
package com.garrilix.common.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-arg constructor and Gson keeps these
 * defaults for missing keys.
 */
data class OldRedFallInfoBean(
    @SerializedName("is_type")
    var isType: Int? = 0,//是否是新手发多少倍的红包，0：否，1：是
    @SerializedName("maximum_available")
    var maximumAvailable: Int? = 0,//最高可领取几个（返回0显示倒计时，返回其他值显示离开几个）
    @SerializedName("one_golds")
    var oneGolds: Int? = 0, // 这个金币动画结束后获得的奖励金币数量
    @SerializedName("ad_type")
    var ad_type: Int? = 0,
    @SerializedName("count_down")
    var count_down: Int? = 0,//触发倒计时
    @SerializedName("tx_info")
    var txInfo: RedWithdrawInfoBean? = null
)
