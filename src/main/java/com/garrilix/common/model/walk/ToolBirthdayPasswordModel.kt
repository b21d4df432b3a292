/*
 * Holds a JSON response parsed with Gson: a numeric code and message at the top, then result,
 * whose d_list object carries the text fields for one birthday. Every constructor parameter has a
 * default, so Kotlin also provides a no-argument constructor and JSON keys that are absent keep
 * those defaults.
 */
package com.garrilix.common.model.walk

import com.google.gson.annotations.SerializedName

/**
 * 生日求密码
 */
data class ToolBirthdayPasswordModel(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("msg")
    var msg: String = "",
    @SerializedName("result")
    var result: Result? = Result()
) {
    /**
     * Wraps the single d_list object; an explicit JSON null leaves d_list null.
     */
    data class Result(
        @SerializedName("d_list")
        var d_list: BirthdayPassword? = BirthdayPassword()
    ){
        /**
         * Each field is a nullable String defaulting to empty, so a value can arrive as either ""
         * or null.
         */
        data class BirthdayPassword(
            @SerializedName("title")
            var title: String? = "",
            @SerializedName("birthday")
            var birthday: String? = "",
            @SerializedName("description")
            var description: String? = "",
            @SerializedName("lucky")
            var lucky: String? = "",
            @SerializedName("health")
            var health: String? = "",
            @SerializedName("suggest")
            var suggest: String? = "",
            @SerializedName("celebrity")
            var celebrity: String? = "",
            @SerializedName("tarot")
            var tarot: String? = "",
            @SerializedName("aphorism")
            var aphorism: String? = "",
            @SerializedName("advantage")
            var advantage: String? = "",
            @SerializedName("disadvantage")
            var disadvantage: String? = "",
        )
    }
}
