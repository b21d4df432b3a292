/*
 * Maps a JSON response via Gson: code and msg sit beside a result whose gd array becomes a list of
 * items with text, image, id and count fields.
 */
package com.garrilix.common.model.callshow

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor; Gson uses it, and keys
 * absent from the JSON keep these defaults.
 */
data class ToolMusicSelectedModel(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("msg")
    var msg: String = "",
    @SerializedName("result")
    var result: Result = Result()
){
    data class Result(
        @SerializedName("gd")
        var gd: List<Gd> = emptyList()
    ){
        data class Gd(
            @SerializedName("desc")
            var desc: String = "",
            @SerializedName("detimg")
            var detimg: String = "",
            @SerializedName("id")
            var id: String = "",
            @SerializedName("intro")
            var intro: String = "",
            @SerializedName("name")
            var name: String = "",
            @SerializedName("num")
            var num: Int = 0,
            @SerializedName("simg")
            var simg: String = "",
            @SerializedName("targetid")
            var targetid: String = "",
            @SerializedName("type")
            var type: String = ""
        )
    }
}
