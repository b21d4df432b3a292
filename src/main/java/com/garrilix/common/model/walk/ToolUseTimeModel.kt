package com.garrilix.common.model.walk

/**
 * 工具使用时间model
 */
data class ToolUseTimeModel(
    var image: Int = 0,
    var title: String = "",
    var time: String = "",
    var isEnd: Boolean = false
)
