/*
 * Gson fills these classes from a JSON reply with code, msg and a result.d_list of city entries;
 * result, the list and each entry field are nullable, so readers must check for null.
 */
package com.garrilix.common.model.walk

import com.google.gson.annotations.SerializedName

data class ToolMainOilPriceModel(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("msg")
    var msg: String = "",
    @SerializedName("result")
    var result: Result? = Result()
) {
    data class Result(
        @SerializedName("d_list")
        var d_list: List<OilPrice>? = listOf()
    ){
        /**
         * Keys that start with a digit, such as "92h", are not valid Kotlin names, so
         * SerializedName maps them onto h92 and the like.
         */
        data class OilPrice(
            @SerializedName("city")
            var city: String? = "",
            @SerializedName("92h")
            var h92: String? = "",
            @SerializedName("95h")
            var h95: String? = "",
            @SerializedName("98h")
            var h98: String? = "",
            @SerializedName("0h")
            var h0: String? = "",
        )
    }
}
