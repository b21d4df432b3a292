package com.garrilix.common.bean

import com.google.gson.annotations.SerializedName

/**
 * Maps the JSON keys pic, text and time_msg; each value may be null and otherwise defaults to
 * empty.
 */
data class LunboData(
        @SerializedName("pic")
        var pic: String? = "",
        @SerializedName("text")
        var text: String? = "",
        @SerializedName("time_msg")
        var timeMsg: String? = "",
)
