package com.garrilix.common.bean

import com.google.gson.annotations.SerializedName

/**
 * 收藏成功后返回的数据
 * @param quoteId 收藏记录的id
 */
data class CollectSuccessData(
    @SerializedName("quote_id")
    var quoteId: Int = 0
)
