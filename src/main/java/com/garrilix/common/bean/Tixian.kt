/*
 * Holds a JSON object that Gson maps by its @SerializedName keys. Every parameter has a default,
 * so the class has a no-argument constructor. Keys missing from the JSON therefore leave their
 * fields null, except pay_type, which starts at 2.
 */
package com.garrilix.common.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming these fields, which Gson finds by
 * reflection.
 */
@Keep
data class Tixian(
    @SerializedName("bind_wx") var bindWx: Boolean? = null,
    @SerializedName("bind_zfb") var bindZfb: Boolean? = null,
    @SerializedName("captcha_id") var captchaId: String? = null,
    @SerializedName("is_verify_captcha") var isVerifyCaptcha: Boolean? = null,
    @SerializedName("is_verify_phone") var isVerifyPhone: Boolean? = null,
    @SerializedName("money") var money: Double? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("verify_mode") var verifyMode: String? = null,
    @SerializedName("withdraw_id") var withdrawId: Int? = null,
    @SerializedName("pay_type") var pay_type: Int? = 2

)
