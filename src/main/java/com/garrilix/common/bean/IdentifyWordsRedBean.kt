/*
 * Holds a red-packet reward parsed from JSON: the amount won, tries left today, and the user's
 * experience and level progress.
 */
package com.garrilix.common.bean

import com.google.gson.annotations.SerializedName

/**
 * Only red and timesRemainingToday name their JSON keys; the others match keys by property name,
 * so renaming one changes its expected key.
 */
data class IdentifyWordsRedBean(
        /**
         * 获取的红包金额
         */
        @SerializedName("red")
        var red: Double,
        /**
         * 今日剩余次数
         */
        @SerializedName("times_remaining_today")
        var timesRemainingToday: Int,

        /**
         * 当前经验
         */
        var exp: Int? = 0,

        /**
         * 当前等级
         */
        var current_level: Int? = 0,

        /**
         * 下一个等级
         */
        var next_level: Int? = 0,

        /**
         * 下一个等级经验值
         */
        var next_level_exp: Int? = 0,

        /**
         * 当前等级经验值
         */
        var current_level_exp: Int? = 0,

        var money: String? = "0.00"
)
