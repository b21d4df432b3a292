/*
 * Gson fills these classes from a JSON reply with code, msg and a result.ylist list; every
 * property has a default, so a missing key keeps that default.
 */
package com.garrilix.common.model.walk

import com.google.gson.annotations.SerializedName
import com.chad.library.adapter.base.entity.MultiItemEntity

data class ToolMainMusicModel(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("msg")
    var msg: String = "",
    @SerializedName("result")
    var result: Result = Result()
) {
    data class Result(
        @SerializedName("ylist")
        var ylist: List<Ylist> = listOf()
    ) {
        /**
         * Implements MultiItemEntity so a multi-type list adapter can pick each entry's layout by
         * itemType; itemType and spanSize carry no SerializedName and both start at 1.
         */
        data class Ylist(
            @SerializedName("level")
            var level: String = "",
            @SerializedName("mb3")
            var mb3: String = "",
            @SerializedName("mb3_img1")
            var mb3Img1: String = "",
            @SerializedName("mb3_img2")
            var mb3Img2: String = "",
            @SerializedName("mb3_txt1")
            var mb3Txt1: String = "",
            @SerializedName("mb3_txt2")
            var mb3Txt2: String = "",
            var spanSize:Int = 1,
            override var itemType: Int = 1,
        ): MultiItemEntity
    }
}
