/*
 * Gson-mapped wallpaper list response with a status code, a message, and a result that holds a
 * count, a report URL and the wallpaper entries; every nested class is Serializable, so the whole
 * tree can travel as one object.
 */
package com.garrilix.common.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class WallpaperListModel(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("msg")
    var msg: String = "",
    @SerializedName("result")
    var result: Result = Result()
) : Serializable {
    data class Result(
        @SerializedName("count")
        var count: Int = 0,
        /**上报地址*/
        @SerializedName("url")
        var reportUrl: String = "",
        @SerializedName("list")
        var list: List<MyList> = listOf()
    ) : Serializable {
        /**
         * isDownload and isShowAllScreen have no SerializedName, so they stay false unless set
         * locally.
         */
        data class MyList(
            @SerializedName("id")
            var id: String = "0",
            @SerializedName("img")
            var img: String = "",
            var isDownload: Boolean = false,//本地使用
            var isShowAllScreen: Boolean = false//本地使用，是否全面屏，布局需用到
        ) : Serializable
    }
}
