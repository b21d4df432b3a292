/*
 * Holds one red-envelope response decoded by Gson, covering amounts, timing and cooldown values, a
 * Renwu list, user display data, account flags, links and an ad switch. Each annotated property
 * takes its JSON key from @SerializedName, so some Kotlin names differ from the wire keys:
 * red_fall_time reads duration_of_red_envelope_rain. Every field is a mutable var, so callers can
 * update it in place.
 */
package com.garrilix.common.bean

import com.google.gson.annotations.SerializedName

/**
 * updateType has no annotation and no default, so Gson matches it by its own name and Kotlin
 * generates no no-argument constructor. Under default Gson settings the constructor is then
 * skipped, so keys missing from the JSON leave fields null, 0 or false instead of declared
 * defaults such as -1.
 */
data class RedInfoBean(
    @SerializedName(value = "cha")
    var cha: String? = null,
    @SerializedName(value = "cha_gold")
    var cha_gold: Int? = 0,
    @SerializedName(value = "wt_gold")
    var wt_gold: Int? = 0,
    @SerializedName(value = "wt_gold_cha")
    var wt_gold_cha: Int? = 0,
    @SerializedName(value = "next_time")
    var nextTime: Long? = 0,
    @SerializedName(value = "red")
    var red: String? = null,
    @SerializedName(value = "renwu")
    var renwu: MutableList<Renwu>? = null,
    @SerializedName(value = "sheng_yu_times")
    var shengYuTimes: String? = null,
    @SerializedName(value = "cooling_duration")
    var cooling_duration: Int? = -1,
    @SerializedName(value = "duration_of_red_envelope_rain")
    var red_fall_time: Int? = 0,

    @SerializedName(value = "user_pic")
    var user_pic: String? = null,
    @SerializedName(value = "user_name")
    var user_name: String? = null,
    @SerializedName(value = "is_zf")
    var is_zf: Boolean? = false,
    @SerializedName(value = "is_wx")
    var is_wx: Boolean? = false,
    @SerializedName(value = "kefu_url")
    var kefu_url: String? = null,
    @SerializedName(value = "gz_url")
    var gz_url: String? = null,
    @SerializedName(value = "mx_url")
    var mx_url: String? = null,
    @SerializedName(value = "is_cool")
    var is_cool: Int? = 0,
    @SerializedName(value = "is_over")
    var is_over: Int? = 0,
    // 0 关闭广告 1 开启广告
    @SerializedName(value = "red_start_ad_switch")
    var red_ad_switch: Int? = 0,

    // 执行签名，0-继续签名，1-提交签名,2-已签名,
    var updateType: Int,

    //以下会有数据时表示：已上传签名； 即为带回的微信实名信息
    @SerializedName(value = "user_pic_wx")
    var user_pic_wx: String? = null,
    @SerializedName(value = "user_name_wx")
    var user_name_wx: String? = null,

    //以下会有数据时表示：已上传签名； 即为带回的支付宝实名信息
    @SerializedName(value = "user_pic_zfb")
    var user_pic_zfb: String? = null,
    @SerializedName(value = "user_name_zfb")
    var user_name_zfb: String? = null,

    //提现文案
    @SerializedName(value = "tx_str")
    var tx_str: String? = null,
)
