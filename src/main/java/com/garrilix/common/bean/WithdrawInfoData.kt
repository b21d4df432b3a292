package com.garrilix.common.bean

import com.google.gson.annotations.SerializedName

/**
 * 提现参数
 */
data class WithdrawInfoData (
    @SerializedName("bind_wx")
    var bindWx: Boolean? = false,
    @SerializedName("bind_zfb")
    var bindZfb: Boolean? = false,
    @SerializedName("captcha_id")
    var captchaId: String? = null,
    @SerializedName("is_verify_captcha")
    var isVerifyCaptcha: Boolean? = false,
    @SerializedName("is_verify_phone")
    var isVerifyPhone: Boolean? = false,
    @SerializedName("jlsp_num")
    var jlspNum: String? = null,
    @SerializedName("money")
    var money: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("verify_mode")
    var verifyMode: String? = null,
    @SerializedName("withdraw_id")
    var withdrawId: String? = null,
    @SerializedName("pay_type")
    var pay_type: Int? = 2
)
