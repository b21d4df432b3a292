/*
 * Maps a JSON reply onto nested data classes that Gson fills by each SerializedName key, with a
 * code, a message and a result at the top. Every property has a default, so each class gets a
 * no-arg constructor, and an absent key keeps its empty value rather than null.
 */
package com.garrilix.common.model.walk

import com.google.gson.annotations.SerializedName

/**
 * 每日一句
 */
data class ToolDayWordModel(
        @SerializedName("code") var code: Int = 0,
        @SerializedName("msg")  var msg: String = "",
        @SerializedName("result")  var result: Result = Result()
) {

    /**
     * Result payload that holds a nested calendar entry, an image URL string and a nested text
     * holder.
     */
    data class Result(
        @SerializedName("day_rili")  var dayRili: DayRili = DayRili(),
        @SerializedName("img_url")  var imgUrl: String = "",
        @SerializedName("jitang")  var jitang: Jitang = Jitang()
    ) {
        data class DayRili(
            @SerializedName("data")  var data: Data = Data()

        ) {
            /**
             * The JSON key "year-month" contains a hyphen, so SerializedName maps it onto the
             * property yearMonth.
             */
            data class Data(
                @SerializedName("animalsYear")  var animalsYear: String = "",
                @SerializedName("avoid")  var avoid: String = "",
                @SerializedName("date")  var date: String = "",
                @SerializedName("desc")  var desc: String = "",
                @SerializedName("holiday")  var holiday: String = "",
                @SerializedName("lunar")  var lunar: String = "",
                @SerializedName("lunarYear")  var lunarYear: String = "",
                @SerializedName("suit")  var suit: String = "",
                @SerializedName("weekday")  var weekday: String = "",
                @SerializedName("year-month")  var yearMonth: String = ""
            )
        }

        data class Jitang(
                @SerializedName("text")  var text: String = ""
        )

    }

}
