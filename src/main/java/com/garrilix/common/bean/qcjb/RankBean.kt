/*
 * Parses the ranking reply. Both boards use the same RankItemBean row type, and the user's own
 * rows sit beside them.
 */
package com.garrilix.common.bean.qcjb

/**
 * Quiz rankings: the level board and the gold board, and the user's own row on each.
 */
data class RankBean(
    var code: Int? = 0,
    var msg: String? = "",
    var result: Result? = Result()
) {
    /**
     * The two lists default to fresh empty lists, but level_user_rank and user_gold_rank default
     * to null, so callers must check each own-row field before reading it.
     */
    data class Result(
        var level_list: MutableList<RankItemBean>? = ArrayList(),
        var gold_list: MutableList<RankItemBean>? = ArrayList(),
        var level_user_rank: RankItemBean? = null,
        var user_gold_rank: RankItemBean? = null
    ) {
        /** One ranking row: user name and picture, levels passed (guan) and gold won. */
        data class RankItemBean(
            var uname: String? = "",
            var pic: String? = "",
            var guan: String? = "",
            var gold: String? = ""
        )
    }
}
