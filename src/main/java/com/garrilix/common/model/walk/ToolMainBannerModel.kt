/*
 * Maps a Gson-parsed response whose result carries l_list, a list of entries that each pair an
 * image URL with an HTML URL; the defaults leave absent keys empty.
 */
package com.garrilix.common.model.walk

import com.google.gson.annotations.SerializedName

data class ToolMainBannerModel(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("msg")
    var msg: String = "",
    @SerializedName("result")
    var result: Result = Result()
) {

    data class Result(
        @SerializedName("l_list")
        var lList: List<L> = emptyList()
    ){
        data class L(
            @SerializedName("html_url")
            var htmlUrl: String = "",
            @SerializedName("img_url")
            var imgUrl: String = ""
        )
    }

}
