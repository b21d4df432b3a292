/*
 * Wraps the game task list reply as code and msg, plus a Result whose taskList carries one
 * TaskItemBean per task.
 */
package com.garrilix.common.bean.qcjb

/**
 * Game tasks of the quiz: id, kind (type), the most money it pays, status (0 to do, 1 to collect,
 * 2 collected) and the button text.
 */
data class GameTaskBean(
    var code: Int? = 0,
    var msg: String? = "",
    var result: Result? = Result()
) {
    /**
     * The default ArrayList() is evaluated on each construction, so Result objects built with the
     * default do not share one list.
     */
    data class Result(
        var taskList: MutableList<TaskItemBean>? = ArrayList()
    ) {
        /**
         * gold is a String here even though it holds an amount, while id, type and status are
         * nullable Ints that default to 0.
         */
        data class TaskItemBean(
            var id: Int? = 0,
            var type: Int? = 0,
            var gold: String? = "",
            var status: Int? = 0,
            var status_name: String? = ""
        )
    }
}
