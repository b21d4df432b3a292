package com.garrilix.common.bean.walk

/**
 * dwTime is a Long, separate from the string dwDate.
 */
data class ToolDwRecordBean(
    var dwIcon: Int = 0,//icon
    var dwName: String = "",//名字
    var dwCount: Int = 0,//定位次数
    var dwDate: String = "",//记录时间
    var dwTime: Long = 0,//定位时间
    var select: Boolean = false,
)
