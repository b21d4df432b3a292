/*
 * Gson model for one health tip, holding its text and a quote id.
 */
package com.garrilix.common.bean

import com.google.gson.annotations.SerializedName

data class HealthTips(
    @SerializedName("content")
    var content: String = "",
    @SerializedName("quote_id")
    var quoteId: Int = 0
)
