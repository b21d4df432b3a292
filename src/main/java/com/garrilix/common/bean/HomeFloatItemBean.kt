/*
 * Gson model for one home float entry, carrying display text, an icon, a link, counters, money and
 * a Tixian object; @Keep stops code shrinking from removing it, so reflection still finds the
 * fields.
 */
package com.garrilix.common.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class HomeFloatItemBean(

    @SerializedName("bmCgStatus")
    var bmCgStatus: Int? = null,

    @SerializedName("btnContent")
    var btnContent: String? = null,

    @SerializedName("content")
    var content: String? = null,

    @SerializedName("countdown")
    var countdown: Int? = null,

    @SerializedName("finish_num")
    var finishNum: Int? = null,

    @SerializedName("free_power_num")
    var freePowerNum: Int? = null,

    @SerializedName("free_power_num_admin")
    var freePowerNumAdmin: String? = null,

    @SerializedName("icon")
    var icon: String? = null,

    @SerializedName("is_tx")
    var isTx: Boolean? = null,

    @SerializedName("lives")
    var lives: Int? = null,

    @SerializedName("money")
    var money: Double? = null,

    @SerializedName("need_num")
    var needNum: Int? = null,

    @SerializedName("rule_id")
    var ruleId: Int? = null,

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("tixian")
    var tixian: Tixian? = null,

    @SerializedName("url")
    var url: String? = null,

    @SerializedName("video_day_num")
    var videoDayNum: Int? = null,

    var video_num: Int? = 3,

    var status: Int = 0
)
