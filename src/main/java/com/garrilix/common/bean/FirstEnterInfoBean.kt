package com.garrilix.common.bean

import com.google.gson.annotations.SerializedName

/**
 *@desc First_enter 是否是首次进入 1是  0否,
is_wx 是否绑定微信 true是 false 否,
is_zf  是否绑定支付宝 true是 false 否,
user_name   用户昵称*,
user_pic   用户头像*,
bm_num 报名人数：当没有提现权限是返回，为-1不反回【默认返回-1】
 */
data class FirstEnterInfoBean(
    @SerializedName("first_enter")
    var firstEnter: Int? = 0,
    @SerializedName("is_wx")
    var isWx: Boolean? = false,
    @SerializedName("is_zf")
    var isZf: Boolean? = false,
    @SerializedName("user_name")
    var userName: String? = null,
    @SerializedName("user_pic")
    var userPic: String? = null,
    @SerializedName("bm_num")
    var bmNum: Int? = -1,
    @SerializedName("btn_text")
    var btn_text: String = "",
    @SerializedName("bottom_text")
    var bottom_text: String = "",
    @SerializedName("cur_type")
    var cur_type: Int = 2,
)
