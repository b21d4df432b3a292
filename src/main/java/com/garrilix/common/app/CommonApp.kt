/*
 * Starts the app's shared services in onCreate and keeps the app-wide flags that screens set and
 * read. attach stores this Application in every static of the companion, so those statics, and the
 * getters built on instance, throw UninitializedPropertyAccessException if read before onCreate.
 * The instance flags live only in memory and reset with the process, while the user id, agreement
 * switch and first-launch mark come from SpUtils. Setters that share a field overwrite each other,
 * so the last call from any flow wins.
 */
package com.garrilix.common.app

import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.net.ConnectivityManager
import com.alibaba.android.arouter.launcher.ARouter
import com.garrilix.common.R
import com.garrilix.common.receiver.NetworkChangingReceiver
import com.garrilix.mvvm.room.manager.DatabaseManager
import unnamed.AdManagerHolder
import unnamed.SpUtils
import unnamed.UmengHelper
import java.io.File

/**
 * The app's Application and its global state: the instance in every form the screens reach it by,
 * the ad switch from the server config, and the session flags that screens set and read.
 *
 * Many names here are aliases of one another (the screens were written against different names):
 * every context alias is this Application, and each group of flag setters writes one field.
 */
class CommonApp : Application() {

    /** Ads on or off, from the config's ad switch (AppConfigLoader.applyConfig). On until told otherwise. */
    private var adEnabled = true

    /** Tool mode, from the config's tool switch. */
    private var toolEnabled = false

    /** False while a dialog or popup that blocks others is showing. */
    private var canShowDialog = true

    /** True while a reward video (or another full-screen ad) is on screen. */
    private var rewardShowing = false

    /** True once a reward video has been loaded and is waiting to be shown. */
    private var rewardCached = false

    /** Whether this process is the first run after install; read once per process. */
    private var firstLaunch: Boolean? = null

    /**
     * The login flow is running (set by the login screen while WeChat or Alipay sign-in is under
     * way, cleared when it ends or fails). While it is set, reward steps are granted without an ad.
     */
    var login = false

    /**
     * An outside step is under way (captcha, WeChat or Alipay authorisation, a withdraw request),
     * so coming back to the app is the end of that step and not a fresh return.
     */
    var isPending = false

    /** Same flag as [isPending], under the name the captcha flows use. */
    var captchaEnabled: Boolean
        get() = isPending
        set(value) {
            isPending = value
        }

    /** Same flag as [isPending], under the name the random-withdraw flow uses. */
    var captchaLoading: Boolean
        get() = isPending
        set(value) {
            isPending = value
        }

    /** State of the current reward (0 = none pending; presenters reset it before a video). */
    @set:JvmName("assignRewardState")
    var rewardState = 0

    /** Built with the debuggable flag (android:debuggable / a debug build). */
    @get:JvmName("isDebugBuild")
    val isDebug: Boolean
        get() = (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    /** Same as [login], read as a property. */
    @get:JvmName("isLoginFlag")
    val isLogin: Boolean
        get() = login

    /** The user id the server gave (stored under KEY_UID by UidManager.saveUid). */
    @get:JvmName("userIdValue")
    val userId: String
        get() = getUserId()

    override fun onCreate() {
        super.onCreate()
        // attach runs first, so the services started below, and anything they call, can already
        // read CommonApp.instance and the other statics.
        attach(this)
        // The start-up work the screens take for granted; the splash loads the server config.
        registerActivityLifecycleCallbacks(AppExitHelper.getInstance())
        DatabaseManager.init(this)
        UmengHelper.preInit(this)
        ARouter.init(this)
        // The receiver is registered on the application and never unregistered, so it hears
        // connectivity broadcasts for the whole process.
        registerReceiver(NetworkChangingReceiver(), IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        AdManagerHolder.init(this)
    }

    /**
     * The renamed accessors above (isDebugBuild, isLoginFlag, userIdValue, assignRewardState)
     * exist because Kotlin would otherwise give those properties the same JVM names as this
     * function, isLogin, getUserId and setRewardState.
     */
    fun isDebug(): Boolean = isDebug

    /** The install channel, a setting shipped with the app (R.string.app_channel). */
    fun getChannel(): String = getString(R.string.app_channel)

    /**
     * Android's own Context.getUserId() (the OS user, an int) is hidden API; the Robolectric
     * android-all jar exposes it, so the name clash is suppressed here. The JVM signatures differ
     * (String vs int), so both stay callable.
     */
    @Suppress("VIRTUAL_MEMBER_HIDDEN")
    fun getUserId(): String = SpUtils.getString("KEY_UID", "")

    fun isLogin(): Boolean = login

    fun isLoggedIn(): Boolean = login

    // ---- ads: one switch, read under many names ----

    fun setAdEnabled(enabled: Boolean) {
        // One switch sits behind every ad query below. setAdEnabled(false) makes isAdHidden,
        // isAdClosed, isAdDisabled, isAdFree, isAdBlocked, isVip and isVipUser return true, and
        // canShowCountDown return false.
        adEnabled = enabled
    }

    fun isAdHidden(): Boolean = !adEnabled

    fun isAdClosed(): Boolean = !adEnabled

    fun isAdDisabled(): Boolean = !adEnabled

    fun isAdFree(): Boolean = !adEnabled

    fun isAdBlocked(): Boolean = !adEnabled

    /** No paid tier exists: a "VIP" user is one the server config has switched ads off for. */
    fun isVip(): Boolean = !adEnabled

    fun isVipUser(): Boolean = !adEnabled

    /** The close-button countdown on reward dialogs runs only while ads are on. */
    fun canShowCountDown(): Boolean = adEnabled

    fun setToolEnabled(enabled: Boolean) {
        // toolEnabled starts false, so isToolEnabled answers false until the config sets it.
        toolEnabled = enabled
    }

    fun isToolEnabled(): Boolean = toolEnabled

    // ---- dialogs ----

    fun setCanShowDialog(can: Boolean) {
        canShowDialog = can
    }

    /** Called with false when a blocking dialog opens and true when it closes (same flag as [setCanShowDialog]). */
    fun setDialogOpen(can: Boolean) {
        canShowDialog = can
    }

    // ---- reward video ----

    fun setRewardShowing(showing: Boolean) {
        // Four setters share one field: setRewardShowing, setRewardVideoPlaying, setRewardRunning
        // and setAdShowing all write rewardShowing, so a false from any one of them clears the
        // flag for all.
        rewardShowing = showing
    }

    fun setRewardVideoPlaying(playing: Boolean) {
        rewardShowing = playing
    }

    fun setRewardRunning(running: Boolean) {
        rewardShowing = running
    }

    fun setAdShowing(showing: Boolean) {
        rewardShowing = showing
    }

    fun setRewardCached(cached: Boolean) {
        rewardCached = cached
    }

    fun setRewardState(state: Int) {
        // setRewardState, setRewardType, setLoadStatus and setPendingRewardType all assign
        // rewardState; for example, setRewardType(2) followed by setLoadStatus(0) leaves 0.
        rewardState = state
    }

    fun setRewardType(type: Int) {
        rewardState = type
    }

    fun setLoadStatus(status: Int) {
        rewardState = status
    }

    fun setPendingRewardType(type: Int) {
        rewardState = type
    }

    // ---- outside steps (captcha, WeChat, Alipay, withdraw): all write isPending ----

    fun setLoading(loading: Boolean) {
        // All seven setters in this group assign isPending, the same field behind captchaEnabled
        // and captchaLoading; setWxBindRequested(true) followed by setLoading(false) leaves it
        // false.
        isPending = loading
    }

    fun setCaptchaShowing(showing: Boolean) {
        isPending = showing
    }

    fun setWxBindRequested(requested: Boolean) {
        isPending = requested
    }

    fun setBindingAlipay(binding: Boolean) {
        isPending = binding
    }

    fun setInProgress(inProgress: Boolean) {
        isPending = inProgress
    }

    fun setWaiting(waiting: Boolean) {
        isPending = waiting
    }

    fun update(pending: Boolean) {
        isPending = pending
    }

    // ---- user agreement ----

    /** The login screens ask for the agreement tick when the config's compliance switch (adHeGui) is on. */
    fun isAgreeProtocol(): Boolean = SpUtils.getInt("KEY_AD_HE_GUI", 0) == 1

    /**
     * Only a stored 1 counts: a missing key reads as 0, and any other value, such as 2, also gives
     * false. isAgreePrivacy gives the same answer.
     */
    fun isAgreePrivacy(): Boolean = isAgreeProtocol()

    /**
     * True in the first process after install. The answer is fixed for the life of the process;
     * the mark is stored at once, so the next start answers false.
     */
    fun isFirstLaunch(): Boolean {
        // The answer is cached after the first call, so every later call in this process returns
        // it without touching storage.
        firstLaunch?.let { return it }
        // Trace: in the first process no mark is stored, so first is true, the mark is written and
        // true is cached. The next process reads the mark, so first is false and nothing is
        // written.
        val first = !SpUtils.getBoolean("KEY_APP_LAUNCHED", false)
        if (first) {
            SpUtils.putBoolean("KEY_APP_LAUNCHED", true)
        }
        firstLaunch = first
        return first
    }

    /** Deletes the files in the app's cache directories (internal and external). */
    fun clearCache() {
        // externalCacheDir is null when external storage is unavailable, and deleteChildren then
        // does nothing for it.
        deleteChildren(cacheDir)
        deleteChildren(externalCacheDir)
    }

    private fun deleteChildren(dir: File?) {
        // listFiles returns null for a missing or unreadable directory, which is then skipped. The
        // cache directories themselves are kept; only their contents are deleted.
        dir?.listFiles()?.forEach { it.deleteRecursively() }
    }

    companion object {
        /** Design height in px that ScreenUtil.scaleHeight scales to the screen (1080 x 1920 design). */
        const val designHeight = 1920

        /** Step value the home feed item starts from each day. */
        const val xxlStepDefault = 0

        /**
         * These are lateinit, so reading any of them before attach throws
         * UninitializedPropertyAccessException; com.garrilix.common.CommonConstants.isAppReady
         * relies on that to detect an early read.
         */
        lateinit var instance: CommonApp
        lateinit var app: CommonApp
        lateinit var context: Context
        lateinit var appContext: Context
        lateinit var sessionState: CommonApp

        // Context aliases the event reports pass as their first argument.
        lateinit var PAGE_HOME: CommonApp
        lateinit var PAGE_ID: CommonApp
        lateinit var PAGE_NAME: CommonApp
        lateinit var EVENT_CATEGORY: CommonApp

        /**
         * These getters forward to instance on each read, so before attach they fail the same way
         * instance does, and they need no setting of their own.
         */
        val mApp: CommonApp get() = instance
        val application: CommonApp get() = instance
        val session: CommonApp get() = instance
        val config: CommonApp get() = instance
        val settings: CommonApp get() = instance
        val appState: CommonApp get() = instance
        val adState: CommonApp get() = instance
        val appConfig: CommonApp get() = instance
        val userManager: CommonApp get() = instance
        val appId: CommonApp get() = instance
        val EVENT_MODULE: CommonApp get() = instance
        val eventCategory: CommonApp get() = instance

        /** Set while the hot-start splash ad is on screen. */
        var splashEnabled = false

        /** Ad display mode set by the splash (0 = normal). */
        private var adMode = 0

        /** While non-zero, feed ads are not requested and their slot is hidden (ADHelper). */
        private var flag = 0

        /** False while a popup over the home screen hides the home ad. */
        private var homeAdVisible = true

        /**
         * Renamed to getVipState because the property's default getter name, isVip, would clash
         * with the companion's isVip() below.
         */
        @get:JvmName("getVipState")
        val isVip: Boolean
            get() = instance.isVip()

        /** Stores the application in every static form the code reads it by. */
        fun attach(application: CommonApp) {
            instance = application
            app = application
            context = application
            appContext = application
            sessionState = application
            PAGE_HOME = application
            PAGE_ID = application
            PAGE_NAME = application
            EVENT_CATEGORY = application
            // This resolves to the CommonConstants of this package, the one with a lateinit
            // application, not to com.garrilix.common.CommonConstants.
            CommonConstants.application = application
        }

        fun isDebug(): Boolean = instance.isDebug

        fun isVip(): Boolean = instance.isVip()

        fun isAdHidden(): Boolean = instance.isAdHidden()

        fun isAdDisabled(): Boolean = instance.isAdDisabled()

        fun isAdFree(): Boolean = instance.isAdFree()

        fun hasNoAds(): Boolean = instance.isAdFree()

        fun isAgreementNeeded(): Boolean = instance.isAgreeProtocol()

        fun setAdEnabled(enabled: Boolean) = instance.setAdEnabled(enabled)

        fun setAdMode(mode: Int) {
            adMode = mode
        }

        fun setFlag(value: Int) {
            flag = value
        }

        /**
         * Any non-zero value counts as set: setFlag(3) makes isFlag true, and setFlag(0) makes it
         * false.
         */
        fun isFlag(): Boolean = flag != 0

        fun setHomeAdVisible(visible: Boolean) {
            homeAdVisible = visible
        }

        fun setPopupVisible(can: Boolean) = instance.setCanShowDialog(can)

        fun setLoading(loading: Boolean) = instance.setLoading(loading)

        /**
         * setCaptchaEnabled and setWechatRequesting go through setLoading, and setCaptchaShowing
         * through its own setter, but all three end in the instance's isPending.
         */
        fun setCaptchaEnabled(enabled: Boolean) = instance.setLoading(enabled)

        fun setCaptchaShowing(showing: Boolean) = instance.setCaptchaShowing(showing)

        fun setWechatRequesting(requesting: Boolean) = instance.setLoading(requesting)
    }
}
