/*
 * Holds one update reply in mutable properties, with nothing computed; every property except
 * is_tixian is nullable.
 */
package com.garrilix.common.bean

/**
 * Reply of the red envelope rain coin update (CashRain/coinUpdate): the user's gold balance after
 * the round (u_gold, out of 100), the coins this round turned into (result_gold) and their yuan
 * value (goldYuan), the gap to the 100-yuan target in yuan and in coins (chaYuan, chaGold), the
 * total cash so far (allMoney), how the round ended (is_type 2: the coins are used up), the coins
 * left over (gold_yu_shu) and whether this was the last round (is_last 1). The amounts come as
 * text, as the server sends them; is_tixian is not sent: the screen copies the value it asked
 * with onto the reply.
 */
class RedUpdateInfoBean {
    /**
     * The amounts are String?, so any sum or comparison parses them and handles null. The Int?
     * fields start at 0 but may still hold null.
     */
    var u_gold: String? = null
    var result_gold: String? = null
    var goldYuan: String? = null
    var chaYuan: String? = null
    var chaGold: String? = null
    var allMoney: String? = null
    var is_type: Int? = 0
    var gold_yu_shu: Int? = 0
    var is_last: Int? = 0
    var is_tixian: Int = 0
}
