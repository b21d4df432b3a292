/*
 * Runs one rewarded-video flow through the mediation SDK's TTAdNative. It preloads an ad when
 * constructed, plays it when asked, and notifies the caller through RewardCallback once a reward
 * is confirmed. showRewardVideo is the entry point. If the cached ad is ready, showRewardAd plays
 * it at once; otherwise it shows a loading dialog, sets isWaitingShow and loads, and
 * onRewardVideoCached calls showRewardAd again. The SDK listeners and three CountDownTimers share
 * the flags loadSuccess, isWaitingShow, isRewardVerify and isRewardGranted, and the order in which
 * these are reset keeps the callback to at most one call per request.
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
import com.garrilix.common.dialog.LoadingDialog
import com.garrilix.common.event.RewardPosition
import com.garrilix.common.utils.ArgLazy
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.ToastUtils
import unnamed.AbTestUtil
import unnamed.ActivityUtil
import unnamed.AdEcpmReporter
import unnamed.AdManagerHolder
import unnamed.AppConfigLoader
import unnamed.EventReporter
import unnamed.Logger
import unnamed.SoundManager
import unnamed.SpUtils

/**
 * Instances are built only through the companion, which receives the private constructor. The
 * activity is replaced on every showRewardVideo call, so dialogs and ad display use the latest
 * caller.
 */
class RewardSingleNewPresenter private constructor(private var activity: Activity) {

    private val TAG = "RewardSingleNewPresenter"
    /**
     * Picks the "old" or "new" tag on every event report. It is refreshed in both showRewardVideo
     * and showRewardAd.
     */
    private var isOldVersion = false
    private var adNative: TTAdNative? = null //为了不反复创建，定义为成员变量, 最好也放在共同管理上

    /**
     * rewardVideoAd is overwritten by every successful load. rewardAdForShow is a snapshot taken
     * when showing, so a preload started in onAdShow does not change which ad's eCPM is reported
     * on close or reward.
     */
    private var rewardVideoAd: TTRewardVideoAd? = null
    private var rewardAdForShow: TTRewardVideoAd? = null

    /**
     * Set true on load and cache, and false after a show, a load error or either show timeout.
     * Together with mediationManager.isReady it decides whether showRewardAd plays immediately or
     * loads first.
     */
    private var loadSuccess = false
    /**
     * Counts the requests in one load chain. loadRewardAd increments it before each request, and
     * onError stops retrying once it exceeds 2.
     */
    private var loadTryCount = 0
    private var showTimer: CountDownTimer? = null

    private var loadingTimer: CountDownTimer? = null
    private var loadingDialog: LoadingDialog? = null

    /**
     * True while a show is pending on a load. onRewardVideoCached consumes it to trigger
     * showRewardAd, and timeouts clear it so a late cache does not pop up an ad.
     */
    private var isWaitingShow = false

    private var forceShow = false
    /**
     * Arms invokeCallback. It is set by onRewardArrived, or directly by showRewardVideo when no ad
     * is needed, and cleared by a new request, by onAdShow and by invokeCallback itself.
     */
    private var isRewardVerify = false

    private var callBackType = 0
    private var callBack: RewardCallback? = null

    /**
     * Marks that this request's callback already fired; the close, reward-arrival and ks-timeout
     * paths check it.
     */
    private var isRewardGranted = false
    private var timeOutTimer: CountDownTimer? = null

    private var moduleType = ""
    private var requestId = ""
    private var reporter: AdEcpmReporter? = null
    private var isShowReported = false// 视频show时是否回传了广告base信息接口

    private var loadRetryCount = 0

    /**
     * Fires the caller's success callback at most once per arming. Every path that grants a reward
     * funnels through here, and it returns early unless isRewardVerify is true.
     */
    private fun invokeCallback() {
        // 只能调用一次回调，避免多次回调出现
        if (!isRewardVerify) {
            Logger.d(TAG, "setCallback isRewardVerify = false")
            return
        }
        // Cleared before calling out, so any later call for the same ad returns at the guard
        // above.
        isRewardVerify = false
        CommonApp.instance.setRewardVideoPlaying(false)
        isRewardGranted = true
        Logger.d(TAG, "setCallback moduleType = $moduleType")
        EventReporter.getInstance().report(CommonApp.instance, "count_reward_video_play_complete", if(isOldVersion) "old" else "new")
        Logger.d(TAG, "rewardVideoAd Callback")
        callBack?.success()
        // Dropping the listener means that even a re-armed flag cannot reach the old caller again.
        callBack = null
    }

    init {
        // Starts preloading as soon as the presenter exists, so the first showRewardVideo can
        // usually play without waiting.
        loadRewardAd()
    }

    /**
     * 主动触发展示广告
     */
    private fun showRewardAd() {
        if (!ActivityUtil.isValid(activity)) {
            Logger.d(TAG, "showRewardAd 设置缓存失效 loadSuccess = false")
        }
        SoundManager.pauseBackgroundMusic()
        CommonApp.instance.setRewardVideoPlaying(true)
        CommonApp.instance.setRewardShowing(true)
        isOldVersion = if (AbTestUtil.isOldVersion()) true else false

        // moduleType is cleared before being recomputed from callBackType, because the reports
        // issued during this show attach it.
        moduleType = ""
        CommonApp.instance.setRewardState(0)
        setModuleType()

        Logger.d(TAG, "showRewardAd loadSuccess = $loadSuccess")
        // Snapshots the current ad. When the ad is not ready, it is set back to null further down.
        rewardAdForShow = rewardVideoAd

        if (loadSuccess && rewardAdForShow != null) {
            // isReady is nullable through the safe calls; only an explicit true lets the cached ad
            // play.
            val showEcpm = rewardAdForShow?.mediationManager?.isReady //是否可以展示
            if (showEcpm != null && showEcpm) {
                Logger.i(TAG, "showRewardAd 展示")
                val adForShow = rewardAdForShow ?: return
                adForShow.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
                    override fun onAdShow() {
                        isRewardVerify = false //展示新广告，重置
                        // 广告已显示，取消超时计时
                        cancelShowTimer()
                        cancelTimeOutTimer()
                        shutDialog()
                        EventReporter.getInstance().report(CommonApp.instance, "count_reward_video_load_show", if(isOldVersion) "old" else "new") //上报
                        // The shown ad cannot be reused, so the next showRewardVideo must load or
                        // take the ad preloaded below.
                        loadSuccess = false

                        // Persists a running count of shown videos, starting from 0 when the key
                        // is absent.
                        var show_num = SpUtils.getInt("KEY_SHOW_VIDEO_TIMES", 0)
                        show_num = show_num + 1
                        SpUtils.putInt("KEY_SHOW_VIDEO_TIMES", show_num)
                        Logger.i(TAG, "onRewardedAdShow showTimes = $show_num")

                        val showEcpm = adForShow.mediationManager.showEcpm
                        if (showEcpm != null) {
                            Logger.i(TAG, "onRewardedAdShow ad RequestId = $requestId" + " getReqBiddingType() = " + showEcpm.getReqBiddingType())
                            // isShowReported is reset per showRewardVideo, so the show report with
                            // status "1" is sent once per request.
                            if (!isShowReported) {
                                isShowReported = true
                                reportEcpmInfo(showEcpm, "1")
                            }
                        }
                        // 暂停背景音乐（广告展示时暂停背景）
                        SoundManager.pauseBackgroundMusic()
                        isWaitingShow = false //  展示了，释放
                        // With the SDK cache disabled, the next ad is requested as soon as this
                        // one appears. Otherwise the next show loads on demand.
                        if (!AppConfigLoader.appConfig.isUseRewardSdkCache) {
                            loadRewardAd()
                        }
                    }

                    override fun onAdVideoBarClick() {
                    }

                    override fun onAdClose() {
                        Logger.i(TAG, "onRewardedAdClosed")
                        val showEcpm = rewardAdForShow?.mediationManager?.showEcpm
                        showEcpm?.let {
                            // For sdkName other than "ks" the reward is delivered on close.
                            // invokeCallback still requires onRewardArrived to have set
                            // isRewardVerify, so closing early yields no callback.
                            if (showEcpm.sdkName != "ks") {
                                if (!isRewardGranted) {
                                    invokeCallback()
                                    reportWatchFinishInternal() //非快手可以调用上报
                                }
                            }
                        }
                    }

                    override fun onVideoComplete() {
                    }

                    override fun onVideoError() {
                        Logger.i(TAG, "onVideoError")
                    }

                    override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String?, errorCode: Int, errorMsg: String?) {
                        // The reward is armed in onRewardArrived, as in the sibling presenters.
                    }

                    override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
                        // Arms the callback for every network. Only "ks" grants it here; the
                        // others wait for onAdClose.
                        isRewardVerify = true
                        Logger.i(TAG, "onRewardVerify")
                        val showEcpm = rewardAdForShow?.mediationManager?.showEcpm
                        showEcpm?.let {
                            if (showEcpm.sdkName == "ks") {
                                if (!isRewardGranted) {
                                    invokeCallback()
                                    reportWatchFinishInternal() //快手只能在验证上报
                                }
                            }
                        }

                    }

                    override fun onSkippedVideo() {
                    }
                })

                // The timeout depends on sdkName: "ks" gets 30 seconds and may grant a pending
                // reward, while the others get 20 seconds. Both timers are cancelled by onAdShow.
                // Neither starts when showEcpm is null.
                adForShow.showRewardVideoAd(activity)
                val platformIdEcpmInfo = adForShow.mediationManager?.showEcpm
                platformIdEcpmInfo?.let {
                    if (platformIdEcpmInfo.sdkName == "ks") {
                        startTimeOut()
                    } else {
                        startShowTimeOut()  // 启动超时计时
                    }
                    forceShow = false
                    Logger.i(TAG, "showRewardAd adNetworkPlatformId: ${platformIdEcpmInfo.sdkName}   adNetworkRitId：${platformIdEcpmInfo.slotId}   ecpm: ${platformIdEcpmInfo.ecpm}")
                }
                // Returning here skips the load-and-wait path below.
                return
            }
        }

        showLoadingDialog()
        Logger.i(TAG, "showRewardAd Loading 加载并展示 forceShow = $forceShow")
        // Reached when nothing is loaded, the ad is not ready, or the show path above fell
        // through. The dialog stays up until the cache callback, a load failure chain or the
        // loading timeout closes it.
        rewardAdForShow = null
        // Caps how often one request can loop back here. The counter is reset in showRewardVideo,
        // and a value of 4 stops further tries and closes the dialog.
        if (loadRetryCount > 3) {
            Logger.d(TAG, "---广告加载失败重试次数大于3次---")
            shutDialog()
            return
        }
        loadRetryCount = loadRetryCount + 1

        // startLoadingTimeOut ignores the call while a loading timer is already running, so
        // repeated attempts within one wait share the same 20-second limit.
        this.startLoadingTimeOut()
        isWaitingShow = true //展示 后将他置false
        loadRewardAd()

    }

    /**
     * Maps callBackType to the label sent as moduleType in eCPM reports; any other value leaves it
     * empty.
     */
    private fun setModuleType() {
        moduleType = ""
        if (callBackType == RewardPosition.SIGN_WITHDRAW) {
            moduleType = "签到提现弹窗"
        } else if (callBackType == RewardPosition.NEW_USER_GIFT) {
            moduleType = "新人好礼"
        } else if (callBackType == 1099) {
            moduleType = "金币红包"
        }
        Log.d(TAG, "setModuleType  module_type = $moduleType callBackType = $callBackType")
    }

    /**
     * 请求激励广告.
     */
    private fun requestRewardAd() {
        // The TTAdNative is created once and reused. If creation throws, no request is made and no
        // listener fires, although loadTryCount has already been incremented.
        if (adNative == null) {
            // 创建TTAdNative对象，createAdNative(Context context) banner广告context需要传入Activity对象
            try {
                adNative = AdManagerHolder.getAdManager().createAdNative(activity)
            } catch (e: Exception) {
                return
            }
        }

        //激励广告请求参数AdSlot,具体参数含义参考文档
        val adSlot = AdSlot.Builder()
            .setCodeId(AbTestUtil.rewardCodeId())
            .setAdLoadType(TTAdLoadType.LOAD)
            .setRewardName("金币")
            .setRewardAmount(3)
            .setUserID(CommonApp.instance.getUserId())
            .setOrientation(1)
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setMuted(false)// false代表打开声音，true代表关闭声音
                    .setVolume(0f) // 0f-1f，0f代表静音，1f代表最大音量
                    .setBidNotify(true) //是否开启竞价ecpm信息回调
                    .setUseSurfaceView(false) // false的话为TextureView
                    .setExtraObject("pangle", "pangle media_extra") //pangle
                    .setExtraObject("gdt", "gdt custom data") //gdt
                    .setExtraObject("ks", "ks custom data") //ks
                    .setExtraObject("gromoreExtra", AbTestUtil.rewardCodeId())
                    .build()
            )
            .build()

        // Counted on every request, including the retries triggered from onError.
        EventReporter.getInstance().report(CommonApp.instance, "count_reward_video_load", if(isOldVersion) "old" else "new") // 上报请求次数
        adNative?.loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
            override fun onError(code: Int, message: String?) {
                loadSuccess = false

                // Example: a fresh chain sends request 1 (count 1), then on error request 2 (count
                // 2), then request 3 (count 3). The third error sees 3 > 2, resets to 0, closes a
                // waiting dialog and reports the failure.
                if (loadTryCount > 2) { // 加载次数超过3次后，就不再触发
                    loadTryCount = 0
                    if (isWaitingShow) {
                        shutDialog()
                    }
                    EventReporter.getInstance().report(CommonApp.instance, "count_reward_video_load_fail", code.toString() + " " + message) //上报
                } else {
                    loadRewardAd()
                }
                Log.e(TAG, "load RewardVideo ad error : $code, $message loadTryCount = $loadTryCount")
            }


            // Marks the ad as loaded but does not show it. Only onRewardVideoCached acts on
            // isWaitingShow, so a pending show waits for the video to be cached.
            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                rewardVideoAd = ad
                loadSuccess = true
                loadTryCount = 0
                Log.e(TAG, "load RewardVideo ad success !")
                rewardVideoAd?.mediationManager?.let { mediationManager ->
                    val value1 = mediationManager.multiBiddingEcpm
                    if (value1 != null && value1.isNotEmpty()) { // 多阶
                        for (info in value1) {
                            if (info != null) {
                                Logger.i(TAG, "多阶+client相关信息 AdNetworkPlatformId" + info.getSlotId()
                                    + "  ReqBiddingType:" + info.getReqBiddingType()
                                    + "  ecpm:" + info.getEcpm()
                                    + "  LevelTag:" + info.getLevelTag()
                                    + "  ErrorMsg:" + info.getErrorMsg())
                            }
                        }
                    }

                    val value2 = mediationManager.adLoadInfo
                    Logger.d(TAG, "reward ad loadinfos: $value2")
                }
            }

            /** 视频缓存到本地的回调，只有mAdLoadType为TTAdLoadType.LOAD时回调 */
            override fun onRewardVideoCached() {
                // Caching ends the wait, so the loading timeout is cancelled before a possible
                // show. The click throttle is reset so that the user's next tap is not rejected.
                cancelLoadingTimer()
                loadTryCount = 0  //重置视频加载次数
                EventReporter.getInstance().report(CommonApp.instance, "count_reward_video_load_success", if(isOldVersion) "old" else "new") //上报
                Log.d(TAG, "onRewardVideoCached....缓存成功")
                ClickUtils.resetClickTime()

                loadSuccess = true

                // The flag is cleared before the re-entrant call, so showRewardAd, now finding
                // loadSuccess true, plays instead of looping back into another load.
                if (isWaitingShow) { // 是否需要展示
                    isWaitingShow = false
                    showRewardAd()
                }
            }

            /** 视频缓存到本地的回调，只有mAdLoadType为TTAdLoadType.PRELOAD时回调*/
            override fun onRewardVideoCached(ad: TTRewardVideoAd) { }

        })

    }

    /**
     * Starts one reward request. It resets the per-request flags, stores the callback and either
     * plays an ad or grants the reward directly.
     */
    fun showRewardVideo(
        activity: Activity,
        callBackType: Int,
        callBackListener: RewardCallback,
    ) {
        Logger.i(TAG, "showRewardVideo callBackType = $callBackType")
        // A tap is rejected only when it comes too fast and the user is not logged in.
        if (!ClickUtils.isClickAllowed() && !(CommonApp.instance.isLoggedIn())) {
            Logger.i(TAG, "2 点击太快 showType = ")
            return
        }

        isRewardVerify = false
        isOldVersion = if (AbTestUtil.isOldVersion()) true else false
        this.activity = activity

        isShowReported = false
        // Restores the four attempts that showRewardAd allows to loop back into loading for this
        // request.
        loadRetryCount = 0  // 请求一次，连续请求次数就重置

        isRewardGranted = false
        this.callBackType = callBackType
        callBack = callBackListener
        // An ad is shown only when the user is not logged in and rewardGoldAdSwitch is not 1. In
        // every other case the flag is armed and the callback fires at once without an ad.
        if (!CommonApp.instance.isLoggedIn() && AppConfigLoader.appConfig.rewardGoldAdSwitch != 1) {
            showRewardAd()
        } else {
            isRewardVerify = true
            invokeCallback()
        }
    }

    /**
     * Chainable setter. When forceShow is set, the loading timeout keeps isWaitingShow, so an ad
     * that caches late is still shown. The flag is cleared after a show or after that timeout.
     */
    fun withForceShow(forceShow: Boolean): RewardSingleNewPresenter {
        this.forceShow = forceShow
        return this
    }

    /**
     * Creates the reporter lazily and reuses it. status is "1" for a show and "3" for a finished
     * watch, and the current moduleType is attached.
     */
    private fun reportEcpmInfo(mediationAdEcpmInfo: MediationAdEcpmInfo, status: String) {
        if (reporter == null) {
            reporter = AdEcpmReporter()
        }
        reporter?.report(mediationAdEcpmInfo, "激励视频", status, moduleType)
    }

    /**
     * 上报观看完成的回调
     */
    private fun reportWatchFinishInternal() {
        // 获取当前的广告ecpm，用于上报接口
        val showEcpm = rewardAdForShow?.mediationManager?.showEcpm
        showEcpm?.let {
            Logger.d(TAG, "adReportVideoWatchFinish adReport click id = " + showEcpm.slotId)
            reportEcpmInfo(showEcpm, "3")
        }
    }

    /**
     * Unlike reportWatchFinishInternal, this reads rewardVideoAd rather than the shown snapshot.
     * It is used only by the ks timeout.
     */
    private fun reportVideoPlay() {
        // 获取当前的广告ecpm，用于上报接口
        val showEcpm = rewardVideoAd?.mediationManager?.showEcpm
        showEcpm?.let {
            reportEcpmInfo(showEcpm, "1")
        }
    }

    private fun cancelTimeOutTimer() {
        Logger.i(TAG, "Video cancelTimerOut")
        timeOutTimer?.cancel()
        timeOutTimer = null
    }

    /**
     * A timer that is already running is kept, so repeated shows do not stack timers.
     */
    private fun startShowTimeOut() {
        if (this.showTimer != null) {
            return
        }
        Logger.i(TAG, "Video startShowTimeOut")

        showTimer = object : CountDownTimer(20_000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            // If onAdShow has not arrived within 20 seconds, the ad is treated as failed: the
            // dialog is dropped, any pending show is abandoned and a fresh load begins.
            override fun onFinish() {
                cancelShowTimer()
                EventReporter.getInstance().report(CommonApp.instance, "count_reward_video_time_out", if(isOldVersion) "old" else "new") //上报
                loadSuccess = false
                isWaitingShow = false
                shutDialog()
                loadRewardAd()
            }
        }.start()
    }

    /**
     * 开始超时计时
     */
    private fun startTimeOut() {
        if (this.timeOutTimer != null) {
            return
        }
        Logger.i(TAG, "Video startTimeOut")
        timeOutTimer = object : CountDownTimer(30_000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            // After 30 seconds without onAdShow, a new ad is loaded. If the reward is not yet
            // granted, a show report is sent and invokeCallback is called, which fires only if
            // onRewardArrived already armed it.
            override fun onFinish() {
                loadSuccess = false
                isWaitingShow = false
                loadRewardAd()
                if (!isRewardGranted) {
                    reportVideoPlay()
                    invokeCallback()
                }
                shutDialog()
                cancelTimeOutTimer()
            }
        }.start()
    }

    /**
     * 停止加载计时器
     */
    private fun cancelLoadingTimer() {
        Logger.i(TAG, "Video cancelLoadingTimer")
        loadingTimer?.cancel()
        loadingTimer = null
    }

    /**
     * 开始加载超时计时
     */
    private fun startLoadingTimeOut() {
        if (this.loadingTimer != null) {
            return
        }
        Logger.i(TAG, "Video startLoadingTimeOut")
        loadingTimer = object : CountDownTimer(20_000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            // After 20 seconds without a cached video the dialog closes. With forceShow a toast is
            // shown and isWaitingShow is kept, so a later cache still plays the ad; without it the
            // pending show is dropped.
            override fun onFinish() {
                if (forceShow) {
                    ToastUtils.showToast("正在加载视频，请稍等")
                } else {
                    isWaitingShow = false
                }
                Logger.i(TAG, "Video startLoadingTimeOut onFinish forceShow = $forceShow")
                forceShow = false
                cancelLoadingTimer()
                shutDialog()
            }
        }.start()
    }

    /**
     * 取消显示计时
     */
    private fun cancelShowTimer() {
        Logger.i(TAG, "Video cancelShowTimer")
        showTimer?.cancel()
        showTimer = null
    }

    /**
     * Nulling the dialog makes showLoadingDialog build a new one for the next wait.
     */
    private fun shutDialog() {
        loadingDialog?.dismissDialog()
        loadingDialog = null
        Logger.i(TAG, "shutDialog onDismiss")
    }

    private fun loadRewardAd() {
        // Every load, whether first, retry or preload, goes through here so that onError can count
        // attempts.
        loadTryCount++
        requestRewardAd()
    }

    // 显示加载中弹窗
    private fun showLoadingDialog() {
        Logger.i(TAG, "initDialog show 0")
        // Without a valid activity no dialog is created, but the loading and waiting still
        // continue.
        if (!ActivityUtil.isValid(activity)) return
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(activity, "加载中,请稍候...", false, true)
        }
        loadingDialog?.let {
            // Dismissing a dialog that is already visible before showing it again re-displays the
            // same instance.
            if (it.isShowing) it.dismiss()
            it.show()
            Logger.i(TAG, "initDialog show 1")
        }
    }

    interface RewardCallback {
        fun success()
    }

    /**
     * The companion passes the private constructor to ArgLazy, so callers get instances through it
     * rather than constructing them.
     */
    companion object : ArgLazy<RewardSingleNewPresenter, Activity> (::RewardSingleNewPresenter)
}
