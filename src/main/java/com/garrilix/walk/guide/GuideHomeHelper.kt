/*
 * Sequences the home-page onboarding steps using popups and EventBus events. startGuideFlow is the
 * entry point. For a flagged new user it shows the new-user red packet popup after a short delay;
 * otherwise it calls goToNextGuideStep. goToNextGuideStep performs a single step per call (gold
 * red packet dialog, ZfbRtaEvent, or ShowGuideEvent), and dialog close callbacks call it again to
 * advance. Companion fields last for the whole process across instances, while instance flags only
 * stop repeats on one helper. Reward results from either packet open RedRewardResultFragment with
 * the result serialized to JSON by Gson.
 */
package com.garrilix.walk.guide

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.garrilix.ad.msdk.helper.ADHelper
import com.garrilix.ad.msdk.presenter.RewardSingleNewPresenter
import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity
import com.garrilix.answer.mvvm.ui.activity.WebActivity
import com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog
import com.garrilix.common.app.CommonApp
import com.garrilix.common.bean.AppConfigBean
import com.garrilix.common.bean.qcjb.SignupActivityBean
import com.garrilix.common.bean.reward.RedRewardResultBean
import com.garrilix.common.bean.walk.AppUpdateEvent
import com.garrilix.common.bean.walk.RedPacketBean
import com.garrilix.common.event.GoldSource
import com.garrilix.common.event.GoldAddEvent
import com.garrilix.common.event.ShowGuideEvent
import com.garrilix.common.event.TaskWithdrawEvent
import com.garrilix.common.event.WalkGuideEvent
import com.garrilix.common.event.ZfbRtaEvent
import com.garrilix.common.event.RewardPosition
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.NetworkClient
import com.garrilix.common.utils.ArgLazy
import com.garrilix.common.utils.DeviceUtil
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.dialog.RandomTxDialog
import com.garrilix.walk.dialog.RedPacketDialogFragment
import com.garrilix.walk.dialogk.KNewUserRedPacketDialog
import com.garrilix.walk.home.model.NewUserRedPacketModel
import com.garrilix.walk.home.model.SignupActivityModel2
import com.garrilix.walk.reward.dialog.GoldRedDialog
import com.garrilix.walk.reward.fragment.RedRewardResultFragment
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import org.greenrobot.eventbus.EventBus
import unnamed.AppConfigLoader
import unnamed.ActivityUtil
import unnamed.DpUtils
import unnamed.EventReporter
import unnamed.HttpCallback
import unnamed.Logger
import unnamed.SpUtils
import unnamed.UidManager
import unnamed.showSplash

/**
 * Drives the home page guide flow: the new-user red packet, the gold red packet dialog,
 * the RTA step and the guide events.
 */
class GuideHomeHelper private constructor(val activity: Activity?) {

    private val tag = "GuideHomeHelper"
    /**
     * Set on the first startGuideFlow call, so later calls on this instance return at once.
     */
    private var guideStarted = false
    private var guideDialogShown = false
    private var newUserDialogShown = false
    /**
     * Per-instance guard. randomTxShown in the companion records the same show for the whole
     * process.
     */
    private var randomTxDialogShown = false

    /**
     * The private constructor is handed to ArgLazy, so instances come through the companion. The
     * fields below are shared by every instance.
     */
    companion object : ArgLazy<GuideHomeHelper, Activity>(::GuideHomeHelper) {
        private val gson by lazy { Gson() }

        /**
         * Set when ZfbRtaEvent is posted, or from outside through setZfbRtaShown, so the RTA step
         * is skipped on later passes.
         */
        private var zfbRtaShown = false

        /** True after the RTA event was posted, until the next step posts the guide event. */
        private var rtaPending = false

        /** The gold red packet dialog is shown only once per process. */
        private var signRewardShown = false

        /**
         * Kept here so the network callbacks in getNewRedList can dismiss the new-user popup when
         * the request finishes.
         */
        private var currentPopup: BasePopupView? = null

        private var randomTxShown = false

        fun isRandomTxShown(): Boolean = randomTxShown

        fun setZfbRtaShown(shown: Boolean) {
            zfbRtaShown = shown
        }

        /**
         * Returns true while KEY_WALK_HOME_SHOW_GUIDE has not been set.
         */
        fun shouldShowGuide(): Boolean {
            // An absent key reads as false, so a fresh install shows the guide. onPlay and
            // onConfirm in showGuideDialog write true.
            return !SpUtils.getBoolean("KEY_WALK_HOME_SHOW_GUIDE", false)
        }
    }

    /**
     * Passed to RedPacketDialogFragment and read for hongbao_gold; when it is null the gold event
     * carries "0".
     */
    private var redPacket: RedPacketBean? = null

    // ─── Flow entry point ─────────────────────────────────────────────────────
    fun startGuideFlow() {
        if (guideStarted) return
        guideStarted = true

        GuideMainUtils.registerGuideListener()

        val userData = AppConfigLoader.appConfig.userData
        // All three must hold: user data present, isNew nonzero, and KEY_NEW_USER_RED not yet
        // saved. showNewUserDialog clears the last two, so this branch runs at most once.
        if (userData != null && userData.isNew != 0 &&
            !SpUtils.getBoolean("KEY_NEW_USER_RED", false)) {

            val config = AppConfigLoader.appConfig
            // Only the exact string "1" enables the popup. A null config or any other value goes
            // straight to the next step.
            if (TextUtils.equals(config?.is_view_nuser_red, "1")) {
                EventReporter.getInstance().report(
                    CommonApp.eventCategory, "count_show_new_user_red")
                // Shown 200 ms later on the main looper, and userData is read again at that moment
                // rather than captured now.
                handler.postDelayed({
                    showNewUserDialog(AppConfigLoader.appConfig.userData)
                }, 200)
            } else {
                goToNextGuideStep()
            }
        } else {
            // Not a new user → continue to next steps
            goToNextGuideStep()
        }
    }

    /**
     * Bound to the main looper, so delayed dialog work runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Steps are checked in order: gold dialog, the guide event owed after RTA, the RTA event, then
     * the plain guide event. Example: once the gold dialog has been shown and the Zfb switch is
     * on, the first call posts ZfbRtaEvent and sets rtaPending; the next call clears rtaPending
     * and posts ShowGuideEvent(true, true).
     */
    fun goToNextGuideStep() {
        val config = AppConfigLoader.appConfig

        if (!signRewardShown && config?.show_sign_reward == 0 && activity != null) {
            // The flag is set before showing, so the re-entrant calls from this dialog's callbacks
            // skip this branch.
            signRewardShown = true
            GoldRedDialog.show(
                activity,
                {
                    // Config is read again at close time. A value of 1 shows a splash first and
                    // resumes the flow after it.
                    val freshConfig = AppConfigLoader.appConfig
                    if (freshConfig?.show_splash_close_gold == 1) {
                        activity.showSplash("关闭金币红包弹窗") {
                            goToNextGuideStep()
                        }
                    } else {
                        goToNextGuideStep()
                    }
                }
            ) { reward ->
                val jsonString = try { gson.toJson(reward) } catch (e: Throwable) { e.printStackTrace(); "" }
                val bundle = Bundle().apply {
                    putString("reward_take_red_result", jsonString)
                    // Type 2 marks the gold dialog as the source; getNewRedList passes 1 for the
                    // new-user packet.
                    putInt("from_type_reward_result", 2)
                }
                BaseReplaceFragmentActivity.replaceFragment(
                    RedRewardResultFragment(), activity, bundle
                )
            }
            return
        }

        // rtaPending means the previous call posted ZfbRtaEvent, so this call ends the flow with
        // the guide event.
        if (rtaPending) {
            rtaPending = false
            EventBus.getDefault().post(ShowGuideEvent(true, true))
            return
        }

        // The RTA step runs only if it has not been shown, isRta_is_tx is false and
        // isZfb_rta_switch is true.
        if (!zfbRtaShown && !config.isRta_is_tx && config.isZfb_rta_switch) {
            zfbRtaShown = true
            rtaPending = true
            EventBus.getDefault().post(ZfbRtaEvent())
            return
        }

        EventBus.getDefault().post(ShowGuideEvent(true, true))
    }

    fun showRandomTxDialog(callback: (Int) -> Unit) {
        // Does nothing if the activity is not alive or this instance already showed the dialog.
        if (!ActivityUtil.isAlive(activity) || randomTxDialogShown) return
        randomTxDialogShown = true
        randomTxShown = true

        // Lifetime display counter, incremented on each show. For example, a stored 2 becomes 3.
        val count = SpUtils.getInt("SHOW_RANDOM_TX_DIALOG_COUNT", 0)
        SpUtils.saveInt("SHOW_RANDOM_TX_DIALOG_COUNT", count + 1)

        val popupBuilder = createPopupBuilder(activity!!)
        // The popup is limited to 56 dp narrower than the screen width.
        popupBuilder.maxWidth(DeviceUtil.getScreenWidthPx(activity!!) - DpUtils.dp(56))
        val popup = RandomTxDialog(activity!!, callback)
        popupBuilder.asCustom(popup)
        popup.show()
    }

    fun release() {
    }

    // ─── Private ─────────────────────────────────────────────────────────────

    private fun createPopupBuilder(activity: Activity): XPopup.Builder {
        val builder = XPopup.Builder(activity)
        builder.popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
        builder.hasStatusBarShadow(false)
        builder.dismissOnTouchOutside(false)
        builder.isDestroyOnDismiss(true)
        builder.enableDrag(false)
        builder.moveUpToKeyboard(false)
        builder.dismissOnBackPressed(false)
        return builder
    }

    // ─── New user dialog ──────────────────────────────────────────────────────
    private fun showNewUserDialog(user: AppConfigBean.UserDataBean) {
        if (!ActivityUtil.isAlive(activity)) return
        if (newUserDialogShown) return

        NetworkClient().signCustomEvent(null)
        newUserDialogShown = true

        Logger.d("NewUserToAds ", "---显示新人红包弹窗---")

        val popupBuilder = createPopupBuilder(activity!!)
        popupBuilder.maxWidth(DeviceUtil.getScreenWidthPx(activity!!))
        // confirmType 1 means the user accepted and leads to the reward. Any other value is
        // handled as a close and continues the guide.
        val dialogPopup = KNewUserRedPacketDialog(activity!!, user) { confirmType: Int ->
            if (confirmType != 1) {
                // Dialog close/cancel path
                Logger.d("NewUserToAds ", "---关闭新人红包弹窗---")
                // When nuser_double_red_packet is 0, closing also posts an AppUpdateEvent.
                if (AppConfigLoader.appConfig.nuser_double_red_packet == 0) {
                    EventBus.getDefault().post(
                        AppUpdateEvent(true, ""))
                }
                val splashConfig = AppConfigLoader.appConfig
                if (splashConfig != null &&
                    splashConfig.show_splash_close_nuser == 1) {
                    activity.showSplash("关闭新人红包弹窗") {
                        goToNextGuideStep()
                    }
                } else {
                    goToNextGuideStep()
                }
            } else {
                handleUserData(user)
            }
        }
        popupBuilder.asCustom(dialogPopup)
        dialogPopup.show()

        // Stored in the companion so getNewRedList's callbacks can dismiss it after the request.
        currentPopup = dialogPopup

        // Marked handled as soon as the popup shows, not when the reward is claimed, so even a
        // close stops startGuideFlow from offering it again.
        SpUtils.saveBoolean("KEY_NEW_USER_RED", true)
        AppConfigLoader.appConfig.setNewConfig(false)
        if (AppConfigLoader.appConfig.userData != null) {
            AppConfigLoader.appConfig.userData.isNew = 0
        }
    }

    private fun handleUserData(user: AppConfigBean.UserDataBean) {
        // A false switch requests the packet at once. A true switch first plays a forced reward
        // video, and only its success callback makes the request.
        if (!user.getNuser_ad_switch()) {
            // No reward video → fetch reward directly
            getNewRedList()
        } else {
            Logger.d("NewUserToAds ", "---显示新人红包弹窗，激励视频---")
            val ad = RewardSingleNewPresenter.get(activity!!)
            ad.withForceShow(true)
            ad.showRewardVideo(activity!!, RewardPosition.NEW_USER_RED_PACKET, object : RewardSingleNewPresenter.RewardCallback {
                override fun success() {
                    getNewRedList()
                }
            })
        }
    }

    /**
     * Both outcomes dismiss the popup first. Success with a body opens the result page with type
     * 1, while a null body stops there. Failure logs the message and moves on to
     * goToNextGuideStep.
     */
    private fun getNewRedList() {
        NewUserRedPacketModel(
            object : HttpCallback<RedRewardResultBean> {
                override fun onSuccess(
                    response: RedRewardResultBean?,
                    taskId: Int
                ) {
                    if (currentPopup?.isShow() == true) {
                        currentPopup?.dismiss()
                    }
                    if (response == null) return

                    SpUtils.saveBoolean("KEY_NEW_USER_RED", true)

                    val jsonString = try {
                        gson.toJson(response)
                    } catch (e: Exception) {
                        e.printStackTrace(); ""
                    }
                    val bundle = Bundle().apply {
                        putString("reward_take_red_result", jsonString)
                        putInt("from_type_reward_result", 1)
                    }
                    BaseReplaceFragmentActivity.replaceFragment(
                        RedRewardResultFragment(), activity, bundle
                    )
                }

                override fun onFail(errMsg: String, taskId: Int) {
                    Logger.e(tag, "errMsg = $errMsg")
                    if (currentPopup?.isShow() == true) {
                        currentPopup?.dismiss()
                    }
                    goToNextGuideStep()
                }
            }
        ).requestNewUserRedPacket(UidManager.getInstance().uid)
    }

    // ─── Guide explanation dialog ──────────────────────────────────────────────
    fun showGuideDialog(launcher: ActivityResultLauncher<Intent>?) {
        // Runs once per instance. onPlay signs the user up and launches AnswerQYActivity, onCancel
        // opens the rules link, and onConfirm posts the next guide event. onPlay and onConfirm
        // both write KEY_WALK_HOME_SHOW_GUIDE, so shouldShowGuide then returns false.
        if (!ActivityUtil.isAlive(activity)) return
        if (guideDialogShown) return
        guideDialogShown = true
        val popupBuilder = createPopupBuilder(activity!!)
        popupBuilder.animationDuration(0)
        popupBuilder.maxWidth(DeviceUtil.getScreenWidthPx(activity!!))
        val dialog = LimitedActivityDialog(activity!!, object : LimitedActivityDialog.ActivityActionListener {
            override fun onPlay() {
                SpUtils.saveBoolean("KEY_WALK_HOME_SHOW_GUIDE", true)
                SignupActivityModel2(object : HttpCallback<SignupActivityBean.Result> {
                    override fun onSuccess(response: SignupActivityBean.Result?, taskId: Int) {
                        // A null result or bm_is_success equal to "0" counts as failure; any other
                        // value proceeds.
                        if (response == null || response.bm_is_success == "0") {
                            ToastHelper.showToast("报名失败!")
                            return
                        }
                        // bmCgStatus is set to 2 locally before the launch, and the suppressed
                        // flag is set after the launch is requested.
                        AppConfigLoader.appConfig?.userData?.bmCgStatus = 2
                        launcher?.launch(Intent(activity, AnswerQYActivity::class.java))
                        GuideMainUtils.setGuideSuppressedFlag(true)
                    }
                    override fun onFail(error: String?, taskId: Int) {
                        ToastHelper.showToast("报名失败!")
                    }
                }).requestSignupActivity()
            }
            override fun onCancel() {
                val activityLink = AppConfigLoader.appConfig?.ctivity_rules_link
                // isEmpty treats both null and empty links as missing.
                if (!TextUtils.isEmpty(activityLink)) {
                    val intent = Intent(activity!!, WebActivity::class.java).apply {
                        putExtras(bundleOf(
                            "web_url" to activityLink,
                            "web_titlebar_bg_is_alpha" to true
                        ))
                    }
                    activity!!.startActivity(intent)
                } else {
                    ToastHelper.showToast("暂无链接")
                }
            }
            override fun onConfirm() {
                SpUtils.saveBoolean("KEY_WALK_HOME_SHOW_GUIDE", true)
                // Posts TaskWithdrawEvent when shouldShowWalkGuide is true, otherwise
                // WalkGuideEvent.
                if (GuideMainUtils.shouldShowWalkGuide()) {
                    EventBus.getDefault().post(TaskWithdrawEvent(true))
                } else {
                    EventBus.getDefault().post(WalkGuideEvent(true))
                }
            }
        })
        popupBuilder.asCustom(dialog)
        dialog.show()
    }

    // ─── New user red packet dialog ────────────────────────────────────────────
    fun showNewUserRedPacketDialog() {
        // There is no shown flag here, so each call opens a new fragment. The activity must be a
        // FragmentActivity for the cast.
        if (!ActivityUtil.isAlive(activity)) return
        Logger.d("NewUserToAds ", "---新用户获得奖励，红包弹窗---")
        val fragment = RedPacketDialogFragment.newInstance()
        fragment.showDialog((activity!! as FragmentActivity).supportFragmentManager, "RedPacketDialog", redPacket)
        // Type 1 posts a GoldAddEvent with hongbao_gold. Any other type may show ad 24004, and the
        // guide continues whether the ad closes or fails.
        fragment.setOnResultListener { type ->
            if (type == 1) {
                Log.e("666666", "领过新人翻倍-展示金币动画-111")
                EventBus.getDefault().post(
                    GoldAddEvent(true, redPacket?.hongbao_gold ?: "0", GoldSource.NEWER_DOUBLE_RED)
                )
            } else {
                // The ad is shown unless the config switch turns it off
                val adSwitch = AppConfigLoader.appConfig?.ad_cddn_list?.gbfbhb_cqp_switch ?: 1
                // A null config or ad_cddn_list makes the switch 1.
                if (adSwitch == 1) {
                    ADHelper.showAd(
                        activity, 24004,
                        closeCallback = { goToNextGuideStep() },
                        failCallback = { goToNextGuideStep() }
                    )
                } else {
                    goToNextGuideStep()
                }
            }
        }
    }

}
