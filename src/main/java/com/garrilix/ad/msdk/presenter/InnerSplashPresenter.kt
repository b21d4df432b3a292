/*
 * Loads and shows a full-screen splash ad through the CSJ mediation SDK, with instances built by
 * the companion factory from an Activity. Construction starts a load at once. showRewardVideo then
 * either attaches an already rendered ad to the current activity's content view, or shows a
 * loading dialog, sets showPending and loads again so that the render callback can attach the ad.
 * Each displayed ad starts the next preload from onSplashAdShow, so loadedAd is replaced while
 * shownAd keeps the ad on screen until close. The flags loadSuccess, showPending and adShowing are
 * shared by the SDK callbacks and two countdown timers, and destroyAd ends a splash by hiding the
 * view, destroying shownAd and notifying the dismiss listener.
 */
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.iterator
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.garrilix.ad.msdk.AdSdkManager
import com.garrilix.ad.msdk.R
import com.garrilix.common.app.AppExitHelper
import com.garrilix.common.app.CommonApp
import com.garrilix.common.dialog.LoadingDialog
import com.garrilix.common.utils.ArgLazy
import com.garrilix.common.utils.DeviceUtil
import unnamed.AbTestUtil
import unnamed.ActivityUtil
import unnamed.AdEcpmReporter
import unnamed.AdManagerHolder
import unnamed.AppConfigLoader
import unnamed.EffectManager
import unnamed.EventReporter
import unnamed.Logger
import unnamed.SpUtils

/**
 * The constructor is private, so instances come only from the companion factory. showRewardVideo
 * can later replace the activity that was passed here.
 */
class InnerSplashPresenter private constructor(private var activity: Activity?) {
    /**
     * This counts the automatic reloads left after a load failure. It is only ever decremented, so
     * a presenter gets at most two retries in its whole lifetime.
     */
    private var retryCount = 2
    private val TAG = "InnerSplashPresenter"
    private var isOldUser = false
    /**
     * Set true only by a render success. loadAd clears it unless rewardMode is on, and a load
     * failure or the 30-second timeout also clears it.
     */
    private var loadSuccess = false
    private var mTTAdNative: TTAdNative? = null
    private var dismissListener: DismissListener? = null
    /**
     * This holds the most recently rendered ad, and every preload overwrites it.
     */
    private var loadedAd: CSJSplashAd? = null
    private var rewardFinished = false
    private var loadingDialog: LoadingDialog? = null
    private var clicked = false
    /**
     * When true, loadAd leaves loadSuccess as it is, so a rendered ad stays usable while another
     * load is in flight.
     */
    private var rewardMode = false
    private var pendingRetry = 0
    private var loadingTimer: CountDownTimer? = null
    private var timeOutTimer: CountDownTimer? = null
    private var forceShow = false
    /**
     * Counts loads started by the fallback path since the last showRewardVideo. The check runs
     * before the increment, so values 0 to 3 each start a load and the fifth attempt gives up.
     */
    private var loadAttempts = 0
    private var specialSdk = false
    private var adDisplayed = false
    private var ecpmReporter: AdEcpmReporter? = null
    var adView: View? = null
        private set
    /** An ad is on screen: adView is attached and visible (a loading splash has it detached). */
    private val adOnScreen: Boolean
        get() = adView?.parent != null && adView?.visibility == View.VISIBLE
    /**
     * This is assigned only while it is null and is cleared only by destroyAd. As a result, the ad
     * destroyed on close is the one first rendered, even after preloads have replaced loadedAd.
     */
    private var shownAd: CSJSplashAd? = null
    /**
     * This makes the eCPM report in onSplashAdShow happen once per load; loadAd resets it.
     */
    private var adShowing = false
    private var adShown = false
    /**
     * True while a show request waits for a load to finish. The render-success callback consumes
     * it, and the loading timeout can drop it.
     */
    private var showPending = false
    private val splashName = "内部开屏"
    private var loadCount = 0

    interface DismissListener {
        fun onDismiss()
    }

    fun setDismissListener(dismissListener: DismissListener): InnerSplashPresenter {
        this.dismissListener = dismissListener
        return this
    }

    /**
     * This returns without notifying the listener when the stored activity is null, finishing or
     * destroyed. The root view comes from the helper's current activity and is used only for
     * logging. adView is hidden rather than removed from its parent.
     */
    private fun destroyAd() {
        if (activity == null) return
        if (activity!!.isFinishing || activity!!.isDestroyed) return
        val rootView = (AppExitHelper.getInstance().currentActivity.window.decorView.findViewById<View>(
            android.R.id.content
        ) as ViewGroup)
        adView?.visibility = View.GONE

        Logger.d(TAG, "ad-destroy-childCount-:" + rootView.childCount)

        if (shownAd != null) {
            shownAd?.mediationManager?.destroy()
            shownAd = null
        }
        dismissListener?.onDismiss()
    }

    /**
     * A new adView is inflated on every call, and a view from an earlier call is no longer
     * referenced here. Global ad state is set before either branch runs.
     */
    private fun showSplashAd() {
        val activity = AppExitHelper.getInstance().currentActivity
        val inflater = LayoutInflater.from(activity)
        adView = inflater.inflate(R.layout.inner_splash_layout, null)

        EffectManager.pauseBackgroundMusic()

        CommonApp.setAdEnabled(true)
        CommonApp.splashEnabled = true
        isOldUser = AbTestUtil.isOldUserGroup()

        CommonApp.setAdMode(0)
        Logger.e(TAG, "showSplashAd loadSuccess = " + loadSuccess)
        Logger.e(TAG, "TTSplashAd = " + loadedAd)
        Log.d(TAG, "showSplashAd TTSplashAd isReady = " + loadedAd?.mediationManager?.isReady)
        // The fast path needs all three of these: a successful render, a non-null ad and the
        // mediation manager reporting it ready. Any one missing sends the request to the loading
        // fallback.
        if (loadSuccess && loadedAd != null && loadedAd?.mediationManager?.isReady == true) {
            Logger.d(TAG, "showRewardAd 展示")
            loadedAd?.let {
                val rootView =
                    activity.window.decorView.findViewById<View>(android.R.id.content) as ViewGroup

                Log.d(TAG, "showSplashAd rootView = " + rootView)
                // bindSplashAd renders into adView before it is attached to the content view.
                bindSplashAd()
                rootView.addView(adView)

                var ecpmInfo = it.mediationManager?.showEcpm
                // The 30-second timeout starts only when the displaying network reports the name
                // "ks".
                if ("ks" == ecpmInfo?.sdkName) {
                    startTimeOut()
                }
                forceShow = false
            }
        } else {
            // Fallback path: show the dialog, arm the 20-second loading timeout and load. The
            // render callback finishes the show when showPending is still set.
            initDialog()
            Logger.d(TAG, "showRewardAd Loading 加载并展示 forceShow = " + forceShow)
            if (loadAttempts > 3) {//超过3次 取消加载
                Logger.e(TAG, "---广告加载失败重试次数大于3次---")
                dismissDialog()
                return
            }
            loadAttempts += 1
            startLoadingTimeOut()
            showPending = true
            loadAd()
        }
    }

    private fun dismissDialog() {
        loadingDialog?.dismiss()
        loadingDialog = null
        Logger.d(TAG, "shutDialog onDismiss")
    }

    /**
     * The listener goes on loadedAd, and showSplashView renders into adView. adView must therefore
     * be inflated first, which showSplashAd does.
     */
    private fun bindSplashAd() {
        loadedAd?.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
            override fun onSplashAdClick(ad: CSJSplashAd) {
                Logger.e(TAG, "开屏 onAdClick")
                clicked = true
                var ecpmInfo = ad.mediationManager.showEcpm
                if (TextUtils.isEmpty(ecpmInfo.slotId)) {
                    var aid = AbTestUtil.getAid()
                    Logger.e(TAG, "aid == null 使用兜底  = " + aid)
                }

                // Type "2" marks a click report and "1" marks a show report in reportEcpm.
                reportEcpm(ecpmInfo, "2")
            }

            override fun onSplashAdClose(ad: CSJSplashAd, type: Int) {
                adShown = true
                // Closing always ends the splash through destroyAd, which also calls the dismiss
                // listener.
                destroyAd()
            }

            override fun onSplashAdShow(ad: CSJSplashAd) {
                Logger.e(TAG, "开屏展示 onAdShow ")
                adShown = true
                if (!adShowing) {
                    adShowing = true
                    var ecpmInfo = ad.mediationManager.showEcpm
                    ecpmInfo?.apply {
                        reportEcpm(ecpmInfo, "1")
                        // The specialSdk and adDisplayed flags are set from the network names that
                        // the showing ad reports.
                        if ("baidu" == sdkName || "1710" == sdkName || "ADbd" == customSdkName
                        ) {
                            adDisplayed = true
                            specialSdk = true
                        } else {
                            adDisplayed = false
                            specialSdk = false
                        }
                    }
                }

                EventReporter.getInstance()
                    .reportEvent(activity, "count_splash_show", if (isOldUser) "老" else "新")

                Log.e(TAG, "开始加载下一个：")
                // A preload starts as soon as an ad is shown. When that preload renders, it
                // replaces loadedAd but not shownAd, and it attaches nothing unless a show is
                // pending.
                loadCount++
                loadAd()
            }
        })
        loadedAd?.showSplashView(adView as ViewGroup?)
    }

    private fun initDialog() {
        Logger.d(TAG, "initDialog show 0")
        // With no live activity there is no dialog to host. Any existing dialog is dismissed
        // first, so only one is ever held.
        if (!ActivityUtil.isActivityAlive(activity)) {
            return
        }
        dismissDialog()
        loadingDialog = LoadingDialog(
            activity!!,
            "加载中,请稍候...",
            false,
            false
        )
        loadingDialog?.let {
            it.show()
            Logger.d(TAG, "initDialog show 1")
        }
    }

    /**
     * This is the public show entry point. Resetting loadAttempts gives each call a fresh budget
     * of fallback loads.
     */
    fun showRewardVideo(
        activity: Activity,
        rewardMode: Boolean
    ) {
        this.rewardMode = rewardMode
        Logger.d(TAG, "showRewardVideo loadSuccess = " + loadSuccess)
        isOldUser = AbTestUtil.isOldUserGroup()
        this.activity = activity
        loadAttempts = 0
        pendingRetry = pendingRetry
        rewardFinished = false
        showSplashAd()
    }

    private fun cancelLoadingTimer() {
        Logger.d(TAG, "Video cancelLoadingTimer")
        loadingTimer?.cancel()
        loadingTimer = null
    }

    private fun reportEcpm(ecpmInfo: MediationAdEcpmInfo, type: String) {
        // The reporter is created on first use and reused afterwards.
        if (ecpmReporter == null) {
            ecpmReporter = AdEcpmReporter()
        }
        ecpmReporter?.report(ecpmInfo, "开屏", type, splashName)
    }

    private fun cancelTimeOut() {
        Logger.d(TAG, "Video cancelTimerOut")
        timeOutTimer?.cancel()
        timeOutTimer = null
    }

    private fun startTimeOut() {
        // This does nothing while a timer is already running. It is nulled only by cancelTimeOut,
        // which its own onFinish calls.
        if (timeOutTimer != null) {
            return
        }
        Logger.d(TAG, "Video startTimeOut")
        timeOutTimer = object : CountDownTimer(
            30000L,
            1000
        ) {
            override fun onTick(millisUntilFinished: Long) {
            }

            // After 30 seconds, the current ad is treated as stale. A new load starts without a
            // pending show, so the result is only cached.
            override fun onFinish() {
                loadSuccess = false
                showPending = false
                loadCount++
                loadAd()

                dismissDialog()
                cancelTimeOut()
            }
        }.start()
    }

    private fun startLoadingTimeOut() {
        // This also does nothing while a timer exists. The loading timer is cleared only in its
        // own onFinish, even when the load succeeds sooner.
        if (loadingTimer != null) {
            return
        }
        Logger.d(TAG, "Video startLoadingTimeOut")
        loadingTimer = object : CountDownTimer(
            20000L,
            1000
        ) {
            override fun onTick(millisUntilFinished: Long) {
            }

            // After 20 seconds, the pending show is dropped and the dialog closes. A load that
            // finishes later is kept as loadedAd but is not attached.
            override fun onFinish() {
                if (!forceShow) {
                    showPending = false
                }
                Logger.d(TAG, "Video startLoadingTimeOut onFinish forceShow = " + forceShow)
                forceShow = false
                cancelLoadingTimer()
                dismissDialog()
            }
        }.start()
    }

    fun loadAd() {
        adShowing = false
        // adShowing is reset on every load. Even so, shownAd keeps the ad already on screen.
        if (!rewardMode) {
            loadSuccess = false
        }
        if (mTTAdNative == null) {
            // If creating the native loader throws, the load is abandoned with no callback, so no
            // pending show is completed.
            try {
                mTTAdNative = AdManagerHolder.getAdManager().createAdNative(activity)
            } catch (e: Exception) {
                return
            }
        }
        var aid = AbTestUtil.getAid()
        var appKey = AbTestUtil.getAppKey()
        var pangleEcpmRequestInfo = object : MediationSplashRequestInfo("pangle", aid, appKey, "") {}

        val width = DeviceUtil.getScreenWidthPx(activity)
        // The requested height is 90 pixels taller than the screen; for example, a 1080x2340
        // screen requests 1080x2430.
        val height = DeviceUtil.getScreenHeightPx(activity) + 90
        val adSlot = AdSlot.Builder()
            .setCodeId(AbTestUtil.getCodeId())
            .setImageAcceptedSize(width, height)
            // 设置融合广告中媒体ID，以及渠道对应的广告位ID
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    // 设置是否静音
                    .setMuted(false)
                    .setVolume(1f)
                    .setBidNotify(true)
                    // 设置是否开启预加载
                    .setSplashPreLoad(true)
                    .setMediationSplashRequestInfo(pangleEcpmRequestInfo)
                    .build()
            )
            .build()

        // The final argument is the load timeout in milliseconds, 15 seconds.
        mTTAdNative?.loadSplashAd(
            adSlot,
            object : TTAdNative.CSJSplashAdListener {
                // Nothing happens on load success alone; all handling waits for the render result.
                override fun onSplashLoadSuccess() {

                }

                override fun onSplashLoadFail(error: CSJAdError?) {
                    loadSuccess = false
                    Log.e(
                        TAG,
                        "开屏 load splash ad error : " + error?.getCode() + ", " + error?.getMsg() + " reTry = " + retryCount
                    )

                    // Starting from 2, the first failure reloads with 1 left, the second reloads
                    // with 0 left, and the third gives up.
                    if (retryCount > 0) {
                        retryCount--
                        Log.e(TAG, "开屏 onSplashAdLoadFail reload ... reTry = " + retryCount)
                        loadAd()
                        EventReporter.reportEventWithParams(
                            activity,
                            "count_splash_re_load",
                            if (isOldUser) "old" else "new", "" + retryCount
                        )
                    } else {
                        // Once retries are used up, the splash ends only if no ad is visible on
                        // screen. A failed background preload leaves the current ad alone.
                        if (!adOnScreen) destroyAd()
                        EventReporter.getInstance()
                            .reportEvent(activity, "count_splash_load_fail", if (isOldUser) "老" else "新")
                    }
                }

                override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
                    loadedAd = ad
                    loadSuccess = true
                    adShown = true

                    // Only the first rendered ad becomes shownAd, so a later preload never takes
                    // over the on-screen slot.
                    if (shownAd == null) {
                        shownAd = loadedAd
                    }
                    // This defaults to 1. With 1 and the store switch off, or with 0 and all ads
                    // closed, the ad is destroyed right after rendering, which also dismisses.
                    var toHome = SpUtils.getInt("KEY_TO_MAIN_ACTIVITY", 1)

                    if (toHome == 1 && !AppConfigLoader.appConfig.isStoreKpSwitch) {
                        destroyAd()
                        return
                    } else if (toHome == 0) {
                        if (AdSdkManager.getInstance().isCloseAllAd()
                        ) {
                            destroyAd()
                            Log.e(
                                TAG,
                                "onSplashAdLoadSuccess startHomeActivity isCloseAllAd true"
                            )
                            return
                        }
                    }

                    if (activity != null
                        && (!AdSdkManager.getInstance().isCloseAllAd())
                    ) {
                        // Other ad components are prepared only when an activity is held and ads
                        // are not globally closed.
                        AdPresenter.prepare(activity)
                        if (AppConfigLoader.appConfig.isSsp_is_view){
                            SspHelper.addSspView(activity)
                        }
                    }
                    var data = loadedAd?.mediationManager?.multiBiddingEcpm ?: ArrayList()
                    for (info in data) {
                        info?.let {
                            Log.e(TAG, "多阶+client相关信息 AdNetworkPlatformId" + it.slotId + "  ReqBiddingType:" + it.reqBiddingType + "  PreEcpm:" + it.ecpm
                            + "  LevelTag:" + it.levelTag +  "  ErrorMsg:" +it.errorMsg)
                        }

                    }


                    // A pending show is completed only when the fallback path has already inflated
                    // adView and the ad reports ready.
                    if (showPending && adView != null && loadedAd?.mediationManager?.isReady == true) {
                        showPending = false
                        dismissDialog()
                        Log.e(TAG, "加载新的广告成功：${loadedAd?.mediationManager?.isReady}")
                        val rootView =
                            AppExitHelper.getInstance().currentActivity.window.decorView.findViewById<View>(android.R.id.content) as ViewGroup

                        // loadSuccess is now true, so this call takes the fast path and attaches a
                        // fresh adView. The removal pass below runs after that, so it also sees
                        // that view.
                        showSplashAd()

                        val iterator = rootView.iterator()
                        while (iterator.hasNext()) {
                            val child = iterator.next()
                            if (child is ConstraintLayout) {
                                iterator.remove()
                            }
                        }
                        rootView.addView(adView)
                    }
                    Log.e(TAG, "开屏 load splash ad success ------mTTSplashAd: $loadedAd")
                    EventReporter.getInstance()
                        .reportEvent(activity, "count_splash_load_success", if (isOldUser) "老" else "新")
                }

                override fun onSplashRenderFail(ad: CSJSplashAd, error: CSJAdError) {
                    // A render failure ends the splash without any retry. A background preload
                    // behind an ad on screen leaves that ad alone; its close ends the splash.
                    if (adOnScreen) return
                    destroyAd()
                }
            },
            15000
        )
    }

    /**
     * Builds each presenter from the Activity passed to the factory.
     */
    companion object : ArgLazy<InnerSplashPresenter, Activity>({
        InnerSplashPresenter(
            it
        )
    })

    /**
     * Every new instance starts loading at construction, so an ad can already be rendered before
     * the first show request.
     */
    init {
        loadCount++
        loadAd()
    }
}
