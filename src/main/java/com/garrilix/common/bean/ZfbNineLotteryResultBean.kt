/*
 * Gson maps the JSON key to index and the nested tixian object to ZfbWithdrawInfoData.
 */
package com.garrilix.common.bean

import com.google.gson.annotations.SerializedName

data class ZfbNineLotteryResultBean(

    @SerializedName("key")
    var index: Int? = 0,

    @SerializedName("money")
    var money: Float? = 0f,

    @SerializedName("tixian")
    var  tixian_gui_ze: ZfbWithdrawInfoData? =null


)
