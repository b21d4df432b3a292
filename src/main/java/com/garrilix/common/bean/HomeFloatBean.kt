/*
 * Gson model for the home float response: two binding flags and a list of entries, each left null
 * when its key is absent.
 */
package com.garrilix.common.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class HomeFloatBean(

    @SerializedName("bind_wx")
    var bindWx: Boolean? = null,

    @SerializedName("bind_zfb")
    var bindZfb: Boolean? = null,

    @SerializedName("list")
    var list: List<HomeFloatItemBean>? = null

)
