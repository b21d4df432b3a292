package com.garrilix.common.bean

/**
 * One prize cell of the nine-grid cash lottery: its title and picture, and whether the running
 * light currently stops on it.
 */
data class LotteryData(
    var title: String? = "",
    var pic: String? = "",
    var select: Boolean = false
)
