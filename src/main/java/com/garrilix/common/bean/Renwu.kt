/*
 * Holds one task record that Gson reads from JSON, with each field tied to a snake_case key
 * through @SerializedName; isShowGuide has no annotation, so it matches its own field name.
 */
package com.garrilix.common.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor, and keys missing from
 * the JSON keep these defaults.
 */
data class Renwu(
    @SerializedName("add_time")
    var addTime: String? = null,
    @SerializedName("finish_nums")
    var finishNums: Int? = 0,
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("red_rain_id")
    var redRainId: String? = null,
    @SerializedName("ren_wu_id")
    var renWuId: String? = null,
    @SerializedName("img_url")
    var img_url: String? = null,
    @SerializedName("ren_wu_name")
    var renWuName: String? = null,
    @SerializedName("ren_wu_num")
    var renWuNum: Int? = 0,
    @SerializedName("start_nums")
    var startNums: String? = null,
    @SerializedName("status")
    var status: Int? = 0,
    @SerializedName("t_day")
    var tDay: String? = null,
    var isShowGuide: Boolean? = false,
)
