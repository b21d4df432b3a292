/*
 * Holds one response that Gson fills by reflection. Each annotated property takes the JSON key
 * named in its @SerializedName, and the objects in prize_list become ZfbLotteryData.
 */
package com.garrilix.common.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ZfbNineLotteryBean(
    @SerializedName("cz_list")
    var czList: List<String>? = null,

    @SerializedName("desc")
    var desc: String? = null,

    @SerializedName("prize_list")
    var prizeList: List<ZfbLotteryData>? = null,

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("is_last_one")
    var is_last_one: Boolean?=false,

    @SerializedName("guize_text")
    var guize_text: String?="",

    @SerializedName("btn_jb_text")
    var btn_jb_text: String?="",

    @SerializedName("pay_status")
    var pay_status: Int? = 0,

    //zf_text ,付费的提示文案
    @SerializedName("zf_text")
    var zf_text: String? = "",

    var go_type: String? = "1",

    var list: MutableList<ZfbLotteryData>? = ArrayList()
)
