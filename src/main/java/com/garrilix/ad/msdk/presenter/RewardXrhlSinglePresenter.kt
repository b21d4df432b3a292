/*
 * Loads and shows a mediated reward video through the ad SDK, then fires a one-shot success
 * callback once the reward is confirmed. Creating the presenter starts a load at once. A failed
 * load is retried until the try counter passes 2, and onRewardVideoCached either marks the ad
 * ready or, if a show is waiting, shows it. showRewardAd plays a ready ad, or opens a loading
 * dialog and starts a new load under a 20-second loading timer. After playback starts, a 30-second
 * timeout (network "ks") or a 20-second show timer guards it, and every path shares the
 * loadSuccess, loading, rewardVerified and rewardCompleted flags.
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
 * The constructor is private, so instances come only through the companion's ArgLazy. The activity
 * is used to create the ad native, host the loading dialog and play the ad.
 */
class RewardXrhlSinglePresenter private constructor(private val activity: Activity) {
    private val tag = "RewardXrhlVideoSinglePresenter"
    private var adNative: TTAdNative? = null
    /**
     * Set once and never cleared here, so onAdShow reports the show eCPM at most once per
     * presenter instance.
     */
    private var showEcpmReported = false
    private var rewardVideoAd: TTRewardVideoAd? = null
    private var moduleType = ""

    /**
     * Read by the loading timer to choose between showing a toast and clearing loading. It is
     * reset after each loading timeout and after each show that has eCPM info.
     */
    private var forceShow = false
    /**
     * Set by the load and cache callbacks and cleared on show and when a timer expires.
     * showRewardAd plays the ad only when this is true and the mediation manager reports ready.
     */
    private var loadSuccess = false
    /**
     * Marks a show request that is waiting for a load. The cache callback clears it and calls
     * showRewardAd.
     */
    private var loading = false
    /**
     * Set by onRewardArrived and consumed by notifyRewardCallback. Without it, no reward callback
     * fires.
     */
    private var rewardVerified = false
    /**
     * Marks that the reward was already delivered for the current show, which blocks a second
     * delivery from close, arrival or timeout.
     */
    private var rewardCompleted = false
    private var useOldStrategy = false
    /**
     * setModuleType maps this to a report label. Any value other than the two RewardPosition
     * constants leaves the label empty.
     */
    private var callbackType = 0
    private var requestId = ""

    private var retryCount = 0
    /**
     * Counts consecutive load requests. Example: the first request fails (1), retry (2) fails,
     * retry (3) fails; 3 > 2, so the counter resets and the failure is reported after three
     * requests.
     */
    private var loadTryCount = 0
    /**
     * Each start method returns early while its field is non-null, so at most one timer of each
     * kind runs. The cancel methods null the field so the timer can start again.
     */
    private var loadingTimer: CountDownTimer? = null
    private var showTimer: CountDownTimer? = null
    private var timeOutTimer: CountDownTimer? = null
    /**
     * Created on demand. dismissDialog drops it, so the next show builds a fresh dialog.
     */
    private var loadingDialog: LoadingDialog? = null

    private var adReporter: AdEcpmReporter? = null
    private var successCallback: RewardAdSuccessCallback? = null

    // Preload a reward video as soon as the presenter is created
    init {
        loadRewardAd()
    }

    /**
     * Clears the label first, so an unmatched callbackType reports an empty module type.
     */
    private fun setModuleType() {
        moduleType = ""
        if (callbackType == RewardPosition.SIGN_WITHDRAW) {
            moduleType = "签到提现弹窗"
        } else if (callbackType == RewardPosition.NEW_USER_GIFT) {
            moduleType = "新人好礼"
        }
        Log.d(tag, "setModuleType  module_type = $moduleType callBackType = $callbackType")
    }

    /**
     * The counter is raised before the request, so the error check sees a count that includes the
     * attempt that just failed.
     */
    private fun loadRewardAd() {
        loadTryCount += 1
        requestRewardVideo()
    }

    private fun requestRewardVideo() {
        // The ad native is created once. If the ad manager throws, the load returns without
        // changing any flag, and a running loading timer is left to close the dialog.
        if (adNative == null) {
            try {
                val adManager = AdManagerHolder.getAdManager()
                adNative = adManager.createAdNative(activity)
            } catch (e: Exception) {
                return
            }
        }
        val adSlot = AdSlot.Builder()
            .setCodeId(AbTestUtil.getRewardCodeId())
            .setAdLoadType(TTAdLoadType.LOAD)
            .setRewardName("金币")
            .setRewardAmount(3)
            .setUserID(CommonApp.Companion.instance.getUserId())
            .setOrientation(1)
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setMuted(false)
                    .setVolume(0f)
                    .setBidNotify(true)
                    .setUseSurfaceView(false)
                    .setExtraObject("pangle", "pangle media_extra")
                    .setExtraObject("gdt", "gdt custom data")
                    .setExtraObject("ks", "ks custom data")
                    .setExtraObject("gromoreExtra", AbTestUtil.getGromoreExtra())
                    .build()
            )
            .build()

        // useOldStrategy is updated only in showRewardAd, so the preload started from init reports
        // "new".
        EventReporter.instance().report(CommonApp.Companion.instance, "count_reward_video_load", if (useOldStrategy) "old" else "new")
        adNative?.loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
            // Retries through loadRewardAd until the count passes 2. Giving up closes the dialog
            // but leaves loading set, so a later cached load still triggers the pending show.
            override fun onError(code: Int, message: String?) {
                loadSuccess = false
                if (loadTryCount > 2) {
                    loadTryCount = 0
                    if (loading) {
                        dismissDialog()
                    }
                    EventReporter.instance().report(CommonApp.Companion.instance, "count_reward_video_load_fail", "$code $message")
                } else {
                    loadRewardAd()
                }
                Log.e(tag, "load RewardVideo ad error : $code, $message loadTryCount = $loadTryCount")
            }

            // Stores the ad and marks it loaded but does not show it. Showing waits for the cache
            // callback.
            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
                rewardVideoAd = ad
                loadSuccess = true
                loadTryCount = 0
                Log.e(tag, "load RewardVideo ad success !")
                rewardVideoAd?.mediationManager?.let { mediationManager ->
                    if (mediationManager.multiBiddingEcpm != null && mediationManager.multiBiddingEcpm.isNotEmpty()) {
                        for (info in mediationManager.multiBiddingEcpm) {
                            if (info != null) {
                                Logger.info(
                                    tag, "多阶+client相关信息 AdNetworkPlatformId" +
                                            info.slotId + "  ReqBiddingType:" + info. reqBiddingType +
                                            "  ecpm:" + info.ecpm + "  LevelTag:" + info. levelTag +
                                            "  ErrorMsg:" + info.errorMsg
                                )
                            }
                        }
                    }
                    Logger.debug(tag, "reward ad loadinfos: " + mediationManager. adLoadInfo)
                }
            }

            // Cancels the loading timer and resets the try count. loading is cleared before
            // showRewardAd, so a ready ad plays with the flag off.
            override fun onRewardVideoCached() {
                cancelLoadingTimer()
                loadTryCount = 0
                EventReporter.instance().report(CommonApp.Companion.instance, "count_reward_video_load_success", if (useOldStrategy) "old" else "new")
                Log.d(tag, "onRewardVideoCached....缓存成功")
                ClickUtils.reset()
                loadSuccess = true
                if (loading) {
                    loading = false
                    showRewardAd()
                }
            }

            // Left empty; cache handling lives in the overload without arguments.
            override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
            }
        })
    }

    /**
     * Report type "1" is sent at show and on timeout, and "3" when watching finishes. Each report
     * carries the current moduleType.
     */
    private fun reportEcpm(
        info: com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo,
        adReport: String
    ) {
        if (adReporter == null) {
            adReporter = AdEcpmReporter()
        }
        adReporter?.report(info, "激励视频", adReport, moduleType)
    }

    /**
     * Sets app showing and cached state and refreshes the strategy and module type before deciding
     * whether to play or load.
     */
    private fun showRewardAd() {
        if (!ActivityUtil.isActivityAlive(activity)) {
            Logger.debug(tag, "showRewardAd 设置缓存失效 loadSuccess = false")
        }
        SoundManager.pauseBackgroundMusic()
        CommonApp.Companion.instance.setRewardShowing(true)
        CommonApp.Companion.instance.setRewardCached(true)
        useOldStrategy = AbTestUtil.isOldStrategy()
        moduleType = ""
        CommonApp.Companion.instance.setRewardType(0)
        setModuleType()
        Logger.debug(tag, "showRewardAd loadSuccess = $loadSuccess")
        // All three conditions must hold. Otherwise the ad reference is dropped, so a stale ad is
        // never played.
        if (!(loadSuccess && rewardVideoAd != null && rewardVideoAd?.mediationManager?.isReady == true)) {
            showLoadingDialog()
            Logger.info(tag, "showRewardAd Loading 加载并展示 forceShow = $forceShow")
            rewardVideoAd = null
            // retryCount is only ever incremented, never reset here. After four load-and-show
            // attempts (values 0 through 3), each later call closes the loading dialog and then
            // returns without loading.
            if (retryCount > 3) {
                Logger.debug(tag, "---广告加载失败重试次数大于3次---")
                dismissDialog()
                return
            }
            // The steps run in order: the retry guard, the increment, the 20-second timer that
            // bounds the dialog, then loading, so the cache callback knows to show.
            retryCount++
            startLoadingTimer()
            loading = true
            loadRewardAd()
            return
        }

        Logger.info(tag, "showRewardAd 展示")
        // Captured locally so the listener keeps referring to this ad even after the next preload
        // replaces rewardVideoAd.
        val ad = rewardVideoAd ?: return
        ad.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
            override fun onAdShow() {
                // The flags are reset on every show, so a verification left over from an earlier ad
                // cannot release this ad's reward.
                rewardVerified = false
                rewardCompleted = false
                // Playback has begun, so every guard timer is cancelled and the dialog closed.
                cancelShowTimer()
                cancelTimeOut()
                dismissDialog()
                EventReporter.instance().report(CommonApp.Companion.instance, "count_reward_video_load_show", if (useOldStrategy) "old" else "new")
                loadSuccess = false
                // A lifetime show count, persisted under KEY_SHOW_VIDEO_TIMES.
                val showTimes = SpUtils.getInt("KEY_SHOW_VIDEO_TIMES", 0) + 1
                SpUtils.putInt("KEY_SHOW_VIDEO_TIMES", showTimes)
                Logger.info(tag, "onRewardedAdShow showTimes = $showTimes")
                val adEcpmInfo = ad.mediationManager.showEcpm
                if (adEcpmInfo != null) {
                    Logger.info(tag, "onRewardedAdShow ad RequestId = $requestId getReqBiddingType() = ${adEcpmInfo.reqBiddingType}")
                    if (!showEcpmReported) {
                        showEcpmReported = true
                        reportEcpm(adEcpmInfo, "1")
                    }
                }
                SoundManager.pauseBackgroundMusic()
                loading = false
                // When the config turns the SDK cache off, the next ad is preloaded as soon as
                // this one shows. Otherwise this listener issues no reload.
                if (!AppConfigLoader.appConfig.isUseRewardSdkCache()) {
                    loadRewardAd()
                }
            }

            override fun onAdVideoBarClick() {
            }

            // For networks other than "ks", the reward is released on close. notifyRewardCallback
            // still requires a prior onRewardArrived, but the "3" report is sent either way.
            override fun onAdClose() {
                Logger.info(tag, "onRewardedAdClosed")
                val adEcpmInfo = ad.mediationManager?.showEcpm
                if (adEcpmInfo != null && adEcpmInfo.sdkName != "ks" && !rewardCompleted) {
                    notifyRewardCallback()
                    reportVideoWatchFinish(ad)
                }
            }

            override fun onVideoComplete() {
            }

            override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String?, code: Int, msg: String?) {
            }

            // For "ks", the reward is released as soon as it arrives. For other networks only the
            // flag is set, and delivery waits for close.
            override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
                rewardVerified = true
                Logger.info(tag, "onRewardVerify")
                val adEcpmInfo = ad.mediationManager?.showEcpm
                if (adEcpmInfo != null && adEcpmInfo.sdkName == "ks" && !rewardCompleted) {
                    notifyRewardCallback()
                    reportVideoWatchFinish(ad)
                }
            }

            override fun onVideoError() {
                Logger.info(tag, "onVideoError")
            }

            override fun onSkippedVideo() {
            }
        })
        ad.showRewardVideoAd(activity)
        // The guard timer is chosen by network: "ks" gets the 30-second timeout that can release
        // the reward, the rest get the 20-second show timer. If showEcpm is null, no timer starts
        // and forceShow stays as it was.
        ad.mediationManager?.showEcpm?.let { adEcpmInfo ->
            if (adEcpmInfo.sdkName == "ks") {
                startTimeOut()
            } else {
                startShowTimer()
            }
            forceShow = false
            Logger.info(tag, "showRewardAd adNetworkPlatformId: ${adEcpmInfo.sdkName}   adNetworkRitId：${adEcpmInfo.slotId}   ecpm: ${adEcpmInfo.ecpm}")
        }
    }

    /**
     * Fires only if onAdShow has not cancelled it within 30 seconds. It reloads, then reports the
     * show eCPM and releases a verified but undelivered reward.
     */
    private fun startTimeOut() {
        if (timeOutTimer != null) {
            return
        }
        Logger.info(tag, "Video startTimeOut")
        timeOutTimer = object : CountDownTimer(30000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                loadSuccess = false
                loading = false
                loadRewardAd()
                if (!rewardCompleted) {
                    reportShowEcpm()
                    notifyRewardCallback()
                }
                dismissDialog()
                cancelTimeOut()
            }
        }.start()
    }

    /**
     * Can be called when no timer exists. Nulling the field lets startTimeOut create a new one.
     */
    private fun cancelTimeOut() {
        Logger.info(tag, "Video cancelTimerOut")
        if (timeOutTimer != null) {
            timeOutTimer?.cancel()
        }
        timeOutTimer = null
    }

    /**
     * Skipped for a dead activity. An already visible dialog is dismissed and shown again rather
     * than stacked.
     */
    private fun showLoadingDialog() {
        Logger.info(tag, "initDialog show 0")
        if (!ActivityUtil.isActivityAlive(activity)) {
            return
        }
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(activity, "加载中,请稍候...", false, true)
        }
        loadingDialog?.let { dialog ->
            if (dialog.isShowing) {
                dialog.dismiss()
            }
            dialog.show()
            Logger.info(tag, "initDialog show 1")
        }
    }

    /**
     * If nothing is cached within 20 seconds, loading is cleared so a late cache won't pop the ad.
     * With forceShow, loading is kept and a toast is shown instead.
     */
    private fun startLoadingTimer() {
        if (loadingTimer != null) {
            return
        }
        Logger.info(tag, "Video startLoadingTimeOut")
        loadingTimer = object : CountDownTimer(20000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                if (forceShow) {
                    ToastUtils.showToast("正在加载视频，请稍等")
                } else {
                    loading = false
                }
                Logger.info(tag, "Video startLoadingTimeOut onFinish forceShow = $forceShow")
                forceShow = false
                cancelLoadingTimer()
                dismissDialog()
            }
        }.start()
    }

    private fun cancelLoadingTimer() {
        Logger.info(tag, "Video cancelLoadingTimer")
        if (loadingTimer != null) {
            loadingTimer?.cancel()
        }
        loadingTimer = null
    }

    /**
     * Runs 20 seconds after a non-"ks" show call. If onAdShow never cancels it, the ad counts as
     * failed and a new load starts.
     */
    private fun startShowTimer() {
        if (showTimer != null) {
            return
        }
        Logger.info(tag, "Video startShowTimeOut")
        showTimer = object : CountDownTimer(20000, 1000) {
            override fun onTick(l: Long) {
            }

            override fun onFinish() {
                cancelShowTimer()
                EventReporter.instance().report(CommonApp.Companion.instance, "count_reward_video_time_out", if (useOldStrategy) "old" else "new")
                loadSuccess = false
                loading = false
                dismissDialog()
                loadRewardAd()
            }
        }.start()
    }

    private fun cancelShowTimer() {
        Logger.info(tag, "Video cancelShowTimer")
        if (showTimer != null) {
            showTimer?.cancel()
        }
        showTimer = null
    }

    private fun dismissDialog() {
        loadingDialog?.close()
        loadingDialog = null
        Logger.info(tag, "shutDialog onDismiss")
    }

    /**
     * Uses the current rewardVideoAd field, unlike reportVideoWatchFinish, which reports the ad
     * passed in.
     */
    private fun reportShowEcpm() {
        rewardVideoAd?.mediationManager?.showEcpm?.let { adEcpmInfo ->
            reportEcpm(adEcpmInfo, "1")
        }
    }

    private fun reportVideoWatchFinish(ad: TTRewardVideoAd) {
        ad.mediationManager?.showEcpm?.let { adEcpmInfo ->
            Logger.debug(tag, "adReportVideoWatchFinish adReport click id = ${adEcpmInfo.slotId}")
            reportEcpm(adEcpmInfo, "3")
        }
    }

    /**
     * Returns without effect unless a reward arrived. Clearing rewardVerified and setting
     * rewardCompleted before the callback limits delivery to one per arrival, and the callback is
     * dropped after it fires.
     */
    private fun notifyRewardCallback() {
        if (!rewardVerified) {
            Logger.debug(tag, "setCallback isRewardVerify = false")
            return
        }
        rewardVerified = false
        CommonApp.Companion.instance.setRewardShowing(false)
        rewardCompleted = true
        Logger.debug(tag, "setCallback moduleType = $moduleType")
        EventReporter.instance().report(CommonApp.Companion.instance, "count_reward_video_play_complete", if (useOldStrategy) "old" else "new")
        Logger.debug(tag, "rewardVideoAd Callback")
        successCallback?.success()
        successCallback = null
    }

    /**
     * The private constructor is passed to ArgLazy, which needs an Activity argument.
     */
    companion object : ArgLazy<RewardXrhlSinglePresenter, Activity>(::RewardXrhlSinglePresenter)

    /**
     * A registered callback's success runs at most once, since notifyRewardCallback clears it
     * afterwards.
     */
    interface RewardAdSuccessCallback {
        fun success()
    }
}
