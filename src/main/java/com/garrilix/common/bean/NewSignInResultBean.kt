package com.garrilix.common.bean

/**
 * Every field is nullable despite its default, so a payload sending an explicit null overrides the
 * default; callers must null-check money, gold and the flags.
 */
data class NewSignInResultBean(
    var money: String? = "0.00",
    var gold:String? = "",

    // 当前用户 微信账号 或者提示 “请点击提现，绑定微信”
    var wechat_account: String? = "",
    // 当前 返回类型（0：用户抽到一等奖，1:用户抽到聊天群ID,2: 请您填写接收金币的聊天群ID）
    var contact_tips: Int? = 0,
    // 当前 提现 辅助文案（只有中奖后并且是一等奖才显示辅助文案）
    var withdraw_tips: String? = "",
    // 是否大额 是-翻牌显示样式1 否-为小额 翻牌显示样式2
    var is_big: Boolean? = false,
    var detx_btn_text: String? = ""  ,// 按钮倒计时展示的文本

    var waiter_url: String? = "",
        var withdraw_tips1: String? = "",
        var withdraw_tips2: String? = ""
)
