/*
 * Gson-decoded result holding a flag, a message and a gold amount typed Number, so whole or
 * decimal values both fit.
 */
package com.garrilix.common.bean

import com.google.gson.annotations.SerializedName

data class RedSignInfoBean(
    @SerializedName(value = "flag")
    var flag: Boolean? = null,
    @SerializedName(value = "msg")
    var msg: String? = null,
    @SerializedName(value = "u_gold")
    var uGold: Number? = 0
)
