/*
 * Wraps the quiz home reply as code, msg and a Result of nested classes. Every parameter has a
 * default, so Kotlin also emits a no-argument constructor, and a new bean carries those defaults.
 * cgingInfo, live and drawRule start null, so callers must check them. Money values such as
 * withdrawalLimit stay Strings, and withdrawalLimit defaults to "0".
 */
package com.garrilix.common.bean.qcjb

import com.google.gson.annotations.SerializedName

/**
 * Quiz home data: challenge state (bmCgStatus, bm_count, cgadopt seconds, the running challenge),
 * lives, the withdraw limit and the draw rule. bind_phone and bmCgStatus are also updated on the
 * device after binding a phone or closing the sign-up pop-up.
 */
data class AnswerHomeBean(
    var code: Int? = 0,
    var msg: String? = "",
    var result: Result? = Result()
) {
    /**
     * Flags default to false and counts to 0. Gson reads the rules link from the key named in
     * SerializedName, and getCtivity_rules_link returns that same field.
     */
    data class Result(
        var bmCgStatus: Int? = 0,
        var bm_count: Int? = 0,
        var cgadopt: Int? = 0,
        var cgingInfo: CgingInfo? = null,
        var live: Live? = null,
        var withdrawalLimit: String? = "0",
        var drawRule: DrawRule? = null,
        var is_task_tip: Boolean? = false,
        var bind_phone: Boolean? = false,
        var bind_wx: Boolean? = false,
        var bind_ali: Boolean? = false,
        @SerializedName("ctivity_rules_link")
        var activityRulesLink: String? = ""
    ) {
        /** The activity rules page (the server key is spelled "ctivity_rules_link"). */
        fun getCtivity_rules_link(): String? = activityRulesLink
    }

    /** The challenge now running: its number, seconds left and the speed-up countdown. */
    data class CgingInfo(
        var cgNum: Int? = 0,
        var remainingTime: Int? = 0,
        var sjjsb_time: Int? = 0
    )

    /** Lives (energy) and how many may still be gained by video today. */
    data class Live(
        var lives: Int? = 0,
        var next_live_time: Int? = 0,
        var video_num: Int? = 0,
        var video_day_num: Int? = 0,
        var free_power_num: Int? = 0,
        var free_power_num_admin: String? = ""
    )

    /** The draw rule: number of draws and the prize money. */
    data class DrawRule(
        var num: Int? = 0,
        var money: String? = "",
        var routine_money: String? = ""
    )
}
