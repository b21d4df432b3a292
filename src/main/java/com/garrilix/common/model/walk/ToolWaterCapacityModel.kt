/*
 * Pairs a capacity string with a Boolean flag read from the is_select JSON key.
 */
package com.garrilix.common.model.walk

import com.google.gson.annotations.SerializedName

data class ToolWaterCapacityModel(
    @SerializedName("capacity")
    var capacity: String = "",
    @SerializedName("is_select")
    var isSelect: Boolean = false
)
