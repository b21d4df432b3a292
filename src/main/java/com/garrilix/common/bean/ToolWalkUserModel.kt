/*
 * Models a JSON response that Gson maps into nested data classes: a top-level code and msg, then a
 * Result that holds a flag, a list of entries and user details. Every field has a non-null
 * default, so keys missing from the JSON keep empty values.
 */
package com.garrilix.common.bean

import com.google.gson.annotations.SerializedName

data class ToolWalkUserModel(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("msg")
    var msg: String = "",
    @SerializedName("result")
    var result: Result = Result()
) {
    /**
     * A missing result key still yields an empty list and a default UserInfo rather than null.
     */
    data class Result(
        @SerializedName("hasUpdate")
        var hasUpdate: Boolean = false,
        @SerializedName("list")
        var list: List<MyList> = listOf(),
        @SerializedName("is_vivo")
        var isViVo: Boolean = false,
        @SerializedName("user_info")
        var userInfo: UserInfo = UserInfo()
    ) {
        /**
         * One entry of list; each key it lacks stays as an empty string or 0.
         */
        data class MyList(
            @SerializedName("icon")
            var icon: String = "",
            @SerializedName("title")
            var title: String = "",
            @SerializedName("type")
            var type: Int = 0,
            @SerializedName("url")
            var url: String = ""
        )

        /**
         * Keys missing here leave uid at 0 and pic and uname empty.
         */
        data class UserInfo(
            @SerializedName("pic")
            var pic: String = "",
            @SerializedName("uid")
            var uid: Int = 0,
            @SerializedName("uname")
            var uname: String = ""
        )
    }
}
