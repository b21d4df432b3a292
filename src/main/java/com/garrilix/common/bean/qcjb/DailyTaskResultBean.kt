/*
 * Response holder for daily task state; each of the five Task entries defaults to a fresh Task
 * with zero counts.
 */
package com.garrilix.common.bean.qcjb

/**
 * 用户每日进行任务的状态
 */
data class DailyTaskResultBean(
    var code: Int? = 0,
    var msg: String? = "",
    var result: Result? = Result()
) {

    /**
     * 用户每日进行任务的状态
     */
    data class Result(

        var cgrwtx: Task? = Task(),
        var zqrwtx: Task? = Task(),
        var hbyrwtx: Task? = Task(),// 红包雨任务
        var qhbrwtx: Task? = Task(),//抢红包 任务  qhb
        var xjdrwtx: Task? = Task(),
        ) {
            /**
             * Progress is finish_num out of need_num; unlike the outer fields, these counts and
             * is_tx are non-null.
             */
            data class Task(
                var need_num: Int = 0,
                var finish_num: Int = 0,
                var is_tx: Boolean = false,
                var money: String? = ""
            )
        }
}
