package com.garrilix.common.bean.cddn

/**
 * 描述　: 领取每日任务
 */
data class DailyTaskBean(
    var list: List<ItemBean>? = emptyList(),
    //是否绑定微信
    var bind_wx: Boolean? = false,
    var bind_ali: Boolean? = false
){
    /**
     *  每日任务条目
     */
    data class ItemBean(
        var icon: String? = "",//活动图标
        var task_id: Int? = 0,//任务ID
        var title: String? = "",//标题
        var content: String? = "",//内容
        var need_num: Int? = -1,//需要完成的次数
        var finish_num: Int? = -1,//已完成的次数
        var btnContent: String? = "",//按钮内容
        var bmCgStatus: Int? = -1,//报名成功状态
        var rule_id: Int? = 0,//类型ID
        var is_tx: Boolean? = false,//是否提现
        var money: Double? = 0.0,//提现金额
        var countdown: Int? = -1,//倒计时秒
        //每日观看视频 数据
        var lives: Int? = 0,//剩余视频
        var video_day_num: Int? = 0,//已看视频次数
        var free_power_num_admin: String? = "",//免密次数
        var video_num: Int? = 3,//视频观看数
        var free_power_num: Int? = 0,//运营加次数
        var is_verify_phone: Boolean? = false,//是否验证手机
        var is_verify_captcha: Boolean? = false,//是否弹出验证码
        var verify_mode: String? = "",//验证方式
        var captcha_id: String? = "",//验证码id
        var url: String? = "",//页面url
        var rewardIcon: String? = "",//奖励icon
        var rewardGold: Int? = 0,//领取奖励额度
        var rewardContent: String? = "",//领取描述
        var times: Int? = 0,//运营加开次数
        var maxTimes: Int? = 0,//运营加开最大次数
        var viewTime: Int? = 0,//观看时长
        var hasGot: Boolean? = false,//是否领取
        var style: Int? = 0,//样式
        var jlsp_num : Int? = 0// 用于统计看激励视频的次数
    )
}
