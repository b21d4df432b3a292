/*
 * Holds a total count and a list of avatar-path and text entries, with each property bound to its
 * JSON key by Gson's SerializedName.
 */
package com.garrilix.common.bean.walk

import com.google.gson.annotations.SerializedName

class BaiYuanListBean {

    /**
     * 总次数
     */
    @SerializedName("totalNum")
    var totalNum: Int? = 0

    @SerializedName("rollData")
    var rollData: List<RollData>? = mutableListOf()

    class RollData {
        /**
         * 头像路径
         */
        @SerializedName("touxiang")
        var touxiang: String? = ""

        /**
         *  文字内容
         */
        @SerializedName("text")
        var text: String? = ""
    }
}
