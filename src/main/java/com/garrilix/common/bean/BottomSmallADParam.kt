package com.garrilix.common.bean

/**
 * 底部小广告所需要的参数
 *
 * @param height 广告所占的高度：一般为130或者150 默认高度为150
 * @param did 可空，可空是不唯一标识，有空间标识请加上(不少于6位)
 * @param isDialog true 表示是弹框、 false 表示非弹框
 */
data class BottomSmallADParam(
        /** true 表示是弹框、 false 表示非弹框*/
        val isDialog : Boolean = true,
        /** 模块类型，必填*/
        val module_type : String,
        /** 可空，可空是不唯一标识，有空间标识请加上(不少于6位)*/
        val did : String = "",
        /** 广告所占的高度：一般为130或者150 默认高度为150*/
        val height : Int? = 150
)
