/*
 * @JvmOverloads gives Java callers overloads: only position is required, and status defaults to
 * START.
 */
package com.garrilix.common.bean.walk

class HomeGuideEvent @JvmOverloads constructor(
    val position: Int,
    val status: Status = Status.START,
    val isNext: Boolean = true,//下一步，完成
    val isNextName: String = "",//下一步，完成
) {
    enum class Status {
        START,
        END
    }
}
