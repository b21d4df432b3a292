/*
 * Maps a ranked music list response from JSON through Gson. A numeric code and a message wrap a
 * Result, which holds a list of D groups and a TId. Each D group carries its own Data track
 * entries plus status strings and a total, and the TId holds a list of target ids. Every property
 * has a default, so missing keys leave empty strings, zero or empty lists.
 */
package com.garrilix.common.model.callshow

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin gives this class a no-argument constructor, so
 * Gson can build it and keep those defaults for absent keys.
 */
data class ToolMusicRankModel(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("msg")
    var msg: String = "",
    @SerializedName("result")
    var result: Result = Result()
) {
    data class Result(
        @SerializedName("list_d")
        var listD: List<D> = listOf(),
        @SerializedName("t_id")
        var tId: TId = TId()
    ) {
        /**
         * total is an Int read as given and is not checked against the size of data; retcode is a
         * string, so any status test compares text.
         */
        data class D(
            @SerializedName("data")
            var data: List<Data> = listOf(),
            @SerializedName("desc")
            var desc: String = "",
            @SerializedName("retcode")
            var retcode: String = "",
            @SerializedName("retdesc")
            var retdesc: String = "",
            @SerializedName("targetid")
            var targetid: String = "",
            @SerializedName("total")
            var total: Int = 0
        ) {
            /**
             * Counts, sizes, duration and charge arrive as strings, so a caller must parse them
             * and handle the empty default.
             */
            data class Data(
                /**
                 * 音乐URL
                 */
                @SerializedName("audiourl")
                var audiourl: String = "",
                @SerializedName("aword")
                var aword: String = "",
                /**
                 * 是否收费
                 */
                @SerializedName("charge")
                var charge: String = "",
                /**
                 * 时长
                 */
                @SerializedName("duration")
                var duration: String = "",
                @SerializedName("icon")
                var icon: String = "",
                /**
                 * 音乐ID
                 */
                @SerializedName("id")
                var id: String = "",
                /**
                 * 图片URL
                 */
                @SerializedName("imgurl")
                var imgurl: String = "",
                /**
                 * 听众总数
                 */
                @SerializedName("listencount")
                var listencount: String = "",
                /**
                 * 文件大小
                 */
                @SerializedName("mp3sz")
                var mp3sz: String = "",
                /**
                 * 歌手
                 */
                @SerializedName("singer")
                var singer: String = "",
                @SerializedName("tfns")
                var tfns: String = "",
                @SerializedName("title")
                var title: String = ""
            )
        }

        /**
         * targetid here is a list of strings, while each D carries a single targetid string.
         */
        data class TId(
            @SerializedName("targetid")
            var targetid: List<String> = listOf()
        )
    }
}
