/*
 * Holds two string fields that Gson reads from the JSON keys flag and d_type.
 */
package com.garrilix.common.model.callshow

import com.google.gson.annotations.SerializedName

data class StoreMusicBean(
    @SerializedName("flag")
    var flag: String = "",
    @SerializedName("d_type")
    var d_type: String = "",
)
