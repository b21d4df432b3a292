/*
 * Holds the withdrawal details that Gson reads from JSON, including flags for whether a graphic
 * code or SMS code must be fetched and the withdrawal order id; ZfbNineLotteryResultBean embeds it
 * under tixian.
 */
package com.garrilix.common.bean

import com.google.gson.annotations.SerializedName

/**
 * money and withdraw_id stay strings as sent; built in Kotlin without arguments, pay_type starts
 * at 2 and every flag at false.
 */
data class ZfbWithdrawInfoData(

    @SerializedName("bind_wx")
    var bindWx: Boolean? =false,

    @SerializedName("bind_zfb")
    var bindZfb: Boolean? = false,

    //验证码 id
    @SerializedName("captcha_id")
    var captchaId: String? =null,

    //是否要获取 图形验证码
    @SerializedName("is_verify_captcha")
    var isVerifyCaptcha: Boolean? =false,

    //是否要 获取短信验证码
    @SerializedName("is_verify_phone")
    var isVerifyPhone: Boolean? =false,

    @SerializedName("jlsp_num")
    var jlspNum: String? = null,

    //提现金额
    @SerializedName("money")
    var money: String? =null,

    @SerializedName("type")
    var type: String? = null,

    @SerializedName("verify_mode")
    var verifyMode: String? = null,

    //提现单号
    @SerializedName("withdraw_id")
    var withdrawId: String? = null,


    @SerializedName("pay_type")
    var pay_type: Int? = 2
)
