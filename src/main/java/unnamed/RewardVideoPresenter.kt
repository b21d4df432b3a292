/*
 * Handles what follows a finished rewarded video for one screen. It holds the caller's activity
 * and a callback type fixed at construction, plus a position, task id and device id stored later
 * by setTaskInfo. dispatchCallback maps a callback type to an EventBus event. For type 2000 it
 * instead sends a gold reward request, whose outcome goes to callback, and every dispatch then
 * records a play-complete tracking event. getModuleType maps the same type and position pairs to a
 * Chinese module label. Call setTaskInfo before a 2000 dispatch, because that request sends the
 * stored ids.
 */
package unnamed

import android.app.Activity
import android.util.Log
import com.garrilix.common.app.CommonApp
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.walk.HomeRewardVideoTaskEvent
import com.garrilix.common.bean.walk.RedPackRewardEvent
import com.garrilix.common.bean.walk.YunDongEvent
import com.garrilix.common.event.AnswerEnergyEvent
import com.garrilix.common.event.AnswerSignEvent
import com.garrilix.common.event.AnswerWithdrawEvent
import com.garrilix.common.event.ContinueEvent
import com.garrilix.common.event.ExitRedPackEvent
import com.garrilix.common.event.NewUserGiftEvent
import com.garrilix.common.event.RedPackTaskEvent
import com.garrilix.common.event.RewardPosition
import com.garrilix.common.event.RewardVideoEvent
import com.garrilix.common.event.SevenDaySignEvent
import com.garrilix.common.event.VideoDoubleEvent
import com.garrilix.common.event.WithdrawEvent
import com.garrilix.common.utils.ToastUtils
import org.greenrobot.eventbus.EventBus

class RewardVideoPresenter {

    private val tag = RewardVideoPresenter::class.java.simpleName

    //回调类型
    val callbackType: Int

    /**
     * Set only through setTaskInfo or setPosition. getModuleName pairs it with callbackType, while
     * dispatchCallback takes a position argument instead.
     */
    private var position = 0

    //活动对象
    val activity: Activity

    //回调监听
    @set:JvmName("assignCallback")
    var callback: GoldListener? = null

    /**
     * The activity and callback type are fixed here; the callback and task info are assigned
     * afterwards.
     */
    constructor(context: Activity, callBackType: Int) {
        activity = context
        callbackType = callBackType
    }

    /**
     * Never null, because setTaskInfo stores a null task id as an empty string. It is sent with
     * the gold request.
     */
    private var taskId: String = ""

    /**
     * Only the gold request reads it; it stays empty until setTaskInfo supplies a value.
     */
    private var deviceId: String = ""


    fun getTaskId(): String {
        return taskId
    }

    fun getPosition(): Int {
        return position
    }

    /**
     * Recomputed on each call from the current callbackType and position, so the label changes
     * after setTaskInfo.
     */
    fun getModuleName(): String {
        return getModuleType(callbackType,position)
    }

    /** [getModuleName] read as a property, and under the name some screens use. */
    @get:JvmName("moduleNameValue")
    val moduleName: String
        get() = getModuleName()

    /**
     * Returns the same label as getModuleName; the moduleName property's getter is renamed for JVM
     * callers so it does not clash with getModuleName.
     */
    fun getMModuleName(): String = getModuleName()

    /**
     * Delegates unchanged to setTaskInfo.
     */
    fun setPosition(position: Int, taskId: String?, deviceId: String?) = setTaskInfo(position, taskId, deviceId)

    /**
     * 领取金币请求
     */
    private fun requestGoldReward() {
        AppLogger.d(tag, "---------- did =$deviceId mTaskId = $taskId")
        // Returns without sending anything when ActivityUtil.isAlive reports the activity as gone,
        // so callback hears nothing in that case.
        if (!ActivityUtil.isAlive(activity)) {
            return
        }
        // A transport error reports a fixed network-error message to callback and ignores the
        // error details.
        val goldRequest = GoldRequest(object : PageDataCallback<GoldBean> {
            override fun onError(errMsg: String, errCode: Int) {
                callback?.onError("网络错误、请稍后重试")
            }

            // A null bean is dropped silently whatever the code. With code 200 the bean goes to
            // onSuccess tagged "double". Any other code shows the bean's message as a toast and
            // also passes it to onError.
            override fun onResult(data: GoldBean?, code: Int) {
                data?.let { bean ->
                    if (code == 200) {
                        //领取翻倍金币任务返回
                        callback?.onSuccess(bean, "double")
                    } else {
                        ToastUtils.show(bean.msg)
                        callback?.onError(bean.msg)
                    }
                }
            }
        })
        // Sends the current user's uid with the device and task ids stored by setTaskInfo; both
        // are empty strings if it was never called.
        goldRequest.request(
            UserManager.instance.uid,
            deviceId,
            taskId
        )
    }

    /**
     * @param position 广告位置模块
     * @param taskId 任务Id，为空时记为空字符串
     * @param deviceId 设备Id
     */
    fun setTaskInfo(position: Int, taskId: String?, deviceId: String?) {
        this.position = position
        // Null ids are stored as empty strings so later requests and logs never see null.
        this.taskId = taskId ?: ""
        this.deviceId = deviceId ?: ""
        AppLogger.i(tag, "Position = ${this.position} taskId = ${this.taskId}")
    }


    /**
     * 根据回调类型和位置获取模块名
     */
    fun getModuleType(callBackType: Int, position: Int): String {
        // The default label survives for type 5000 with positions REWARD_TYPE_LONG_SCREEN and
        // REWARD_RPV_TIP, whose branches leave it untouched. Unmatched types and unmatched
        // positions otherwise end as an empty string.
        var moduleName = "红包雨视频广告任务"
        when (callBackType) {
            // Type 1000 names only the flip-card position; any other position yields an empty
            // label.
            1000 -> {
                when (position) {
                    RewardPosition.REWARD_FLIP_CARD -> moduleName = "翻牌"
                    else -> moduleName = ""
                }
            }
            1005 -> moduleName = "答题首页签到"
            1006 -> moduleName = "答题首页免费能量"
            1007 -> moduleName = "答题申请提现"
            1014 -> moduleName = "我的钱包申请提现"
            // Unlike the other position switches, type 2000 falls back to the generic doubling
            // label instead of an empty string for unlisted positions.
            2000 -> {
                //金币领取翻倍
                when (position) {
                    RewardPosition.REWARD_NEW_MAN -> moduleName = "新人好礼翻倍"
                    1081 -> moduleName = "红包雨结果翻倍"
                    RewardPosition.REWARD_TUI_RED_BS -> moduleName = "通用金币未翻倍关闭"
                    else -> moduleName = "通用金币翻倍"
                }
            }
            4000 -> moduleName = "猜成语"
            // Kotlin's when takes the first branch whose value matches. If two of these constants
            // share a value, the earlier label wins and the later branch never runs.
            5000 -> {
                when (position) {
                    RewardPosition.REWARD_WITHDRAW, RewardPosition.REWARD_FLOW -> {
                        moduleName = "提现界面"
                    }
                    RewardPosition.REWARD_CRAZY_ANSWER -> {
                        moduleName = "疯狂答题王"
                    }
                    RewardPosition.REWARD_GUESS_IDIOM -> {
                        moduleName = "猜成语赚钱快"
                    }
                    RewardPosition.REWARD_ADVANCED_SIGN -> {
                        moduleName = "高级签到"
                    }
                    RewardPosition.REWARD_MAIN_FLOATING_RED -> {
                        moduleName = "首页漂浮红包"
                    }
                    RewardPosition.REWARD_DAILY_CASH -> {
                        moduleName = "百元现金天天领"
                    }
                    RewardPosition.REWARD_RANDOM_WITHDRAW_DIALOG -> {
                        moduleName = "随机提现弹窗"
                    }
                    RewardPosition.REWARD_WITHDRAW_VIDEO_TASK_DIALOG -> {
                        moduleName = "提现激励视频任务弹窗"
                    }
                    RewardPosition.REWARD_WITHDRAW_RANDOM_BANNER -> {
                        moduleName = "提现界面随机提现banner"
                    }
                    RewardPosition.REWARD_WITHDRAW_RANDOM_SIGN -> {
                        moduleName = "提现界面随机提现签到"
                    }
                    RewardPosition.REWARD_FREE_ADV -> {
                        moduleName = "千元闯关看广告免3关"
                    }
                    RewardPosition.REWARD_MONEY_RED_BS -> {
                        moduleName = "零门槛红包翻倍"
                    }
                    RewardPosition.REWARD_TIP_ENERGY -> {
                        moduleName = "抽道具能量翻倍"
                    }
                    RewardPosition.REWARD_TIP_DRAW -> {
                        moduleName = "抽道具抽奖按钮"
                    }
                    RewardPosition.REWARD_RANK_SIGN -> {
                        moduleName = "千元闯关签到"
                    }
                    RewardPosition.REWARD_RANK_PASS_RED -> {
                        moduleName = "千元闯关答题过关红包"
                    }
                    RewardPosition.REWARD_ANSWER_PASS_MONEY -> {
                        moduleName = "经典答题过关红包"
                    }
                    RewardPosition.REWARD_ADD_PHYSICL_POWER -> {
                        moduleName = "经典答题增加体力"
                    }
                    1076 -> {
                        moduleName = "极速提现弹窗"
                    }
                    RewardPosition.REWARD_RED_PACK_RAIN -> {
                        moduleName = "红包雨首页任务"
                    }
                    RewardPosition.REWARD_MAIN_CHARGING -> {
                        moduleName = "首页充电收益"
                    }
                    1015 -> {
                        moduleName = "首页悬浮任务视频"
                    }
                    // The grab, rainbow and open red-packet positions all share one label.
                    RewardPosition.REWARD_RED_PACK_RAIN_GRAB_RED, RewardPosition.REWARD_RAINBOW_RED, RewardPosition.REWARD_RED_PACK_RAIN_OPEN_RED -> {
                        moduleName = "红包雨抢红包"
                    }
                    1082 -> {
                        moduleName = "首页现金天天领"
                    }
                    //保留默认模块名
                    RewardPosition.REWARD_TYPE_LONG_SCREEN -> {
                    }
                    1098 -> {
                        moduleName = "随机金额"
                    }
                    RewardPosition.REWARD_CUT_DOWN -> {
                        moduleName = "看图猜去除干扰每日可看广告增加次数"
                    }
                    RewardPosition.REWARD_DRAW_TIP -> {
                        moduleName = "看图猜提示每日可看广告增加次数"
                    }
                    //保留默认模块名
                    RewardPosition.REWARD_RPV_TIP -> {
                    }
                    RewardPosition.REWARD_ANSWER_MONEY -> {
                        moduleName = "看图猜拆红包"
                    }
                    else -> moduleName = ""
                }
            }
            7000 -> moduleName = "流量兑换"
            11000 -> moduleName = "新人好礼"
            14000 -> moduleName = "红包雨界面"
            // Two callback types map to the same random red-packet label.
            15000, 19000 -> moduleName = "随机红包任务"
            16000 -> moduleName = "刷视频翻倍领取"
            17000 -> moduleName = "退出App红包"
            20010 -> moduleName = "7天签到提现"
            20080 -> moduleName = "抽现金大奖幸运礼包"
            20081 -> moduleName = "抽现金大奖添加次数"
            // Positions here are YunDongEvent constants rather than RewardPosition ones, so the
            // same number can mean something different than under type 5000.
            21000 -> {
                when (position) {
                    YunDongEvent.POSITION_RED -> moduleName = "手气红包"
                    YunDongEvent.POSITION_STEP -> moduleName = "步数兑换红包"
                    YunDongEvent.POSITION_MONEY_RED -> moduleName = "零门槛红包"
                    else -> moduleName = ""
                }
            }
            22000 -> moduleName = "红包群界面"
            23000 -> moduleName = "零门槛红包"
            23001 -> moduleName = "零门槛红包翻倍"
            else -> moduleName = ""
        }
        Log.d(tag, "setModuleType  module_type = $moduleName callBackType = $callBackType")
        return moduleName
    }

    /**
     * 设置回调 GoldListener
     */
    fun setCallback(callback: GoldListener?) {
        // Does the same as assigning the callback property. The property's setter is renamed for
        // JVM callers so it does not clash with this method.
        this.callback = callback
    }

    /**
     * 设置视频播放完成回调。
     */
    fun dispatchCallback(
        callBackType: Int,
        position: Int,
        taskId: String,
        mPrice: String?,
    ) {
        // Clears the app's ad-showing flag first for every type, including types no branch below
        // handles.
        CommonApp.instance.setAdShowing(false)
        AppLogger.d(tag, "setCallback type = $callBackType mPosition = $position")
        // Reads its arguments rather than the stored fields, except type 2000, whose gold request
        // uses the stored taskId and deviceId. A type with no branch, such as 1000 or 15000, posts
        // nothing but is still tracked below.
        when (callBackType) {
            1005 -> EventBus.getDefault()
                .post(AnswerSignEvent(taskId, position))
            1006 -> EventBus.getDefault()
                .post(AnswerEnergyEvent(taskId, position))
            1007 -> EventBus.getDefault()
                .post(AnswerWithdrawEvent(taskId, position))
            1014 -> EventBus.getDefault()
                .post(WithdrawEvent(taskId, position))
            //领取金币翻倍
            2000 -> requestGoldReward()
            4000 -> EventBus.getDefault()
                .post(ContinueEvent(ContinueEvent.TYPE_GUESS_IDIOM, position))
            // Type 5000 is the only ContinueEvent branch that also carries the task id.
            5000 -> EventBus.getDefault()
                .post(ContinueEvent(5000, position, taskId))
            7000 -> EventBus.getDefault()
                .post(ContinueEvent(7000, position))
            8000 -> EventBus.getDefault()
                .post(RewardVideoEvent(position))
            // Posts a RewardPosition instance as the event itself, with a fixed sign position; the
            // position argument is not used.
            9000 -> EventBus.getDefault()
                .post(RewardPosition(true, "ad", RewardPosition.REWARD_SIGN, ""))
            11000 -> EventBus.getDefault()
                .post(NewUserGiftEvent(false))
            // Types 11000 and 11001 differ only in the flag passed to NewUserGiftEvent.
            11001 -> EventBus.getDefault()
                .post(NewUserGiftEvent(true))
            // These four types post the same red-packet task event.
            12000, 13000, 14000, 18000 -> {
                //记录用户看视频
                EventBus.getDefault().post(RedPackTaskEvent(taskId, position))
            }
            16000 -> EventBus.getDefault().post(VideoDoubleEvent(position, 1, true))
            17000 -> EventBus.getDefault().post(ExitRedPackEvent())
            19000 -> {
                EventBus.getDefault().post(RedPackRewardEvent(position, "adReward"))
            }
            20000 -> EventBus.getDefault().post(
                HomeRewardVideoTaskEvent(
                    taskId,
                    HomeRewardVideoTaskEvent.POSITION_FLOW_REWARD_TASK, 1
                )
            )
            20010 -> EventBus.getDefault()
                .post(SevenDaySignEvent(taskId, position))
            20080 -> EventBus.getDefault().post(ContinueEvent(20080, position))
            20081 -> EventBus.getDefault().post(ContinueEvent(20081, position))
            // A null price is sent as "0".
            21000, 23000 -> EventBus.getDefault().post(YunDongEvent(taskId, true, position, mPrice ?: "0"))
            22000 -> {
                // Type 22000 posts two events in order: the red-packet task event, then the same
                // flow-reward task event that 20000 posts.
                EventBus.getDefault().post(RedPackTaskEvent(taskId, position))
                EventBus.getDefault().post(
                    HomeRewardVideoTaskEvent(
                        taskId,
                        HomeRewardVideoTaskEvent.POSITION_FLOW_REWARD_TASK, 1
                    )
                )
            }
        }
        // Runs after every dispatch, whichever branch ran, and tags the user as old or new
        // according to AbTestUtil.
        EventTracker.instance.onEvent(
            CommonApp.instance,
            "count_reward_video_play_complete",
            if (AbTestUtil.isOldUser()) "old" else "new"
        )
        AppLogger.d(tag, "rewardVideoAd Callback")
    }
}
