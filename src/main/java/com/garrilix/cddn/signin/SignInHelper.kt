/*
 * Runs the daily sign-in withdraw flow: it shows the sign-in dialog, then passes the chosen day
 * through Alipay binding, phone verification, optional ads and a YiDun captcha before asking the
 * ViewModel to withdraw, and reports the end through resultCallback. One shared instance holds the
 * host activity and fragment through delegated references and listens on EventBus from creation.
 * Each time the host changes, it moves its LiveData observers to the current lifecycle owner.
 * handleWithdraw is the hub: every gate that finishes (an event, a ViewModel result, an ad or bind
 * callback) clears its flag on dailyGold or signInDataHome and calls it again until
 * requestWithdraw runs. registerLaunchers must run during host creation, before any permission
 * request.
 */
package com.garrilix.cddn.signin

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.gson.Gson
import com.garrilix.ad.msdk.helper.ADHelper
import com.garrilix.cddn.ui.dialog.BindPayTypeDialog
import com.garrilix.cddn.ui.dialog.ConfirmSignInDialog
import com.garrilix.cddn.ui.dialog.EnterAccountDialog
import com.garrilix.cddn.ui.dialog.NewTwoWithdrawSuccessDialog
import com.garrilix.cddn.ui.dialog.TwoNewerSignInDialog
import com.garrilix.common.app.CommonApp
import com.garrilix.common.bean.NewSignInResultBean
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.bean.qcjb.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean
import com.garrilix.common.bean.walk.SignInDataHomeBean
import com.garrilix.common.bean.walk.UserVerityEvent
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.event.BindZfbEvent
import com.garrilix.common.event.KeyframeAnimation
import com.garrilix.common.event.RewardPosition
import com.garrilix.common.event.WatchVideoEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.reference.KWeakReference
import com.garrilix.walk.auth.activity.MessageAuthActivity
import com.garrilix.walk.utils.AdUtils
import com.lxj.xpopup.core.BasePopupView
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActionCallback
import unnamed.AlipayBinder
import unnamed.AppConfigLoader
import unnamed.AuthManager
import unnamed.Logger
import unnamed.PhoneVerifyHelper
import unnamed.SingletonHolder

/**
 * Created only through SingletonHolder with the private constructor. It is passed as the
 * ActionCallback to AlipayBinder, so the outcome of a bind comes back through onComplete or
 * onMessage.
 */
class SignInHelper private constructor() : ActionCallback {

    /**
     * Backs the delegated activity property declared further down. fragmentRef backs the fragment
     * property in the same way.
     */
    private val activityRef = KWeakReference<FragmentActivity>()
    /**
     * Owner the five LiveData observers are currently attached to. It is kept so that
     * observeViewModel can detach them before it re-binds to a new host.
     */
    private var lifecycleOwner: LifecycleOwner? = null

    private val fragmentRef = KWeakReference<Fragment>()

    /**
     * The sign-in dialog. It is dismissed when the sign-in reward ad finishes and when a withdraw
     * is confirmed.
     */
    private var signupPopup: BasePopupView? = null
    /**
     * The Alipay bind dialog. It is shown again when a bind fails or when the user refuses the
     * confirm dialog.
     */
    private var bindPopup: BasePopupView? = null
    /**
     * The day the user tapped. Its flags (jlsp_num, is_verify_phone, is_verify_captcha, is_signed)
     * are changed in place as each gate passes, so that handleWithdraw skips passed gates when it
     * is entered again.
     */
    private var dailyGold: SignInDataHomeBean.DailyGold? = null
    private var signInDataHome: SignInDataHomeBean? = null
    /**
     * Set only from the positive action of the success dialog. onSignCalendarRemindEvent acts only
     * while this is true and then clears it, so it is one-shot.
     */
    private var waitingCalendarAdd = false
    /**
     * False until the first non-null sign-in result for the tapped day. It picks the last request
     * argument ("1" before, "2" after) and the branch that onSignInResult takes. Each tap in the
     * sign-in dialog resets it.
     */
    private var signInResultReceived = false

    /**
     * While true, every LiveData handler returns at once. This drops values replayed during an
     * observer swap.
     */
    private var updating = false

    /**
     * Invoked with 1 on finish, cancel and failure paths, and with 2 when the success dialog is
     * closed with false.
     */
    private var resultCallback: ((Int) -> Unit)? = null

    /**
     * Only one of the two launchers is set per registerLaunchers call. requestPermissionsSafely
     * picks the one that matches whether a fragment host is held.
     */
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
    private var fragmentPermissionLauncher: ActivityResultLauncher<Array<String>>? =
        null
    /**
     * Built on the first captcha and reused for every later one.
     */
    private var captchaListener: CaptchaListener? = null

    /**
     * The ViewModel lives in the companion. It is created on first use and shared by every host
     * this helper is bound to, so results survive a host change.
     */
    companion object : SingletonHolder<SignInHelper>(::SignInHelper) {
        private val viewModelLazy: Lazy<SignInViewModel> =
            lazy { SignInViewModel() }

        private val viewModel: SignInViewModel
            get() = viewModelLazy.value
    }

    /**
     * Because the helper is a single shared instance, it stays subscribed for the life of the
     * process. The check avoids the exception EventBus throws on a second register.
     */
    init {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * registerForActivityResult must be called before the host reaches STARTED, so call this while
     * the activity or fragment is being created. A non-null fragment registers only the fragment
     * launcher.
     */
    @SuppressLint("CheckResult")
    fun registerLaunchers(
        activity: FragmentActivity,
        fragment: Fragment?
    ) {
        if (fragment == null) {
            // Activity 场景：只注册 Activity 的 Launcher
            permissionLauncher = activity.registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions()
            ) { result ->
                onPermissionsResult(result)
            }
        } else {
            // Fragment 场景：只注册 Fragment 的 Launcher
            fragmentPermissionLauncher = fragment.registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions()
            ) { result ->
                onFragmentPermissionsResult(result)
            }
        }
    }

    /**
     * Gate order is: no day chosen, so nothing; Alipay not bound, so bind dialog; phone check
     * required, so SMS or one-tap auth; otherwise withdraw. Each gate returns, and its completion
     * path re-enters here. Only bind_ali == false opens the bind gate, so a null value skips it.
     */
    private fun handleWithdraw(isCaptchaPass: Boolean) {
        if (dailyGold == null) return
        if (signInDataHome?.bind_ali == false) {
            if (activity == null) return
            // true means bind through AlipayBinder, with the result arriving in onComplete or
            // onMessage. false opens a confirm dialog: confirming ends the flow with 1, and
            // refusing shows the bind dialog again.
            bindPopup = BindPayTypeDialog.show(activity!!,
                bindListener = {
                    bindPopup?.dismiss()
                    if (it) {
                        bindZfbHelper?.bind(BindZfbEvent.BindZfbScene.SIGN_IN_WITHDRAW)
                    } else {
                        ConfirmSignInDialog.show(activity!!) { confirmed ->
                            if (confirmed) {
                                bindPopup?.dismiss()
                                resultCallback?.invoke(1)
                            } else {
                                bindPopup?.show()
                            }
                        }
                    }
                })

            return
        }
        if (dailyGold?.is_verify_phone == true) {
            if (activity != null) {
                // Any state other than 1 goes to SMS auth, whose success returns as a
                // UserVerityEvent. State 1 goes on to the one-tap path through permissions. With
                // no activity the check is skipped.
                val authType = PhoneVerifyHelper.checkPhoneState(activity!!)
                if (authType != 1) {
                    startMessageAuth()
                    return
                }
            }
            if (activity?.isDestroyed != true) {
                requestPermissionsSafely()
            }
            return
        }
        // isCaptchaPass is true only when called from the first sign-in result, so only that pass
        // can start the captcha.
        requestWithdraw(isCaptchaPass)
    }

    /**
     * After a successful captcha, onCaptchaVerifyResult clears is_verify_captcha and re-enters
     * with false, so the second pass always reaches the else branch.
     */
    private fun requestWithdraw(isCaptchaPass: Boolean) {
        //调用后台提现接口
        if (isCaptchaPass && dailyGold?.is_verify_captcha == true) {
            startYiDunCaptcha()
        } else {
            // RTA path: when RTA withdraw has not been used and the user is an RTA target,
            // rta_money is sent if zfb_rta_switch is on. Otherwise the day's money is sent. A
            // missing amount becomes 0F.
            val money =
                if (!(AppConfigLoader.appConfig?.isRta_is_tx() ?: false) && viewModel.getRtaTargetLiveData().value == true) {
                    // Example: rta_is_tx false, RTA target true, zfb_rta_switch true and rta_money
                    // 0.3 send "0.3". The same case with the switch off sends dailyGold.money.
                    if (AppConfigLoader.appConfig?.isZfb_rta_switch() ?: false) AppConfigLoader.appConfig?.rta_money else dailyGold?.money
                } else {
                    dailyGold?.money
                } ?: 0F
            // A null withdraw_id becomes the text "null" through Kotlin's nullable toString, and a
            // null type becomes "". The last argument is "1" on the first request for a tap and
            // "2" once a result has arrived.
            viewModel.requestAnswerSignIn(
                dailyGold?.type ?: "",
                money.toString(),
                dailyGold?.withdraw_id.toString(), "2", if (!signInResultReceived) "1" else "2"
            )
        }
    }

    /**
     * Only the SIGN_IN_AD position counts, which is the one set in showEnterAccountDialog case 1.
     * Clearing jlsp_num marks the ad step as done before re-entering the gates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWatchVideoEvent(event: WatchVideoEvent?) {
        if (activity?.isDestroyed == true) return
        if (event?.rewardPosition == RewardPosition.SIGN_IN_AD) {
            signupPopup?.dismiss()
            dailyGold?.jlsp_num = 0
            handleWithdraw(false)
        }
    }

    /**
     * Acts only on a successful event while waitingCalendarAdd is set by showWithdrawSuccess.
     * Clearing the flag first makes later events do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignCalendarRemindEvent(event: KeyframeAnimation?) {
        if (activity?.isDestroyed == true) return
        if (event?.isSuccess != true) return
        if (!waitingCalendarAdd) return
        waitingCalendarAdd = false
        ToastHelper.show("已成功添加至日历")

        resultCallback?.invoke(1)
    }

    /**
     * The position matches the extra that startMessageAuth puts on MessageAuthActivity. Clearing
     * is_verify_phone lets handleWithdraw pass the phone gate on re-entry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserVerityEvent(event: UserVerityEvent?) {
        if (activity?.isDestroyed == true) return
        if (event != null && TextUtils.equals(event.position, RewardPosition.PHONE_VERIFY.toString())) {
            Logger.log("短信验证444", "")
            dailyGold?.is_verify_phone = false
            handleWithdraw(false)
        }
    }


    /**
     * Sends one-tap tokens for server phone auth. The answer comes back through
     * getPhoneAuthSuccessLiveData into onPhoneVerifyResult. Null tokens are sent as "".
     */
    fun onCaptchaPass(ydToken: String?, accessCode: String?) {
        if (activity?.isDestroyed == true) return
        viewModel.requestYiDunPhoneAuth(ydToken ?: "", accessCode ?: "")
    }

    /**
     * A failed one-tap attempt falls back to SMS verification.
     */
    fun onVerifyFailed(ydToken: String?, accessCode: String?) {
        if (activity?.isDestroyed == true) return
        startMessageAuth()
    }

    /**
     * Marks the account as bound locally, so the re-entered handleWithdraw moves past the bind
     * gate without reloading signInDataHome.
     */
    override fun onComplete() {
        if (activity?.isDestroyed == true) return
        ToastHelper.show("绑定支付宝成功")
        signInDataHome?.bind_ali = true
        handleWithdraw(false)
    }

    /**
     * Shows the bind dialog again so the user can retry or decline.
     */
    override fun onMessage(s: String?) {
        if (activity?.isDestroyed == true) return
        bindPopup?.show()
        ToastHelper.show("绑定支付宝失败")
    }

    private var activity: FragmentActivity? by activityRef

    private fun setFragmentValue(fragment: Fragment?) {
        this.fragment = fragment
    }

    private var fragment: Fragment? by fragmentRef

    /**
     * Built in onBindAuthChanged(true), that is, each time the host activity changes. It is null
     * until the first showSignInDialog.
     */
    private var bindZfbHelper: AlipayBinder? = null

    /**申请电话读取权限 看看能否自动实名 */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun requestPermissionsSafely() {
        val permissions = mutableListOf<String>()
        if (activity == null) return
        //Android 11 (API 30) 及以上： android.permission.READ_PHONE_NUMBERS
        //Android 10 (API 29) 及以下： android.permission.READ_PHONE_STATE
        val phonePermission =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Manifest.permission.READ_PHONE_NUMBERS
            } else {
                Manifest.permission.READ_PHONE_STATE
            }
        try {
            if (ContextCompat.checkSelfPermission(
                    activity!!,
                    phonePermission
                ) != android.content.pm.PackageManager.PERMISSION_GRANTED
            ) {
                permissions.add(phonePermission)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Empty or null tokens go to SMS auth; otherwise they go to server phone auth.
        if (permissions.isEmpty()) {
            // 已有权限，直接启动一键登录
            AuthManager.getInstance().setCallback { ydToken, accessCode ->
                if (ydToken.isNullOrEmpty() || accessCode.isNullOrEmpty()) {
                    onVerifyFailed(ydToken, accessCode)
                } else {
                    onCaptchaPass(ydToken, accessCode)
                }
            }
        } else {
            if (fragment == null) {
                permissionLauncher?.launch(permissions.toTypedArray())
            } else {
                fragmentPermissionLauncher?.launch(permissions.toTypedArray())
            }
        }
    }

    /**Activity 权限结果回调 */
    private fun onPermissionsResult(result: Map<String, Boolean>) {
        AuthManager.getInstance().setCallback { ydToken, accessCode ->
            if (ydToken.isNullOrEmpty() || accessCode.isNullOrEmpty()) {
                onVerifyFailed(ydToken, accessCode)
            } else {
                onCaptchaPass(ydToken, accessCode)
            }
        }
    }

    /**Fragment 权限结果回调 */
    private fun onFragmentPermissionsResult(result: Map<String, Boolean>) {
        AuthManager.getInstance().setCallback { ydToken, accessCode ->
            if (ydToken.isNullOrEmpty() || accessCode.isNullOrEmpty()) {
                onVerifyFailed(ydToken, accessCode)
            } else {
                onCaptchaPass(ydToken, accessCode)
            }
        }
    }

    /**
     * The position extra is echoed back in the UserVerityEvent that onUserVerityEvent matches.
     */
    private fun startMessageAuth() {
        val intent = Intent(activity, MessageAuthActivity::class.java)
        intent.putExtra("position", RewardPosition.PHONE_VERIFY.toString())
        activity?.startActivity(intent)
    }

    /**
     * The entry point. A null activity returns before any state changes.
     */
    fun showSignInDialog(
        activity: FragmentActivity?,
        fragment: Fragment?,
        signInDataHome: SignInDataHomeBean?,
        resultCallback: ((Int) -> Unit)?
    ) {
        activity ?: return
        // updating stays true while observers are swapped and, when they were re-bound, until the
        // new owner has started. That way the replayed last value of each LiveData does not restart
        // the withdraw flow.
        val rebound = this.activity != activity || this.fragment != fragment
        updating = true
        if (this.activity != activity) {
            this.activity = activity
            setFragmentValue(fragment)
            this.resultCallback = resultCallback
            this.onBindAuthChanged(true)
        } else if (this.fragment != fragment) {
            setFragmentValue(fragment)
            this.resultCallback = resultCallback
            this.onBindAuthChanged(false)
        }
        // Cleared here when nothing was re-bound, when there is no owner, or when the owner is
        // already started. Otherwise the ON_START observer added in observeViewModel clears it.
        if (!rebound || lifecycleOwner?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) != false) {
            updating = false
        }
        this.signInDataHome = signInDataHome
        // signed_finish ends the flow with 1 before any dialog is shown.
        if (signInDataHome?.signed_finish == true) {
            this.resultCallback?.invoke(1)
            return
        }
        //获取daily_gold中is_today=true的那一条 判断is_signed 如果为1 则直接退出
        val todayGolds = signInDataHome?.daily_gold?.filter { it.is_today == true }
        // Only the first entry marked is_today is checked.
        if (todayGolds != null && todayGolds.isNotEmpty()
            && todayGolds[0].is_signed == 1
        ) {
            this.resultCallback?.invoke(1)
            return
        }
        // A tap resets signInResultReceived and stores the day. A missing ad setting counts as 1.
        // With jlsp_num 1 and an RTA check due, the flow goes through requestIsRtaTarget and
        // onRtaTargetResult. Setting 2 opens the account dialog and then an interstitial; setting
        // 3 plays a reward video at once.
        signupPopup =
            TwoNewerSignInDialog.show(this.activity!!, this.fragment,
                signInDataHome, todaySignInCallback = {
                    signInResultReceived = false
                    dailyGold = it
                    //jlsp_num为1时先走广告或填写账号流程，再提现
                    val isReward = dailyGold?.jlsp_num == 1
                    if (isReward && (AppConfigLoader.appConfig?.ad_cddn_list?.cddn_ad_qdlxjtc
                            ?: 1) > 0
                    ) {
                        if (!(AppConfigLoader.appConfig?.isRta_is_tx()
                                ?: false) && AppConfigLoader.appConfig?.isZfb_rta_switch() == true
                        ) {
                            viewModel.requestIsRtaTarget()
                        } else {
                            if ((AppConfigLoader.appConfig?.ad_cddn_list?.cddn_ad_qdlxjtc
                                    ?: 1) > 0
                                && (AppConfigLoader.appConfig?.ad_cddn_list?.cddn_ad_qdlxjtc
                                    ?: 1) != 3
                            ) {
                                showEnterAccountDialog(dailyGold?.money.toString())
                            } else {
                                if ((AppConfigLoader.appConfig?.ad_cddn_list?.cddn_ad_qdlxjtc
                                        ?: 1) == 3
                                ) {
                                    ADHelper.showRewardVideoByModule(
                                        this.activity, 24002, null,
                                        {
                                            dailyGold?.jlsp_num = 0
                                            handleWithdraw(false)
                                        })
                                } else {
                                    dailyGold?.jlsp_num = 0
                                    handleWithdraw(false)
                                }
                            }
                        }
                    } else {
                        // With jlsp_num not 1, or an ad setting of 0 or below, jlsp_num is left
                        // unchanged and the flow goes straight to the gates.
                        handleWithdraw(false)
                    }
                }, cancelCallback = {
                    this.resultCallback?.invoke(1)
                })

    }

    /**
     * After the account dialog is confirmed, the ad setting picks the step. 1 plays a reward video
     * whose end arrives as a SIGN_IN_AD WatchVideoEvent. 2 shows an interstitial and then
     * withdraws. Any other value withdraws at once.
     */
    private fun showEnterAccountDialog(money: String) {
        if (activity == null) return
        EnterAccountDialog.show(activity!!, money) {
            when (AppConfigLoader.appConfig?.ad_cddn_list?.cddn_ad_qdlxjtc ?: 1) {
                1 -> {
                    val param = RewardVideoParam()
                    param.position = RewardPosition.SIGN_IN_AD
                    param.type = 20010
                    ADHelper.showRewardVideoAd(activity, param)
                }
                2 -> {
                    ADHelper.showInterstitialByModule(
                        activity, 24002, null,
                        {
                            dailyGold?.jlsp_num = 0
                            handleWithdraw(false)
                        })
                }
                else -> {
                    dailyGold?.jlsp_num = 0
                    handleWithdraw(false)
                }
            }
        }
    }

    /**
     * isFirst is true only when the activity changed. The binder and the one-tap auth are then
     * rebuilt for the new activity before the observers move.
     */
    private fun onBindAuthChanged(isFirst: Boolean) {
        if (isFirst) {
            bindZfbHelper = AlipayBinder(activity, this)
            initYiDunAuth()
        }
        observeViewModel()
    }

    /**初始化易盾自动实名认证 */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun initYiDunAuth() {
        // Needs activity to be non-null; showSignInDialog assigns it before this runs.
        AuthManager.getInstance().init(activity!!) { }
    }

    /**
     * Observers are removed from the old owner first, so that each LiveData has only one observer
     * from this helper. For a fragment host, viewLifecycleOwner throws if the fragment's view does
     * not exist, so showSignInDialog must then be called while the view is alive.
     */
    private fun observeViewModel() {
        lifecycleOwner?.let { owner ->
            viewModel.getSignInResultLiveData().removeObservers(owner)
            viewModel.getPhoneAuthSuccessLiveData().removeObservers(owner)
            viewModel.getVerifyResultLiveData().removeObservers(owner)
            viewModel.getVerifyErrorLiveData().removeObservers(owner)
            viewModel.getRtaTargetLiveData().removeObservers(owner)
        }
        lifecycleOwner = if (fragment == null) {
            activity
        } else {
            fragment?.viewLifecycleOwner
        }
        lifecycleOwner ?: return

        viewModel.getSignInResultLiveData().observe(lifecycleOwner!!) {
            onSignInResult(it)
        }

        viewModel.getPhoneAuthSuccessLiveData().observe(lifecycleOwner!!) {
            onPhoneVerifyResult(it)
        }

        viewModel.getVerifyResultLiveData().observe(lifecycleOwner!!) {
            onCaptchaVerifyResult(it)
        }

        viewModel.getVerifyErrorLiveData().observe(lifecycleOwner!!) {
            onVerifyError(it)
        }

        viewModel.getRtaTargetLiveData().observe(lifecycleOwner!!) {
            onRtaTargetResult(it)
        }

        // This observer is added after the LiveData observers, so on ON_START their replayed
        // values arrive first and are dropped before updating is cleared. It removes itself after
        // the first ON_START.
        lifecycleOwner!!.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_START) {
                    source.lifecycle.removeObserver(this)
                    updating = false
                }
            }
        })

    }

    /**
     * Has two phases. Tap, then a request with "1": a non-null bean sets signInResultReceived and
     * calls handleWithdraw(true), which starts a captcha or sends a request with "2". The next
     * non-null bean shows the success dialog. A null bean in either phase ends the flow with 1.
     */
    private fun onSignInResult(bean: NewSignInResultBean?) {
        if (this.updating) return
        if (activity?.isDestroyed == true) return
        if (!signInResultReceived) {
            signInResultReceived = bean != null
            if (bean != null) {
                handleWithdraw(true)
            } else {
                resultCallback?.invoke(1)
            }
        } else {
            if (bean != null) {
                signupPopup?.dismiss()
                // Marks the day as signed locally for the open dialog data.
                dailyGold?.is_signed = 1
                // A confirmed rta_money withdraw by an RTA target marks RTA withdraw as used, so
                // later requests no longer take the RTA path.
                if (bean.money?.toFloat() == AppConfigLoader.appConfig?.rta_money && viewModel.getRtaTargetLiveData().value == true) {
                    AppConfigLoader.appConfig?.setRta_is_tx(true)
                }
                showWithdrawSuccess(bean)
            } else {
                resultCallback?.invoke(1)
                if (!TextUtils.isEmpty(null)) {
                    ToastHelper.show("")
                }
            }
        }
    }

    /**
     * On failure, the one-tap auth is set up again but no new attempt starts here. On success, the
     * phone gate is cleared and the withdraw resumes.
     */
    private fun onPhoneVerifyResult(pass: Boolean) {
        if (this.updating) return
        if (activity?.isDestroyed == true) return
        if (!pass) {
            //重新初始化一键认证
            AuthManager.getInstance().init(activity!!) { }
        } else {
            dailyGold?.is_verify_phone = false
            ToastHelper.show("手机号认证成功")
            handleWithdraw(false)
        }
    }

    /**
     * Any non-null result counts as a pass. The captcha gate is cleared, and the re-entry with
     * false cannot start the captcha again.
     */
    private fun onCaptchaVerifyResult(result: YiDunVerifyBean.Result?) {
        if (this.updating) return
        if (activity?.isDestroyed == true) return
        result ?: return
        dailyGold?.is_verify_captcha = false
        handleWithdraw(false)
    }

    /**
     * Does not resume or end the flow. It closes the captcha when the server sets
     * captcha_verify_out and shows any text the server sent.
     */
    private fun onVerifyError(result: YiDunVerifyErrorBean.Result?) {
        if (this.updating) return
        if (activity?.isDestroyed == true) return
        result ?: return
        // 易盾相关处理
        if (result.captcha_verify_out == true) {
            //销毁弹窗
            try {
                Captcha.getInstance().destroy()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (!TextUtils.isEmpty(result.captcha_verify_out_text)) {
            ToastHelper.show(result.captcha_verify_out_text.toString())
        }
    }

    /**
     * The money is rta_money, or 1.0F when that is missing, for an RTA target that has not used
     * RTA withdraw; otherwise it is the day's money. The ad routing then matches showSignInDialog:
     * setting 2 opens the account dialog, 3 plays a reward video, and 0 or below withdraws
     * directly.
     */
    private fun onRtaTargetResult(isRtaTarget: Boolean) {
        if (this.updating) return
        if (activity?.isDestroyed == true) return
        val appConfig = AppConfigLoader.appConfig
        val money = if (isRtaTarget && appConfig != null && !appConfig.isRta_is_tx()) {
            appConfig.rta_money ?: 1.0F
        } else {
            dailyGold?.money
        }
        val adType = AppConfigLoader.appConfig?.ad_cddn_list?.cddn_ad_qdlxjtc ?: 1
        if (adType > 0 && adType != 3) {
            showEnterAccountDialog(money.toString())
        } else if (adType == 3) {
            ADHelper.showRewardVideoByModule(
                activity, 24002, null,
                {
                    dailyGold?.jlsp_num = 0
                    handleWithdraw(false)
                })
        } else {
            dailyGold?.jlsp_num = 0
            handleWithdraw(false)
        }
    }

    private val tag = SignInHelper::class.java.simpleName
    /**
     * Marks captcha as enabled on the app instance. It returns without showing a captcha when
     * there is no day or its captcha_id is empty.
     */
    private fun startYiDunCaptcha() {
        CommonApp.instance.captchaEnabled = true
        if (captchaListener == null) {
            captchaListener = object : CaptchaListener {
                override fun onReady() {
                    Logger.log(tag, "YiDunVerify onReady")
                }

                override fun onValidate(
                    result: String,
                    validate: String,
                    msg: String
                ) {
                    Logger.log(
                        tag,
                        "YiDunVerify result = $result validate = $validate msg = $msg"
                    )
                    //当validate不为空的时候，代表验证成功，提交数据到您的服务端进行二次校验
                    if (!TextUtils.isEmpty(validate)) {
                        Logger.log(tag, "YiDunVerify 验证成功 ")
                        if (dailyGold != null) {
                            viewModel.requestYiDunVerify(validate, dailyGold?.captcha_id ?: "")
                        }
                    } else {
                        Logger.log(tag, "YiDunVerify 验证失败 ")
                        viewModel.reportYiDunVerifyError()
                    }
                }

                override fun onError(code: Int, msg: String) {
                    // 验证出错
                    Logger.log(tag, "YiDunVerify code = $code msg = $msg")
                }

                override fun onClose(closeType: Captcha.CloseType) {
                    // Any close other than a verify-success close, such as the user closing it or
                    // a tip close, ends the flow with 1.
                    if (closeType != Captcha.CloseType.VERIFY_SUCCESS_CLOSE) {
                        this@SignInHelper.resultCallback?.invoke(1)
                    }
                    if (closeType == Captcha.CloseType.USER_CLOSE) {
                        // 用户关闭验证码
                        Logger.log(tag, "YiDunVerify onClose 用户关闭验证码 ")
                    } else if (closeType == Captcha.CloseType.VERIFY_SUCCESS_CLOSE) {
                        // 校验通过，流程自动关闭
                        Logger.log(tag, "YiDunVerify onClose 校验通过，流程自动关闭 ")
                    } else if (closeType == Captcha.CloseType.TIP_CLOSE) {
                        // loading关闭
                        Logger.log(tag, "YiDunVerify onClose loading关闭")
                    }
                }
            }
        }
        //初始化验证码
        dailyGold?: return
        if(TextUtils.isEmpty(dailyGold?.captcha_id))return
        // verify_mode must equal the string form of MODE_CAPTCHA; any other value, null included,
        // selects the no-sense intelligent mode.
        val isModeCaptcha = CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString() == dailyGold?.verify_mode
        Logger.log(tag, "YiDunVerify captchaId = ${dailyGold?.captcha_id} isModeCaptcha = $isModeCaptcha")
        val configuration = CaptchaConfiguration.Builder()
            //一定要设置正确的验证码id，验证码id请在管理后台获得
            .captchaId(dailyGold?.captcha_id)
            // 启动后验证码图片大小
            .size("small")
            .mode(if(isModeCaptcha) CaptchaConfiguration.ModeType.MODE_CAPTCHA else CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE)
            .listener(captchaListener)
            // 验证码逻辑超时时间，单位毫秒
            .timeout(10000L)
            .debug(CommonApp.instance.isDebug)
            .build(this.activity)

        // Uses the configuration just built, so each run picks up the current day's captcha_id and
        // mode.
        Captcha.getInstance().init(configuration).validate()
    }

    /**
     * btnType is 4 when it is day 7 or AdUtils.isSomething returns true; for example, day 3 with
     * false gives 0. The bean is copied into a WithdrawResult by a Gson round trip, so only fields
     * with matching JSON names carry over. A failed copy returns without a dialog.
     */
    private fun showWithdrawSuccess(bean: NewSignInResultBean) {
        val btnType = if (dailyGold?.day == 7 || AdUtils.isSomething(activity!!)) {
            4
        } else {
            0
        }
        var withdrawResult: WithdrawResult? = null
        try {
            val gson = Gson()
            val json = gson.toJson(bean)
            withdrawResult = gson.fromJson(json, WithdrawResult::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (withdrawResult != null) {
            withdrawResult.withdrawType = 1//提现类型 1-签到
            withdrawResult.btnType = btnType
        }
        withdrawResult ?: return
        // false ends the flow with 2. true sets waitingCalendarAdd and plays a reward video; the
        // later KeyframeAnimation event ends the flow with 1.
        NewTwoWithdrawSuccessDialog.show(activity!!, withdrawResult) {
            if (!it) {
                this.resultCallback?.invoke(2)
            } else {
                this.waitingCalendarAdd = it
                AdUtils().showRewardVideo(39321, activity!!, fragment, true)
            }
        }
    }
}
