/*
 * Loads, shows and settles rewarded video ads through the mediation SDK, then tells the rest of
 * the app about the result by posting EventBus events, or by a gold-doubling request for callback
 * type 2000. Callers set the task with setTaskInfo and then call showRewardVideo. If an ad is
 * already cached, showRewardAd plays it. If not, it shows a loading dialog and sets needReload so
 * that onRewardVideoCached plays the ad once it arrives. Three CountDownTimers guard the slow
 * paths: one for loading, and one for playback start on each ad network kind. The flags
 * rewardVerified and rewardGranted decide whether dispatchRewardEvent pays out or posts
 * AdSkipEvent, and make sure it pays out at most once per show.
 */
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.garrilix.common.app.CommonApp
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.walk.HomeRewardVideoTaskEvent
import com.garrilix.common.bean.walk.RedPackRewardEvent
import com.garrilix.common.bean.walk.YunDongEvent
import com.garrilix.common.dialog.LoadingDialog
import com.garrilix.common.event.AdSkipEvent
import com.garrilix.common.event.AnswerApplyWithdrawEvent
import com.garrilix.common.event.AnswerSignEvent
import com.garrilix.common.event.ContinueEvent
import com.garrilix.common.event.ExitAppRedPacketEvent
import com.garrilix.common.event.GoldDoubleSwitchEvent
import com.garrilix.common.event.RewardPosition
import com.garrilix.common.event.SevenDaySignEvent
import com.garrilix.common.event.TaskRewardEvent
import com.garrilix.common.event.VideoDoubleRewardEvent
import com.garrilix.common.event.VideoRewardEvent
import com.garrilix.common.event.WalletWithdrawEvent
import com.garrilix.common.event.WithdrawEvent
import com.garrilix.common.utils.ArgLazy
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import unnamed.AbTestUtil
import unnamed.ActivityUtil
import unnamed.AdEcpmReporter
import unnamed.AdManagerHolder
import unnamed.AppConfigLoader
import unnamed.EventReporter
import unnamed.GoldListener
import unnamed.GoldRequest
import unnamed.HttpCallback
import unnamed.Logger
import unnamed.SoundPlayer
import unnamed.SpUtils
import unnamed.UidManager

/**
 * The constructor is private, so instances are built only by the lambda handed to ArgLazy in the
 * companion. Building an instance starts loading an ad at once.
 */
class RewardSinglePresenter private constructor(activity: Activity) {

    private val tag = "RewardSinglePresenter"
    /**
     * Replaced on every showRewardVideo call, so dialogs and ad playback attach to the caller's
     * current Activity.
     */
    private var activity: Activity
    /**
     * Created lazily on the first load and then reused. If creating it throws, that load attempt
     * is silently dropped.
     */
    private var adNative: TTAdNative? = null
    /**
     * The most recently loaded ad. It is set to null when showRewardAd finds it unusable, so a
     * stale ad is never shown.
     */
    private var rewardVideoAd: TTRewardVideoAd? = null
    /**
     * Receives the result of requestDoubleGold only; the other callback types report through
     * EventBus instead.
     */
    private var callback: GoldListener? = null

    /**
     * Chooses the event that dispatchRewardEvent posts and the label that setModuleType picks; set
     * by showRewardVideo.
     */
    private var callBackType = 0
    /**
     * Set by setTaskInfo. It refines the module label and is carried inside most posted events.
     */
    private var position = 0

    /**
     * Both default to the empty string when setTaskInfo receives null.
     */
    private var taskId = ""
    private var did = ""

    /**
     * Started after showRewardVideoAd for networks other than "ks". Fires after 20 s if onAdShow
     * never arrives.
     */
    private var showTimer: CountDownTimer? = null
    /**
     * Started after showRewardVideoAd for the "ks" network. Fires after 30 s if onAdShow never
     * arrives.
     */
    private var timeOutTimer: CountDownTimer? = null
    /**
     * Runs while the loading dialog waits for an ad. Each getter-free start checks it for null
     * first, so only one runs at a time.
     */
    private var loadingTimer: CountDownTimer? = null

    /**
     * Counts load attempts in one retry chain. retryLoad increments it before each load, and
     * success or cache resets it to 0.
     */
    private var loadTryCount = 0
    /**
     * Becomes true when an ad loads or caches, and false once it has been shown or has failed.
     * showRewardAd checks it before playing.
     */
    private var loadSuccess = false
    /**
     * True while a show request waits for a load. onRewardVideoCached then plays the ad as soon as
     * caching completes.
     */
    private var needReload = false
    private var forceShow = false
    /**
     * Set once a reward has been dispatched. onAdClose, onRewardArrived and the "ks" timeout check
     * it so the reward is paid at most once per show.
     */
    private var rewardGranted = false
    /**
     * Set by onRewardArrived, or forced by showRewardVideo. dispatchRewardEvent pays out only when
     * it is true, and clears it afterwards.
     */
    private var rewardVerified = false
    private var oldUser = false
    /**
     * Makes sure the show-time ecpm report, with operate "1", is sent only once per
     * showRewardVideo call.
     */
    private var ecpmReported = false
    /**
     * Counts reload rounds within one showRewardVideo call; showRewardAd gives up once it exceeds
     * 3.
     */
    private var reloadCount = 0


    /**
     * Never assigned and only written to a log line.
     */
    private val requestId = ""
    private var loadingDialog: LoadingDialog? = null
    /**
     * Label sent with every ecpm report; setModuleType computes it.
     */
    private var moduleType = ""
    private var reporter: AdEcpmReporter? = null


    /**
     * Supplies ArgLazy with a constructor lambda, taking the Activity as its argument.
     */
    companion object :
        ArgLazy<RewardSinglePresenter, Activity>({ RewardSinglePresenter(it) })

    /**
     * 视频自定义变量
     * 根据回调类型与视频所处位置设置模块类型
     * */
    private fun setModuleType() {
        // Reset first so that a callBackType or position with no mapping produces an empty label
        // rather than the previous one.
        moduleType = ""
        when (callBackType) {
            1000 -> {
                // For type 1000 only the CARD_FLIP position gets a label; every other position
                // stays empty.
                if (position == RewardPosition.CARD_FLIP) {
                    moduleType = "翻牌"
                }
            }
            //视频广告，用于首页签到
            1005 -> moduleType = "答题首页签到"
            //视频广告，用于首页免费能量
            1006 -> moduleType = "答题首页免费能量"
            //视频广告，用于答题申请提现
            1007 -> moduleType = "答题申请提现"
            //视频广告，用于我的钱包申请提现
            1014 -> moduleType = "我的钱包申请提现"
            //视频广告，用于每日提现任务视频
            1015 -> moduleType = "每日提现任务视频"
            //视频广告，用于通用金币翻倍
            2000 -> {
                // Set as the default first and then overridden by position. For example, type 2000
                // with position 1081 gives "红包雨结果翻倍", and any unlisted position keeps "通用金币翻倍".
                moduleType = "通用金币翻倍"
                when (position) {
                    //新人好礼：新人好礼-翻倍
                    RewardPosition.NEW_USER_GIFT_DOUBLE -> moduleType = "新人好礼翻倍"
                    //红包雨结果-金币翻倍
                    1081 -> moduleType = "红包雨结果翻倍"
                    //通用金币翻倍-未翻倍关闭
                    RewardPosition.GENERAL_GOLD_DOUBLE_OFF -> moduleType = "通用金币未翻倍关闭"
                }
            }
            //视频广告，用于猜成语
            4000 -> moduleType = "猜成语"
            // Type 5000 has no default label, so a position missing from this list leaves
            // moduleType empty.
            5000 -> when (position) {
                //提现界面
                RewardPosition.WITHDRAW_PAGE -> moduleType = "提现界面"
                //提现界面-二次
                RewardPosition.WITHDRAW_PAGE_SECOND -> moduleType = "提现界面"
                // 疯狂答题王
                RewardPosition.CRAZY_QUIZ_KING -> moduleType = "疯狂答题王"
                //猜成语赚钱快
                RewardPosition.IDIOM_GUESS_EARN -> moduleType = "猜成语赚钱快"
                //高级签到
                RewardPosition.ADVANCED_SIGN_IN -> moduleType = "高级签到"
                //首页漂浮红包
                RewardPosition.HOME_FLOAT_RED_PACKET -> moduleType = "首页漂浮红包"
                //百元现金天天领
                RewardPosition.HUNDRED_CASH_DAILY -> moduleType = "百元现金天天领"
                //随机提现弹窗
                RewardPosition.RANDOM_WITHDRAW_POPUP -> moduleType = "随机提现弹窗"
                //提现激励视频任务弹窗
                RewardPosition.WITHDRAW_VIDEO_TASK_POPUP -> moduleType = "提现激励视频任务弹窗"
                //提现界面随机提现banner
                RewardPosition.WITHDRAW_BANNER -> moduleType = "提现界面随机提现banner"
                //提现界面随机提现签到
                RewardPosition.WITHDRAW_SIGN_IN -> moduleType = "提现界面随机提现签到"
                //千元闯关看广告免3关
                RewardPosition.THOUSAND_QUIZ_AD_SKIP -> moduleType = "千元闯关看广告免3关"
                //零门槛红包翻倍
                RewardPosition.ZERO_THRESHOLD_RED_PACKET_DOUBLE -> moduleType = "零门槛红包翻倍"
                //抽道具能量翻倍
                RewardPosition.PROP_ENERGY_DOUBLE -> moduleType = "抽道具能量翻倍"
                //抽道具抽奖按钮
                RewardPosition.PROP_LOTTERY_BUTTON -> moduleType = "抽道具抽奖按钮"
                //千元闯关签到
                RewardPosition.THOUSAND_QUIZ_SIGN_IN -> moduleType = "千元闯关签到"
                //千元闯关答题过关红包
                RewardPosition.THOUSAND_QUIZ_RED_PACKET -> moduleType = "千元闯关答题过关红包"
                //经典答题过关红包
                RewardPosition.CLASSIC_QUIZ_RED_PACKET -> moduleType = "经典答题过关红包"
                //极速提现弹窗
                1076 -> moduleType = "极速提现弹窗"
                //红包雨首页任务
                RewardPosition.RED_RAIN_HOME_TASK -> moduleType = "红包雨首页任务"
                //首页充电收益
                RewardPosition.HOME_CHARGE_INCOME -> moduleType = "首页充电收益"
            }
            //视频广告，用于每日流量兑换
            7000 -> moduleType = "流量兑换"
            //视频广告，用于新人好礼
            11000 -> moduleType = "新人好礼"
            //视频广告，用于红包雨界面
            14000 -> moduleType = "红包雨界面"
            //视频广告，零门槛单独领取
            15000, 19000 -> moduleType = "随机红包任务"
            //视频广告，用于刷视频翻倍领取
            16000 -> moduleType = "刷视频翻倍领取"
            //退出App红包-翻倍
            17000 -> moduleType = "退出App红包"
            20010 -> moduleType = "7天签到提现"
            20080 -> moduleType = "抽现金大奖幸运礼包"
            20081 -> moduleType = "抽现金大奖添加次数"
            //视频广告，用于红包广场界面
            21000 -> {
                // Type 21000 depends fully on the YunDongEvent position constants; any other
                // position yields an empty label.
                when (position) {
                    YunDongEvent.POSITION_RED -> moduleType = "手气红包"
                    YunDongEvent.POSITION_STEP -> moduleType = "步数兑换红包"
                    YunDongEvent.POSITION_MONEY_RED -> moduleType = "零门槛红包"
                }
            }
            //视频广告，用于红包群界面
            22000 -> moduleType = "红包群界面"
            23000 -> moduleType = "零门槛红包"
            23001 -> moduleType = "零门槛红包翻倍"
        }

        Log.d(
            tag,
            "setModuleType  module_type = $moduleType callBackType = $callBackType"
        )
    }


    /**
     * Starts the first load at construction time, so an ad can already be cached before the first
     * showRewardVideo call.
     */
    init {
        this.activity = activity
        loadTryCount = 0
        retryLoad()
    }

    /**
     * Every load goes through here so that loadTryCount counts attempts. Starting from 0, the
     * first load runs with count 1.
     */
    private fun retryLoad() {
        loadTryCount++
        loadRewardVideoAd()
    }


    /**
     * 加载超时定时器
     * 20秒后停止等待并关闭加载框
     * */
    private fun startLoadingTimeOut() {
        // Keeps a second show request from starting another 20 s timer while one is already
        // running.
        if (null != loadingTimer) {
            return
        }
        Logger.i(tag, "Video startLoadingTimeOut")
        loadingTimer = object : CountDownTimer(20000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                // On expiry without forceShow, needReload is cleared. A late onRewardVideoCached
                // then only marks the ad ready and does not pop it up unasked.
                if (forceShow) {
                    ToastUtils.showToast("正在加载视频，请稍等")
                } else {
                    needReload = false
                }
                Logger.i(tag, "Video startLoadingTimeOut onFinish forceShow = $forceShow")
                forceShow = false
                cancelLoadingTimer()
                dismissDialog()
            }
        }
        loadingTimer?.start()
    }


    /**
     * Pays out or cancels the reward for the current show. Without a verified reward it posts
     * AdSkipEvent(position) and leaves all other state untouched. With one, it clears the verify
     * flag, marks the reward as granted and posts the event chosen by callBackType.
     */
    private fun dispatchRewardEvent() {
        if (!rewardVerified) {
            Logger.d(tag, "setCallback isRewardVerify = false")

            val adSkipEvent = AdSkipEvent(position)
            EventBus.getDefault().post(adSkipEvent)
            return
        }

        // Clearing the flag before dispatching means a second call for the same show falls into
        // the AdSkipEvent branch unless verification is set again.
        rewardVerified = false
        CommonApp.instance.setRewardRunning(false)
        // Callers check this flag so that close, reward-arrival and timeout paths cannot pay the
        // same show twice.
        rewardGranted = true
        Logger.d(tag, "setCallback type = $callBackType mPosition = $position")
        when (callBackType) {
            //视频广告，用于首页签到
            1005 -> EventBus.getDefault().post(AnswerSignEvent(taskId, position))
            //视频广告，用于首页免费能量
            1006 -> EventBus.getDefault().post(WithdrawEvent(taskId, position))
            //视频广告，用于答题申请提现
            1007 -> EventBus.getDefault().post(AnswerApplyWithdrawEvent(taskId, position))
            //视频广告，用于我的钱包申请提现
            1014 -> EventBus.getDefault().post(WalletWithdrawEvent(taskId, position))
            //视频广告，用于每日提现任务视频
            1015 -> EventBus.getDefault().post(ContinueEvent(1015, position))
            //视频广告，用于通用金币翻倍
            2000 -> requestDoubleGold()
            //视频广告，用于猜成语
            4000 -> EventBus.getDefault().post(ContinueEvent(ContinueEvent.TYPE_CODE, position))
            5000 -> EventBus.getDefault().post(ContinueEvent(5000, position))
            //视频广告，用于每日流量兑换
            7000 -> EventBus.getDefault().post(ContinueEvent(7000, position))
            8000 -> EventBus.getDefault().post(VideoRewardEvent(position))
            9000 -> EventBus.getDefault().post(
                RewardPosition(true, "ad", RewardPosition.AD_REWARD, "")
            )
            //视频广告，用于新人好礼
            11000 -> {
                //新人好礼-翻倍-视频
                EventBus.getDefault().post(GoldDoubleSwitchEvent(false))
            }
            //新人好礼-开启翻倍-视频
            11001 -> {
                EventBus.getDefault().post(GoldDoubleSwitchEvent(true))
            }
            12000 -> EventBus.getDefault().post(TaskRewardEvent(taskId, position))
            13000 -> EventBus.getDefault().post(TaskRewardEvent(taskId, position))
            //视频广告，用于红包雨界面
            14000 -> EventBus.getDefault().post(TaskRewardEvent(taskId, position))

            //视频广告，用于刷视频翻倍领取
            16000 -> {
                EventBus.getDefault().post(VideoDoubleRewardEvent(position, 1, true))
            }
            //退出App红包
            17000 -> EventBus.getDefault().post(ExitAppRedPacketEvent())
            18000 -> EventBus.getDefault().post(TaskRewardEvent(taskId, position))
            //零门槛单独领取
            19000 -> EventBus.getDefault().post(RedPackRewardEvent(position, "adReward"))
            //流量看新闻完成任务
            20000 -> EventBus.getDefault().post(
                HomeRewardVideoTaskEvent(
                    taskId,
                    HomeRewardVideoTaskEvent.POSITION_FLOW_REWARD_TASK, 1
                )
            )

            //七天签到提现
            20010 -> EventBus.getDefault().post(SevenDaySignEvent(taskId, position))

            //抽现金大奖幸运礼包
            20080 -> EventBus.getDefault().post(ContinueEvent(20080, position))

            //抽现金大奖增加次数
            20081 -> EventBus.getDefault().post(ContinueEvent(20081, position))

            //红包广场 手气红包
            //红包广场 零门槛红包
            21000, 23000 -> {
                // Passes the shown ad's ecpm to YunDongEvent, or "0" when there is no ad or no
                // ecpm info, as when the reward was granted without playing a video.
                val value = rewardVideoAd?.mediationManager?.showEcpm?.ecpm ?: "0"
                EventBus.getDefault().post(
                    YunDongEvent(
                        taskId, true, position,
                        value
                    )
                )
            }
            //红包群 视频广告
            22000 -> {
                // Type 22000 posts two events: the task reward and the home-page flow-reward task.
                EventBus.getDefault().post(TaskRewardEvent(taskId, position))
                //同时发送首页任务事件
                EventBus.getDefault().post(
                    HomeRewardVideoTaskEvent(
                        taskId,
                        HomeRewardVideoTaskEvent.POSITION_FLOW_REWARD_TASK, 1
                    )
                )

            }
            //零门槛红包翻倍
            23001 -> {
                // did is assigned after construction, so the posted RewardPosition carries the did
                // from the last setTaskInfo call.
                val rewardPosition = RewardPosition(
                    false, "", RewardPosition.ZERO_THRESHOLD_RED_PACKET_DOUBLE, ""
                )
                rewardPosition.did = did
                EventBus.getDefault().post(rewardPosition)
            }
            else -> {
            }
        }
        // Reported for every verified dispatch, including the ones that skip the video, tagged
        // with the old or new user group.
        EventReporter.getInstance().report(
            CommonApp.instance,
            "count_reward_video_play_complete",
            if (oldUser) "old" else "new"
        )
        Logger.d(tag, "rewardVideoAd Callback")

    }

    /**
     * 展示加载框
     * */
    private fun showDialog() {
        Logger.i(tag, "initDialog show 0")
        // Skips the dialog when the Activity is gone, because building a dialog on a dead Activity
        // cannot be shown.
        if (!ActivityUtil.isActivityAlive(activity)) {
            return
        }
        // Closes any earlier dialog first, so only one loading dialog is ever referenced.
        dismissDialog()
        loadingDialog =
            LoadingDialog(activity, "加载中,请稍候...", cancelable = false, cancelOutsideTouch = true)
        if (loadingDialog == null) {
            return
        }
        loadingDialog?.show()
        Logger.i(tag, "initDialog show 1")
    }


    /**
     * Cancels the timer and clears its field; both are needed so startLoadingTimeOut can start a
     * new timer.
     */
    private fun cancelLoadingTimer() {
        Logger.i(tag, "Video cancelLoadingTimer")
        loadingTimer?.cancel()
        loadingTimer = null
    }


    /**
     * Safe to call when no dialog exists; the timers and listeners call it freely.
     */
    private fun dismissDialog() {
        loadingDialog?.closeDialog()
        loadingDialog = null
        Logger.i(tag, "shutDialog onDismiss")
    }

    /**
     * "ks" show watchdog. If onAdShow has not cancelled it after 30 s, the ad is treated as spent.
     * It starts a new load, reports the show ecpm and settles the reward through
     * dispatchRewardEvent, which posts AdSkipEvent unless onRewardArrived already set
     * rewardVerified.
     */
    private fun startTimeOut() {
        if (null != timeOutTimer) {
            return
        }
        Logger.i(tag, "Video startTimeOut")
        //展示后超时未回调时由本地发放奖励
        timeOutTimer = object : CountDownTimer(30000L, 1000L) {
            // Only the final expiry matters; the 1 s ticks do nothing.
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                // Clearing needReload before retryLoad keeps the new ad from auto-playing when it
                // caches.
                loadSuccess = false
                needReload = false
                retryLoad()
                // If the reward was already paid in onRewardArrived, the timeout only reloads and
                // tidies up.
                if (!rewardGranted) {
                    //统计激励视频计费比例
                    reportShowEcpm()
                    dispatchRewardEvent()
                }
                dismissDialog()
                cancelTimeOutTimer()
            }
        }
        timeOutTimer?.start()
    }

    /**
     * Reports operate "1" for the ad being shown. Unlike onAdShow, it does not check ecpmReported.
     */
    private fun reportShowEcpm() {
        showEcpm?.let {
            reportEcpm(it, "1")
        }
    }

    /**
     * Read fresh on each access, so it reflects whichever ad rewardVideoAd holds at that moment.
     */
    private val showEcpm
        get() = rewardVideoAd?.mediationManager?.showEcpm

    /**
     * Builds a mediation slot and a normal slot, both using the A/B-selected code id, then loads
     * asynchronously. The listener below drives the retry chain and the deferred show.
     */
    private fun loadRewardVideoAd() {
        if (null == adNative) {
            try {
                adNative = AdManagerHolder.getAdManager().createAdNative(activity)
            } catch (e: Exception) {
                return
            }
        }

        // Mediation-side options: sound on, bidding notifications enabled, and per-network extra
        // data keyed by network name.
        val mediationAdSlot: MediationAdSlot = MediationAdSlot.Builder()
            .setMuted(false)
            .setVolume(0f)
            .setBidNotify(true)
            .setUseSurfaceView(false)
            .setExtraObject("pangle", "pangle media_extra")
            .setExtraObject("gdt", "gdt custom data")
            .setExtraObject("ks", "ks custom data")
            .setExtraObject("gromoreExtra", AbTestUtil.getAdCodeId())
            .build()

        // Asks for a reward named "金币" with amount 3, tagged with the current user id, in
        // orientation 1.
        val adSlot = AdSlot.Builder()
            .setCodeId(AbTestUtil.getAdCodeId())   //广告id
            .setAdLoadType(TTAdLoadType.LOAD)
            .setRewardName("金币") //奖励的名称
            .setRewardAmount(3)  //奖励的数量
            .setUserID(CommonApp.instance.userId)//用户id
            .setOrientation(1)//必填参数，期望视频的播放方向
            .setMediationAdSlot(mediationAdSlot) //广告扩展信息
            .build()

        // Counted on every load attempt, retries included.
        EventReporter.getInstance().report(
            CommonApp.instance, "count_reward_video_load",
            if (oldUser) "old" else "new"
        )

        // The listener shares state with the instance. Its callbacks change loadSuccess,
        // loadTryCount and needReload, which showRewardAd reads.
        adNative?.loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
            override fun onError(code: Int, message: String?) {
                loadSuccess = false
                // Allows three attempts per chain. Tracing from 0, the attempts run at counts 1, 2
                // and 3; the error at 3 resets the count to 0 and reports the failure instead of
                // retrying.
                if (loadTryCount > 2) {
                    loadTryCount = 0
                    // Closes the dialog only when a show request was waiting for this load.
                    if (needReload) {
                        dismissDialog()
                    }
                    EventReporter.getInstance().report(
                        CommonApp.instance, "count_reward_video_load_fail",
                        "$code $message"
                    )
                } else {
                    retryLoad()
                }
                Log.e(tag, "load RewardVideo ad error : $code, $message loadTryCount = $loadTryCount")
            }

            // Load success alone does not trigger a waiting show; only onRewardVideoCached does.
            // This callback stores the ad and logs the bidding details.
            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
                rewardVideoAd = ad
                loadSuccess = true
                loadTryCount = 0
                Log.e(tag, "load RewardVideo ad success !")
                // Logs each bidding level's slot, bidding type, ecpm, level and error, for
                // diagnostics only.
                val vMediationManager = ad?.mediationManager
                if (vMediationManager != null) {
                    if (vMediationManager.multiBiddingEcpm != null
                        && vMediationManager.multiBiddingEcpm.isNotEmpty()
                    ) {
                        val vMediationAdEcpmInfos: List<MediationAdEcpmInfo> =
                            vMediationManager.multiBiddingEcpm
                        for (MediationAdEcpmInfo in vMediationAdEcpmInfos) {
                            if (MediationAdEcpmInfo != null) {
                                Logger.i(
                                    tag,
                                    "多阶+client相关信息 AdNetworkPlatformId" + MediationAdEcpmInfo.slotId + "  ReqBiddingType:" + MediationAdEcpmInfo.reqBiddingType
                                            + "  ecpm:" + MediationAdEcpmInfo.ecpm + "  LevelTag:" + MediationAdEcpmInfo.levelTag
                                            + "  ErrorMsg:" + MediationAdEcpmInfo.errorMsg
                                )
                            }
                        }
                    }
                    Logger.d(tag, "reward ad loadinfos: ${vMediationManager.adLoadInfo}")
                }
            }

            override fun onRewardVideoCached() {
                // 视频缓存完成的回调
                cancelLoadingTimer()
                loadTryCount = 0
                EventReporter.getInstance().report(
                    CommonApp.instance, "count_reward_video_load_success",
                    if (oldUser) "old" else "new"
                )
                Log.d(tag, "onRewardVideoCached....缓存成功")


                // Resets the click throttle so the next show tap is not rejected as a fast click.
                ClickUtils.reset()
                loadSuccess = true


                //需要展示
                if (needReload) {
                    // Cleared before showRewardAd so that the show cannot reload again through
                    // this path.
                    needReload = false
                    showRewardAd()
                }
            }

            override fun onRewardVideoCached(ad: TTRewardVideoAd) {

            }
        })
    }

    /**
     * Reports operate "3" once the reward has been settled. Both close and reward-arrival paths
     * call it right after dispatchRewardEvent.
     */
    private fun reportVideoWatchFinish() {
        showEcpm?.let {
            Logger.d(tag, "adReportVideoWatchFinish adReport click id = ${it.slotId}")
            reportEcpm(it, "3")
        }
    }

    /**
     * Plays the cached ad or starts a waiting reload. It first sets the app-wide flags for a
     * running reward and a showing ad, refreshes the user group and computes the module label for
     * ecpm reports.
     */
    private fun showRewardAd() {
        // Only logs when the Activity is gone; the method still goes on to show or reload.
        if (!ActivityUtil.isActivityAlive(activity)) {
            Logger.d(tag, "showRewardAd 设置缓存失效 loadSuccess = false")
        }
        SoundPlayer.pauseBackgroundMusic()
        CommonApp.instance.setRewardRunning(true)
        CommonApp.instance.setAdShowing(true)
        oldUser = AbTestUtil.isOldUserGroup()
        moduleType = ""
        CommonApp.instance.setLoadStatus(0)
        setModuleType()
        Logger.d(tag, "showRewardAd loadSuccess = $loadSuccess")

        // Needs both the local flag and the SDK's own isReady. For example, an ad whose load
        // succeeded but has not finished caching still takes the reload path.
        if (!loadSuccess || rewardVideoAd?.mediationManager?.isReady != true) {
            showDialog()
            Logger.i(tag, "showRewardAd Loading 加载并展示 forceShow = $forceShow")
            // Drops the unusable ad so that later ecpm reads cannot refer to it.
            rewardVideoAd = null

            // reloadCount starts at 0 per showRewardVideo, so rounds 0 through 3 reload. On the
            // fifth entry the count is 4, and the method closes the dialog and stops.
            if (reloadCount > 3) {
                Logger.d(tag, "---广告加载失败重试次数大于3次---")
                dismissDialog()
                return
            }
            reloadCount++
            startLoadingTimeOut()
            // Set before retryLoad so that the cache callback for this load knows to play it.
            needReload = true
            retryLoad()
            return
        }

        Logger.i(tag, "showRewardAd 展示")
        // Captured as a local so that the listener keeps using this ad even if rewardVideoAd is
        // later replaced by a reload.
        val ad = rewardVideoAd ?: return
        ad.setRewardAdInteractionListener(object :
            TTRewardVideoAd.RewardAdInteractionListener {
            // Playback has started, so both start watchdogs and the loading dialog are cancelled.
            // The reward is unverified again until onRewardArrived.
            override fun onAdShow() {
                rewardVerified = false
                cancelShowTimer()
                cancelTimeOutTimer()
                dismissDialog()
                EventReporter.getInstance().report(
                    CommonApp.instance, "count_reward_video_load_show",
                    if (oldUser) "old" else "new"
                )
                // The shown ad is spent; the next showRewardAd must reload.
                loadSuccess = false
                // Lifetime count of shown videos, kept in SharedPreferences.
                var showTimes: Int = SpUtils.getInt("KEY_SHOW_VIDEO_TIMES", 0)
                showTimes++
                SpUtils.putInt("KEY_SHOW_VIDEO_TIMES", showTimes)
                Logger.i(tag, "onRewardedAdShow showTimes = $showTimes")
                //统计激励视频计费比例
                ad.mediationManager.showEcpm?.let {
                    Logger.i(
                        tag, "onRewardedAdShow ad RequestId = " +
                                "$requestId getReqBiddingType() = ${it.reqBiddingType}"
                    )
                    // Guards against a second show-ecpm report if onAdShow fires more than once
                    // for the same showRewardVideo call.
                    if (!ecpmReported) {
                        ecpmReported = true
                        reportEcpm(it, "1")
                    }
                }
                SoundPlayer.pauseBackgroundMusic()
                // Keeps a cache completing during playback from starting a second show.
                needReload = false
            }

            override fun onAdVideoBarClick() {

            }

            // Networks other than "ks" are settled here. If onRewardArrived came first, the reward
            // is paid; otherwise dispatchRewardEvent posts AdSkipEvent. Nothing happens when no
            // ecpm info is available.
            override fun onAdClose() {
                Logger.i(tag, "onRewardedAdClosed")
                ad.mediationManager?.showEcpm?.let {
                    //非快手时，在关闭回调中发放奖励
                    if (it.sdkName != "ks") {
                        if (!rewardGranted) {
                            dispatchRewardEvent()
                            reportVideoWatchFinish()
                        }
                    }
                }

            }


            override fun onVideoComplete() {

            }

            // Reloads with needReload set and puts the loading dialog back, so the replacement ad
            // plays as soon as it caches.
            override fun onVideoError() {
                needReload = true
                retryLoad()
                dismissDialog()
                showDialog()
                Logger.i(tag, "onRewardedAdShowFail message = ")
            }

            //穿山甲视频播放结束的回调，激励视频成功的回调
            override fun onRewardVerify(
                isRewardValid: Boolean,
                rewardAmount: Int,
                rewardName: String?,
                errorCode: Int,
                errorMsg: String?,
            ) {

            }

            override fun onSkippedVideo() {

            }

            // Records that the reward was earned. Networks other than "ks" wait for onAdClose to
            // pay it.
            override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
                rewardVerified = true
                Logger.i(tag, "onRewardVerify")
                //快手在此回调发放奖励
                ad.mediationManager?.showEcpm?.let {
                    // The "ks" network is paid here straight away, because onAdClose pays only the
                    // other networks.
                    if (it.sdkName == "ks") {
                        if (!rewardGranted) {
                            dispatchRewardEvent()
                            reportVideoWatchFinish()
                        }
                    }
                }
            }


        })
        // The network-specific watchdog below starts only if ecpm info is present; without it, no
        // timer guards playback.
        ad.showRewardVideoAd(activity)
        // The "ks" watchdog also settles the reward on timeout, while the other networks' watchdog
        // only reloads.
        ad.mediationManager?.showEcpm?.let {
            if (it.sdkName == "ks") {
                //快手广告出现黑屏/不回调时，由本地触发回调
                startTimeOut()
            } else {
                //非快手
                startShowTimeOut()
            }
            // Cleared once playback has been requested, so a later loading timeout behaves as a
            // plain cancel.
            forceShow = false
            //统计激励视频计费比例
            Logger.i(
                tag, "showRewardAd " +
                        "adNetworkPlatformId: ${it.sdkName}   " +
                        "adNetworkRitId：${it.slotId}   " +
                        "ecpm: ${it.ecpm}"
            )
        }
    }

    /**
     * Watchdog for networks other than "ks". After 20 s without onAdShow, it reports a timeout,
     * closes the dialog and preloads a new ad without auto-playing it, and it does not dispatch
     * any reward.
     */
    private fun startShowTimeOut() {
        if (null != showTimer) {
            return
        }
        Logger.i(tag, "Video startShowTimeOut")
        //展示超时定时器
        showTimer = object : CountDownTimer(20000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {

            }

            // Cancelled first so that the field is null and a later show can start a new timer.
            override fun onFinish() {
                cancelShowTimer()
                EventReporter.getInstance().report(
                    CommonApp.instance, "count_reward_video_time_out",
                    if (oldUser) "old" else "new"
                )
                // Clearing needReload keeps the reload started below from auto-playing.
                loadSuccess = false
                needReload = false
                dismissDialog()
                retryLoad()
            }
        }
        showTimer?.start()
    }


    /**
     * Called from onAdShow and from the timer's own onFinish, which resets the field for the next
     * show.
     */
    private fun cancelTimeOutTimer() {
        Logger.i(tag, "Video cancelTimerOut")
        timeOutTimer?.cancel()
        timeOutTimer = null
    }

    /**
     * Called from onAdShow and from the timer's own onFinish, which resets the field for the next
     * show.
     */
    private fun cancelShowTimer() {
        Logger.i(tag, "Video cancelShowTimer")
        showTimer?.cancel()
        showTimer = null
    }


    //统计激励视频平均单价
    private fun reportEcpm(it: MediationAdEcpmInfo, operate: String) {
        // The reporter is created on first use and reused after that. Each report carries the
        // current moduleType, so setModuleType must run before it.
        if (reporter == null) {
            reporter = AdEcpmReporter()
        }
        reporter?.report(it, "激励视频", operate, moduleType)
    }

    /**
     * Only requestDoubleGold uses this listener, so it matters only for callback type 2000.
     */
    fun setCallback(callback: GoldListener?) {
        this.callback = callback
    }


    /**
     * callBackType
     * 1005:答题首页签到
     * 1006:答题首页免费能量
     * 1007:申请提现
     * 1014:我的钱包申请提现
     * 1015:每日提现任务视频
     * 2000:通用金币翻倍
     * 4000:猜成语
     **/
    fun showRewardVideo(callBackType: Int, activity: Activity) {
        // Entry point for a reward. Call setTaskInfo first, because position, taskId and did are
        // read from fields.
        Logger.i(tag, "showRewardVideo callBackType = $callBackType")
        // Returns early only when isFastClick returns false and the user is not logged in.
        if (!ClickUtils.isFastClick()) {
            if (!CommonApp.instance.isLogin) {
                Logger.i(tag, "2 点击太快 showType = ")
                return
            }
        }

        // Resets the per-show state so that flags from the previous show cannot leak into this
        // one.
        rewardVerified = false
        oldUser = AbTestUtil.isOldUserGroup()
        this.activity = activity
        ecpmReported = false
        reloadCount = 0
        this.callBackType = callBackType
        rewardGranted = false

        // The video is shown only when the user is not logged in and rewardGoldAdSwitch is not 1.
        // In every other case the code below pays the reward directly.
        if (!CommonApp.instance.isLogin && AppConfigLoader.appConfig.rewardGoldAdSwitch != 1) {
            showRewardAd()
            return
        }

        //其余情况直接发放奖励
        rewardVerified = true
        // Forcing rewardVerified to true makes dispatchRewardEvent pay out instead of posting
        // AdSkipEvent.
        dispatchRewardEvent()
    }


    /**
     * Asks the server to double the gold for did and taskId, and reports the result through
     * callback. Type 2000 dispatch triggers it.
     */
    fun requestDoubleGold() {
        Logger.d(tag, "----------666 did =$did" + " mTaskId = $taskId")
        Logger.d(tag, "----------checkAlive =" + ActivityUtil.isActivityAlive(activity))
        // Without a live Activity no request is sent and the callback is never called.
        if (!ActivityUtil.isActivityAlive(activity)) {
            return
        }
        // Network failures report a fixed message. The server's own message is shown as a toast
        // and passed on when the code is not 200.
        val request =
            GoldRequest(object : HttpCallback<GoldBean?> {
                override fun onError(errMsg: String, errCode: Int) {
                    callback?.onError("网络错误、请稍后重试")
                }

                override fun onSuccess(bean: GoldBean?, code: Int) {
                    // A null body ends the request without calling the callback at all.
                    if (bean == null) {
                        return
                    }
                    // Only code 200 counts as success, and it is reported with the tag "double".
                    if (code == 200) {
                        callback?.onSuccess(bean, "double")
                    } else {
                        ToastUtils.showLongToast(bean.msg)
                        callback?.onError(bean.msg)
                    }
                }
            })
        // Uses the current uid and the did and taskId from the latest setTaskInfo call.
        request.request(UidManager.getInstance().getUid(), did, taskId)
    }

    /**
     * 设置任务信息
     **/
    fun setTaskInfo(position: Int, taskId: String?, did: String?) {
        // The state set here is kept across shows until the next setTaskInfo call, so a caller
        // that skips it reuses the previous task.
        this.position = position
        this.taskId = taskId ?: ""
        this.did = did ?: ""
        Logger.i(tag, "Position = ${this.position} taskId = ${this.taskId}")
    }


}
