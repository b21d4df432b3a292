package com.garrilix.common.bean.qcjb

/**
 * Reply of sending the WeChat profile to the quiz server.
 */
data class WechatAuthBean(
    var code: Int? = 0,
    var msg: String? = ""
)
