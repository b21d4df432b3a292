package com.garrilix.common.bean

import com.google.gson.annotations.SerializedName

/**
 * Nine-grid cash lottery board: draws left (cxjdj_num), how extra draws are earned by ad
 * (lingqu_ad_type 1..2 means by video, lingqu_ad_num how many), the prize cells and the carousel
 * lines. go_type is the request type the board was fetched with; it is set on the device.
 */
data class NineLotteryBean(
    @SerializedName("cxjdj_num")
    var cxjdj_num: Int? = 0,
    @SerializedName("lingqu_ad_type")
    var lingqu_ad_type: Int? = 0,
    @SerializedName("lingqu_ad_num")
    var lingqu_ad_num: Int? = 0,
    @SerializedName("list")
    var list: MutableList<LotteryData>? = ArrayList(),
    @SerializedName("lunbo")
    var lunbo: List<LunboData>? = null,
    /** Ad on entering the page: 1 interstitial (once a day), 2 interstitial-style video, else none. */
    @SerializedName("in_lingqu_page_ad_type")
    var in_lingqu_page_ad_type: Int? = 0,
    var go_type: String? = "1"
)
