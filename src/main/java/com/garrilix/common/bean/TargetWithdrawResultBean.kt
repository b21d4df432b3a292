package com.garrilix.common.bean

import com.google.gson.annotations.SerializedName

/**
 * Result of the target (RTA) withdrawal: the amount paid out.
 */
data class TargetWithdrawResultBean(
    @SerializedName("money")
    var money: String? = "0.00"
)
