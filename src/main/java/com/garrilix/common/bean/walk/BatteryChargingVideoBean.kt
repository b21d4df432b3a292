/*
 * Models a response holding a status code, a message and a result wrapping a list of video
 * entries, with each property bound to its JSON key by Gson's SerializedName.
 */
package com.garrilix.common.bean.walk

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
data class BatteryChargingVideoBean(
    /**
     * 状态码
     */
    @SerializedName("code")
    var code: Int = 0,
    /**
     * 提示信息
     */
    @SerializedName("msg")
    var msg: String = "",
    /**
     * 返回的数据
     */
    @SerializedName("result")
    var result: Result = Result(),
) {
    data class Result(
        @SerializedName("list")
        var list: List<MyList> = listOf(),
    ) {
        /**
         * Only this entry class is Serializable; snake_case keys map to camelCase properties,
         * while vidio keeps its spelling.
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
            var isShowDelete: Boolean = false,
        ) : Serializable
    }

}
