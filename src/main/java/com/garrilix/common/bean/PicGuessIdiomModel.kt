/*
 * Holds a JSON response mapped by Gson: the outer object carries code, msg and a nested result,
 * which in turn nests a question and a start/end pair. Every constructor parameter has a default,
 * so Kotlin emits a no-argument constructor, and keys missing from the JSON keep those defaults.
 * JSON keys come from @SerializedName, not from the property names.
 */
package com.garrilix.common.bean

import com.google.gson.annotations.SerializedName

/**
 *
 *     desc   : 图片猜成语
 */
data class PicGuessIdiomModel(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("msg")
    var msg: String = "",
    @SerializedName("result")
    var result: Result = Result()
) {
    /**
     * Round state under the "result" key. The JSON key cai_hb_num lands in redNum. exp is the only
     * nullable field in this class, so readers must handle null for it.
     */
    data class Result(
        @SerializedName("qestion")
        var qestion: Qestion = Qestion(),
        @SerializedName("red_packet_progress")
        var redPacketProgress: RedPacketProgress = RedPacketProgress(),
        @SerializedName("remove_interference_num")
        var removeInterferenceNum: Int = 0,
        @SerializedName("remove_interference_num_add")
        var removeInterferenceNumAdd: Int = 0,
        @SerializedName("tip_num")
        var tipNum: Int = 0,
        @SerializedName("tip_num_add")
        var tipNumAdd: Int = 0,
        @SerializedName("kdc_ad_rate")
        var kdcAdRate: Int = 0,
        @SerializedName("withdrawalLimit")
        var withdrawalLimit: Double = 0.0,
        @SerializedName("is_finish")
        var isFinish: Int = 0,
        @SerializedName("all_gold")
        var allGold: Double = 0.0,
        @SerializedName("all_real_gold")
        var allRealGold: Double = 0.0,
        @SerializedName("x_gold")
        var xGold: Double = 0.0,
        @SerializedName("x_real_gold")
        var xRealGold: Double = 0.0,
        @SerializedName("exp")
        var exp: Int? = 0,
        @SerializedName("cai_hb_num")
        var redNum: Int = 0
    ) {
        /**
         * Nothing in this class ties the four word fields or mixedCharacter to rightStr; values
         * are stored as sent.
         */
        data class Qestion(
            @SerializedName("id")
            var id: Int = 0,
            @SerializedName("mixed_character")
            var mixedCharacter: List<String> = listOf(),
            @SerializedName("right_str")
            var rightStr: String = "",
            @SerializedName("topic")
            var topic: String = "",
            @SerializedName("word1")
            var word1: String = "",
            @SerializedName("word2")
            var word2: String = "",
            @SerializedName("word3")
            var word3: String = "",
            @SerializedName("word4")
            var word4: String = ""
        )

        /**
         * Both values default to 0, so a missing object reads as 0 to 0. No order between start
         * and end is checked.
         */
        data class RedPacketProgress(
            @SerializedName("end")
            var end: Int = 0,
            @SerializedName("start")
            var start: Int = 0
        )
    }
}
