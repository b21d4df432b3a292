/*
 * Gson-mapped payment response whose result carries the WeChat Pay app-payment fields: app id,
 * nonce, package, partner id, prepay id, sign and timestamp.
 */
package com.garrilix.common.bean

import com.google.gson.annotations.SerializedName

data class WeChatPayModel(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("msg")
    var msg: String = "",
    @SerializedName("result")
    var result: Result = Result()
) {
    data class Result(
        @SerializedName("appid")
        var appid: String = "",
        @SerializedName("noncestr")
        var noncestr: Int = 0,
        @SerializedName("package")
        var packageX: String = "",
        @SerializedName("partnerid")
        var partnerid: String = "",
        @SerializedName("prepay_id")
        var prepayId: String = "",
        @SerializedName("sign")
        var sign: String = "",
        @SerializedName("timestamp")
        var timestamp: Int = 0
    )
}
