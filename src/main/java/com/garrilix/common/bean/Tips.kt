/*
 * Wraps the JSON "list" array of Desc entries, and a missing array stays an empty list.
 */
package com.garrilix.common.bean

import com.google.gson.annotations.SerializedName

data class Tips(
    @SerializedName("list")
    var list: List<Desc> = emptyList()
) {
    /**
     * Absent keys stay 0, 0 and "".
     */
    data class Desc(
        @SerializedName("id")
        var id: Int = 0,
        @SerializedName("isLike")
        var isLike: Int = 0,
        @SerializedName("text")
        var text: String = ""
    )
}
