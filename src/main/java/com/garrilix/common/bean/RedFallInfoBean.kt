package com.garrilix.common.bean

import com.google.gson.annotations.SerializedName

/**
 * Red envelope rain round: whether it is a cash rain (isType 1), the most coins that can be caught,
 * the coins per envelope and the withdraw info that goes with the round.
 */
data class RedFallInfoBean(
    @SerializedName("is_type")
    var isType: Int? = 0,
    @SerializedName("maximum_available")
    var maximumAvailable: Int? = 0,
    @SerializedName("one_golds")
    var oneGolds: Int? = 0,
    @SerializedName("tx_info")
    var txInfo: RedWithdrawInfoBean? = null
)
