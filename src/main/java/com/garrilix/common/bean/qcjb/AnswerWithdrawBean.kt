/*
 * Data classes for a withdrawal response: a code, a message and a Result holding the user's
 * balances, binding flags and two withdrawal tiers, each with a list of Rule_list entries. Every
 * property is a var with a default, so each class can be built with no arguments. The nested
 * objects and lists default to empty instances rather than null, though their types still allow
 * null.
 */
package com.garrilix.common.bean.qcjb

/**
 * Wrapper for the reply; code and msg sit beside result, and nothing here checks them before
 * result is read.
 */
data class AnswerWithdrawBean(
        var code: Int? = 0,
        var msg: String? = "",
        var result: Result? = Result()
) {
        /**
         * Money values such as money and gold_money are Strings, while gold is an Int, so
         * arithmetic needs a conversion first. captcha_verify_out is the only non-nullable
         * property. captcha_verify_out_text, zysm and free_power_num_admin are the only ones that
         * default to null.
         */
        data class Result(
                //自己的uid
                var uid: String? = "",

                //自己的openid
                var openid: String? = "",

                //自己的金币
                var gold: Int? = 0,

                var status: Int? = 0,

                //自己的金币余额与现金的比例
                var gold_money: String? = "",

                //是否绑定了微信
                var bind_wx: Boolean? = false,

                //是否绑定了支付宝
                var bind_zfb: Boolean? = false,

                //自己的现金余额
                var money: String? = "0",

                //是否老用户
                var isOldUser: Boolean? = false,

                var normal_withdraw: Normal_withdraw? = Normal_withdraw(),

                var level_withdraw: Level_withdraw? = Level_withdraw(),

                var withdraw_note_item_content: String? = "",

                var invite_friend_cont: String? = "",

                var bmCgStatus: Int? = 0,

                //每日附加生命
                var day_video_get_life_value: Int? = 0,

                var lives: Int? = 0,

                //可看视频次数
                var video_day_num: Int? = 0,

                // 活动规则链接
                var ctivity_rules_link: String? = "",

                //付费用户免验证标识
                var captcha_verify_out: Boolean = false,

                //免验证文案
                var captcha_verify_out_text: String? = null,

                //是特权用户返回的颜色:HTML格式，例如：<font color="#ffb218">付费特权</font>
                var zysm: String? = null,

                var free_power_num_admin: String? = null
        ) {

                /**
                 * The basic tier carries only a title and rules, and it uses the same Rule_list
                 * type as Level_withdraw.
                 */
                data class Normal_withdraw(
                        var title: String? = "",
                        var rule_list: List<Rule_list>? = emptyList()
                )

                /**
                 * Like Normal_withdraw, with an extra desc text.
                 */
                data class Level_withdraw(
                        var title: String? = "",
                        var desc: String? = "",
                        var rule_list: List<Rule_list>? = emptyList()
                )

                /**
                 * One withdrawal option. Its amount is a String that defaults to "0", and pay_type
                 * defaults to 1 when no value is given.
                 */
                data class Rule_list(
                        var withdraw_id: Int? = 0,

                        var money: String? = "0",

                        var is_verify_phone: Int? = 0,

                        var level: Int? = 0,

                        var need_level: Int? = 0,

                        var is_finish: Boolean? = false,

                        var describe: String? = "",

                        //提现状态 0未提现 1提现完成 2提现审核中 3提现失败
                        var withdraw_status: Int? = 0,

                        var user_level: Int? = 0,

                        var ltv: Int? = 0,

                        var winning_probability: Int? = 0,

                        var is_verify_captcha: Boolean? = false,

                        var verify_mode: String? = "",

                        var is_big: Boolean? = false,

                        var captcha_id: String? = "",

                        var jlsp_num: Int? = 0,

                        var money_text: String? = "",

                        var pay_type: Int? = 1, // 1 现金提现 2 红利提现

                )
        }

}
