/*
 * Plain mutable holder of a title, a subtitle and an end flag.
 */
package com.garrilix.common.model.walk

data class ToolDeviceInfoModel(
        var title:String = "",
        var subTitle:String = "",
        var isEnd:Boolean = false
)
