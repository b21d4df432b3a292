/*
 * A plain nullable data holder for a reward result, whose user_list holds one UserRedBean for each
 * listed user.
 */
package com.garrilix.common.bean.reward

/**
 * Every property has a default, so the no-argument constructor gives empty strings, zero, false
 * and an empty list.
 */
data class RedRewardResultBean(
    var user_list: List<UserRedBean>? = listOf(),
    var uname: String? = "",
    var pic: String? = "",
    var hongbao_money: String? = "",
    var hongbao_dw: String? = "",
    var user_money: String? = "",
    var group_type: Int? = 0,
    var is_newer_red: Boolean? = false,
    var hb_title: String? = "",
    var hongbao_master_name: String? = "",
    var hongbao_master_touxiang: String? = "",
)
