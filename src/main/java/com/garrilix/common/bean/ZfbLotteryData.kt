/*
 * Holds one lottery entry read by Gson, with the JSON field "key" stored in index.
 */
package com.garrilix.common.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so it can be built with no arguments; money starts at 0f.
 */
data class ZfbLotteryData (
    var url: String? = null,
    var isSelect: Boolean = false,
    @SerializedName("key")
    var index: Int? = 0,
    @SerializedName("name")
    var name: String? = "",
    @SerializedName("num")
    var num: String? = "",
    @SerializedName("pic")
    var pic: String? = "",
    @SerializedName("title")
    var title: String? = "",
    @SerializedName("money")
    var money: Float? = 0f,
    @SerializedName("money_text")
    var moneyText: String? = null,
)
