/*
 * Holds a reminder time string and an integer switch, defaulting to empty and 0.
 */
package com.garrilix.common.bean.walk

data class ToolDwNotifyBean(
    var dwNotifyTime: String = "", //提醒时间
    var dwNotifySwitch: Int = 0,
)
