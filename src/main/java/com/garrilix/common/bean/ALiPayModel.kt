/*
 * Maps a payment response through Gson into a code, a message and a nested result holding payInfo.
 */
package com.garrilix.common.bean

import com.google.gson.annotations.SerializedName

data class ALiPayModel(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("msg")
    var msg: String = "",
    @SerializedName("result")
    var result: Result = Result()
){
    /**
     * Kotlin construction without arguments gives an empty payInfo string rather than null.
     */
    data class Result(
        @SerializedName("payInfo")
        var payInfo: String = ""
    )
}
