package com.garrilix.common.bean

import com.google.gson.annotations.SerializedName

/**
 * Reply of requests whose result only tells that they went through (clear user, reward by type,
 * picture-guess answer, fast pass, notification switch): the code, the message and the result
 * block.
 */
data class BaseRequestModel(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("msg")
    var msg: String = "",
    @SerializedName("result")
    var result: Result = Result()
) {
    /** The result block; its callers only pass it on. */
    class Result
}
