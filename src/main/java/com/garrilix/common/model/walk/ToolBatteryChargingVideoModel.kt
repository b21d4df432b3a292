/*
 * Maps a JSON response via Gson: code and msg sit beside a result whose list array becomes entries
 * with an id, title, name, a vidio string, a store_status number and four boolean flags.
 */
package com.garrilix.common.model.walk

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ToolBatteryChargingVideoModel(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("msg")
    var msg: String = "",
    @SerializedName("result")
    var result: Result = Result()
){
    data class Result(
        @SerializedName("list")
        var list: List<MyList> = emptyList()
    ){
        /**
         * Implements Serializable, so a single entry can be written by Java serialization; its
         * fields are all String, Int or Boolean, which serialize as well.
         */
        data class MyList(
            @SerializedName("id")
            var id: String = "",
            @SerializedName("store_status")
            var storeStatus: Int = 0,
            @SerializedName("title")
            var title: String = "",
            @SerializedName("name")
            var name: String = "",
            @SerializedName("vidio")
            var vidio: String = "",
            @SerializedName("is_play")
            var isPlay: Boolean = false,
            @SerializedName("is_use")
            var isUse: Boolean = false,
            @SerializedName("is_top")
            var isTop: Boolean = false,
            @SerializedName("is_show_delete")
            var isShowDelete: Boolean = false
        ):Serializable
    }
}
