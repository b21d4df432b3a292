package com.garrilix.walk.home.model

/**
 * 描述  成语答案
 */
data class PicGuessIdiomAnswerModel(
    var title: String="",//字
    var isShow: Boolean = true,//是否显示
    var status: Int = 0,
    var isDistractions: Boolean = false//是否是干扰答案

)
