package com.garrilix.common.bean

import com.google.gson.annotations.SerializedName

/**
 * Withdraw info of the red envelope rain: amount, withdraw id (tid) and type, whether Alipay and
 * WeChat are bound, and which checks (captcha with its id and mode, phone) must pass first. The
 * screens clear the check flags and set the bind flags as the steps succeed.
 */
data class RedWithdrawInfoBean(
    @SerializedName("money")
    var money: String? = "",
    @SerializedName("tid")
    var tid: String? = "",
    @SerializedName("type")
    var type: String? = "",
    @SerializedName("is_zf")
    var isZf: Boolean? = false,
    @SerializedName("is_wx")
    var isWx: Boolean? = false,
    @SerializedName("is_verify_captcha")
    var isVerifyCaptcha: Boolean? = false,
    @SerializedName("is_verify_phone")
    var isVerifyPhone: Boolean? = false,
    @SerializedName("captcha_id")
    var captchaId: String? = "",
    @SerializedName("verify_mode")
    var verifyMode: String? = ""
)
