/*
 * A shared reward-video presenter that keeps at most one preloaded ad and serves one request at a
 * time. showRewardVideo either grants the reward at once, plays the cached ad, or shows a loading
 * dialog and waits for preload to finish. The load callbacks feed cached() or the error path, and
 * the play callbacks track verification and grant on close. finish ends each request once by
 * clearing the listener, so late callbacks from an ad that is still showing cannot grant again.
 * All state lives on the main thread's callbacks and is not synchronized.
 */
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.os.Bundle
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.garrilix.ad.msdk.AdSdkManager
import com.garrilix.common.app.CommonApp
import com.garrilix.common.dialog.LoadingDialog
import com.garrilix.common.utils.ArgLazy
import unnamed.AbTestUtil
import unnamed.ActivityUtil
import unnamed.AdEcpmReporter
import unnamed.AdManagerHolder
import unnamed.AppConfigLoader
import unnamed.EventReporter
import unnamed.Logger
import unnamed.SoundManager

/**
 * The shared reward video: one instance (from the companion) keeps one preloaded ad and one
 * pending request. A request names the module it rewards and a listener; the reward is granted
 * once the video was watched and closed. Logged-in users, a config with rewardGoldAdSwitch 1, and
 * ads closed by the server config get the reward at once, without an ad.
 */
class BestInterFullRewardAdPresenter private constructor(private var activity: Activity) {

    /**
     * Hears one reward request. onError is the request's result: [REWARD_GRANTED] with the eCPM of
     * the watched ad (or "0" when no ad was needed) once the reward is earned. A request whose ad
     * could not be loaded or played ends without a call, as in the sibling presenters: the
     * callers' AdRewardListener grants the reward on every onError.
     */
    interface RewardListener {
        /**
         * Each method has an empty default, so a caller overrides only what it needs. onShow gets
         * the shown ad's eCPM as a whole number.
         */
        fun onShow(eCPM: Int) {}

        /**
         * The count of skips in the current request, reset to 0 by each showRewardVideo.
         */
        fun skip(skipCount: Int) {}

        fun onError(errorCode: Int, message: String?) {}
    }

    /** Hears only that the reward was earned. */
    interface RewardCallback {
        fun success()
    }

    private val tag = "BestInterFullRewardAdPresenter"
    /**
     * Created on the first successful load and reused after that; a failed create leaves it null
     * so the next preload tries again.
     */
    private var adNative: TTAdNative? = null
    /**
     * Filled by the load callbacks and emptied by play, so one ad is shown at most once.
     */
    private var cachedAd: TTRewardVideoAd? = null
    /**
     * True from the start of a load until it errors or is cached; it stops a second preload from
     * overlapping.
     */
    private var loading = false
    /**
     * True while a request waits behind the loading dialog; the next cached() or final load error
     * serves it and resets the flag.
     */
    private var waitingShow = false
    /**
     * Counts tries since the last success. It is reset by cached() and after the third failure.
     */
    private var loadTryCount = 0
    private var skipCount = 0

    private var moduleType = ""
    private var listener: RewardListener? = null
    /**
     * Set by either reward callback during play and read only when the ad closes.
     */
    private var rewardVerified = false
    private var reporter: AdEcpmReporter? = null
    private var loadingDialog: LoadingDialog? = null

    init {
        // The first load starts with the instance, so the first request may find an ad ready.
        preload()
    }

    /** Loads an ad ahead of the next request, unless one is cached or loading. */
    fun preload() {
        // A cached ad that is not yet ready does not block a new load; only a ready ad or a load
        // in flight does.
        if (cachedAd?.mediationManager?.isReady == true || loading) return
        if (AdSdkManager.getInstance().isCloseAllAd()) return
        val native = adNative ?: try {
            AdManagerHolder.getAdManager().createAdNative(activity).also { adNative = it }
        } catch (e: Exception) {
            // A request waiting on this load is ended, which only logs code -1 and drops its
            // listener.
            if (waitingShow) {
                waitingShow = false
                dismissDialog()
                finish(-1, e.message)
            }
            return
        }
        loading = true
        // The count grows before the load so the error callback can compare it with 3.
        loadTryCount++
        val adSlot = AdSlot.Builder()
            .setCodeId(AbTestUtil.getRewardId())
            .setAdLoadType(TTAdLoadType.LOAD)
            .setRewardName("金币")
            .setRewardAmount(3)
            .setUserID(CommonApp.instance.getUserId())
            .setOrientation(1)
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setMuted(false)
                    .setVolume(0f)
                    .setBidNotify(true)
                    .setExtraObject("gromoreExtra", AbTestUtil.getRewardId())
                    .build()
            )
            .build()
        // Example: tries 1 and 2 fail, so preload runs again. Try 3 fails, 3 < 3 is false, the
        // count returns to 0 and a waiting request ends with the SDK's code.
        native.loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
            override fun onError(code: Int, message: String?) {
                loading = false
                Logger.d(tag, "load error $code $message try = $loadTryCount")
                // Three tries per request, then the waiting request hears the error.
                if (loadTryCount < 3) {
                    preload()
                    return
                }
                loadTryCount = 0
                if (waitingShow) {
                    waitingShow = false
                    dismissDialog()
                    finish(code, message)
                }
            }

            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                // The ad is stored here, but loading stays true until a cached callback arrives.
                cachedAd = ad
            }

            override fun onRewardVideoCached() {
                // Both cached callbacks end in cached(); this one keeps the ad stored by
                // onRewardVideoAdLoad.
                cached()
            }

            override fun onRewardVideoCached(ad: TTRewardVideoAd) {
                cachedAd = ad
                cached()
            }
        })
    }

    private fun cached() {
        loading = false
        loadTryCount = 0
        if (waitingShow) {
            waitingShow = false
            dismissDialog()
            // The waiting request is served directly from the ad that just finished loading.
            play()
        }
    }

    fun showRewardVideo(activity: Activity, moduleType: String?, listener: RewardListener) {
        Logger.d(tag, "showRewardVideo moduleType = $moduleType")
        // Every request resets the activity, module, listener, verification and skip count. A
        // listener still waiting from an earlier request is replaced without a call.
        this.activity = activity
        this.moduleType = moduleType ?: ""
        this.listener = listener
        rewardVerified = false
        skipCount = 0
        // In these three cases no ad is shown and the reward comes at once with eCPM "0".
        if (CommonApp.instance.isLoggedIn() || AppConfigLoader.appConfig.rewardGoldAdSwitch == 1
            || AdSdkManager.getInstance().isCloseAllAd()
        ) {
            finish(REWARD_GRANTED, "0")
            return
        }
        if (cachedAd?.mediationManager?.isReady == true) {
            play()
        } else {
            // A request that finds no ready ad waits. It is served from cached() or ended by the
            // load error, and the dialog covers the wait.
            waitingShow = true
            showLoadingDialog()
            preload()
        }
    }

    /**
     * The adapter calls success only for REWARD_GRANTED; every other outcome is silent.
     */
    fun showRewardVideo(activity: Activity, moduleType: String?, callback: RewardCallback) =
        showRewardVideo(activity, moduleType, object : RewardListener {
            override fun onError(errorCode: Int, message: String?) {
                if (errorCode == REWARD_GRANTED) callback.success()
            }
        })

    fun show(activity: Activity, moduleType: String?, listener: RewardListener) =
        showRewardVideo(activity, moduleType, listener)

    fun showAd(activity: Activity, moduleType: String?, listener: RewardListener) =
        showRewardVideo(activity, moduleType, listener)

    fun showRewardAd(activity: Activity, moduleType: String?, listener: RewardListener) =
        showRewardVideo(activity, moduleType, listener)

    private fun play() {
        val ad = cachedAd
        // The ad is taken out before showing, so a later preload is not blocked by it and cannot
        // show it twice.
        cachedAd = null
        // A missing ad or a finished activity ends the request with -1, which is only logged.
        if (ad == null || !ActivityUtil.isAlive(activity)) {
            finish(-1, "no ad")
            return
        }
        ad.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
            override fun onAdShow() {
                // The flag stays true while the video is on screen and is reset in onAdClose.
                CommonApp.instance.setRewardShowing(true)
                SoundManager.pauseBackgroundMusic()
                EventReporter.getInstance().report(CommonApp.instance, "count_reward_video_load_show", moduleType)
                val info = ad.mediationManager?.showEcpm
                // eCPM reports use type "1" when shown, "2" when clicked and "3" when a verified
                // reward closes.
                info?.let { report(it, "1") }
                // The eCPM string is read as a double and truncated: "12.7" gives 12, and a
                // missing or unreadable value gives 0.
                listener?.onShow(info?.ecpm?.toDoubleOrNull()?.toInt() ?: 0)
            }

            override fun onAdVideoBarClick() {
                ad.mediationManager?.showEcpm?.let { report(it, "2") }
            }

            override fun onAdClose() {
                CommonApp.instance.setRewardShowing(false)
                // Fetch the next ad for the next request.
                preload()
                // The reward is granted only when the ad closes after verification. A skip or an
                // early close without it ends nothing, and the listener stays set.
                if (rewardVerified) {
                    rewardVerified = false
                    val info = ad.mediationManager?.showEcpm
                    info?.let { report(it, "3") }
                    finish(REWARD_GRANTED, info?.ecpm ?: "0")
                }
            }

            override fun onVideoComplete() {}

            override fun onVideoError() {
                // This ends the request with -2 and clears the listener, so a later close cannot
                // grant the reward.
                finish(-2, "video error")
            }

            override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String?, errorCode: Int, errorMsg: String?) {
                // Either callback is enough to set the flag, and a false from one never clears it.
                if (rewardVerify) rewardVerified = true
            }

            override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
                if (isRewardValid) rewardVerified = true
            }

            override fun onSkippedVideo() {
                // The running count goes to the listener on every skip.
                skipCount++
                listener?.skip(skipCount)
            }
        })
        ad.showRewardVideoAd(activity)
    }

    /** Hands the request's reward to its listener once; a failure only ends the request. */
    private fun finish(code: Int, message: String?) {
        // The listener is cleared before anything else, so a second finish for the same request
        // returns here.
        val l = listener ?: return
        listener = null
        // Every failure code only logs; the listener hears only the granted result.
        if (code != REWARD_GRANTED) {
            Logger.d(tag, "no reward: $code $message")
            return
        }
        l.onError(code, message)
    }

    private fun report(info: MediationAdEcpmInfo, adType: String) {
        // The reporter is made on first use and reused for every later report.
        if (reporter == null) {
            reporter = AdEcpmReporter()
        }
        reporter?.report(info, "激励视频", adType, moduleType)
    }

    private fun showLoadingDialog() {
        // No dialog for a finished activity; a waiting request still goes on without one.
        if (!ActivityUtil.isAlive(activity)) return
        // Any earlier dialog is closed first, so at most one is on screen.
        dismissDialog()
        loadingDialog = LoadingDialog(activity, "加载中,请稍候...", false, true).also { it.show() }
    }

    private fun dismissDialog() {
        // This is safe to call when no dialog is open.
        loadingDialog?.dismissDialog()
        loadingDialog = null
    }

    /**
     * The companion is an ArgLazy built from the private constructor, so callers reach the
     * presenter through it.
     */
    companion object : ArgLazy<BestInterFullRewardAdPresenter, Activity>(::BestInterFullRewardAdPresenter) {
        /** The result code of an earned reward. */
        const val REWARD_GRANTED = 0

        /**
         * INSTANCE, instance and presenterLazy all refer to the companion itself, giving Java
         * callers several names for the same access.
         */
        @JvmField
        val INSTANCE: ArgLazy<BestInterFullRewardAdPresenter, Activity> = this

        @JvmField
        val instance: ArgLazy<BestInterFullRewardAdPresenter, Activity> = this

        @JvmField
        val presenterLazy: ArgLazy<BestInterFullRewardAdPresenter, Activity> = this

        /**
         * Both helpers return what the companion's get returns for the activity.
         */
        fun instance(activity: Activity): BestInterFullRewardAdPresenter = get(activity)

        fun create(activity: Activity): BestInterFullRewardAdPresenter = get(activity)
    }
}
