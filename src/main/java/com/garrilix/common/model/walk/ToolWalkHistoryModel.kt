/*
 * Maps a Gson-parsed JSON response: code and msg at the top, and a result that nests one Jitang
 * object and a list of Lishi entries. Every property has a default, so each class gets a
 * no-argument constructor.
 */
package com.garrilix.common.model.walk

import com.google.gson.annotations.SerializedName

/**
 * 历史记录
 */
data class ToolWalkHistoryModel(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("msg")
    var msg: String = "",
    @SerializedName("result")
    var result: Result = Result()
) {
    data class Result(
        @SerializedName("jitang")
        var jitang: Jitang = Jitang(),
        @SerializedName("lishi")
        var lishi: List<Lishi> = listOf()
    ) {
        data class Jitang(
            @SerializedName("text")
            var text: String = ""
        )

        /**
         * All five fields, date and day included, are kept as plain strings.
         */
        data class Lishi(
            @SerializedName("date")
            var date: String = "",
            @SerializedName("day")
            var day: String = "",
            @SerializedName("e_id")
            var eId: String = "",
            @SerializedName("nian")
            var nian: String = "",
            @SerializedName("title")
            var title: String = ""
        )
    }
}
