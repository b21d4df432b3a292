/*
 * Holds reward and balance fields as plain mutable properties with empty or zero defaults, except
 * remain_reward_gold, which starts at -1.
 */
package com.garrilix.walk.gold.model

class ChargeRewardBean {
    var user_gold : String = ""
    var user_money : String = ""
    var every_reward_time : Int = 0
    var has_reward_gold : String = ""
    var reward_gold : Int = 0
    var is_reward_all : Int = 0
    var can_reward_gold : Int = 0
    var action_type : Int = 0
    var every_reward_gold : Int = 0
    var remain_reward_gold : Int = -1

}
