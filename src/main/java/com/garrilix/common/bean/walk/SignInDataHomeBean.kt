/*
 * Holds sign-in home state: a mutable list of per-day gold entries plus flags for finished sign-in
 * and binding.
 */
package com.garrilix.common.bean.walk

import com.chad.library.adapter.base.entity.MultiItemEntity

data class SignInDataHomeBean(
    var daily_gold: MutableList<DailyGold>,
    var signed_finish: Boolean,
    var bind_ali: Boolean,
    var isHomeFlow: Boolean? = false
) {

    /**
     * Implements MultiItemEntity so a multi-type adapter picks each day's layout from itemType,
     * which defaults to 0.
     */
    data class DailyGold(
        var jlsp_num: Int,
        var captcha_id: String?,
        var verify_mode: String?,
        var is_verify_captcha: Boolean,
        var is_verify_phone: Boolean,
        var today_is_qdtx: Boolean,
        var jiaobiao: String?,//角标
        var today: Int,
        var day: Int,
        var is_signed: Int,
        var is_today: Boolean,
        var money: Float,
        var status: String,
        var type: String,
        var max_money: String? = "0",
        var withdraw_id: Int? = 0,
        override var itemType: Int = 0,
    ) : MultiItemEntity
}
