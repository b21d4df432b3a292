/*
 * Carries withdrawal amounts, account-binding and verification flags, payment type and result
 * texts as one plain mutable record, with no logic of its own.
 */
package com.common.withdraw.tixian

/**
 * Every parameter has a default, so a no-argument constructor exists and unset fields fall back to
 * empty strings, false or zero, except prepay, which starts at 1; equals, hashCode and copy span
 * all these properties.
 */
data class WithdrawInfoBean(
    var withdraw_id: String = "",

    var captcha_id: String = "",
    var flag: String = "",
    var is_verify_captcha : Boolean = false,
    var is_verify_phone : Boolean = false, // 是否手机验证
    var bind_zfb: Boolean = false,
    var bind_wx: Boolean = false,
    var money: Float = 0.0f,
    var user_money: Float = 0.0f,
    var type : String = "",
    var verify_mode: String = "", // 验证方式
    var winning_probability_ad: String = "",
    var x_time : Int = 0,

    var pay_type: Int = 0, // 支付方式
    var tips : String = "",
    var answerTips:
            String = "",
    var isNeedWithdrawVideo : Boolean = false, // 是否需要提现视频
    var is_last_tx : Boolean = false,

    var prepay : Int = 1,
    var isBig : Boolean = false,
    var bigVerifyContent : String = "", // 验证内容
    var waiter_url: String="",
    var big_success_desc: String="",
    var big_success_btn: String="",
    var task_id: String = "",
)
