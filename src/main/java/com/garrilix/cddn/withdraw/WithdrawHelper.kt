/*
 * Drives a withdrawal through its prerequisites: binding the payout account, verifying the phone
 * number, an optional captcha, and two rounds of server submission. start() stores the host
 * screen, the withdrawal data and the callback, then checkBindingsAndWithdraw() tests each
 * prerequisite in order and launches the step for the first one still unmet. Each step finishes
 * asynchronously, through a presenter callback, an EventBus event or LiveData from the shared
 * NWithdrawViewModel. It then clears its flag on withdrawInfo and re-enters
 * checkBindingsAndWithdraw(). The caller receives code 1 with null on the failure paths, and code
 * 2 with the second withdrawal result as JSON.
 */
package com.garrilix.cddn.withdraw

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.google.gson.Gson
import com.garrilix.common.app.CommonApp
import com.garrilix.common.bean.NWithdrawResultBean
import com.garrilix.common.bean.qcjb.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean
import com.garrilix.common.bean.tx.NWithdrawInfoBean
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.bean.walk.UserVerityEvent
import com.garrilix.common.event.BindZfbEvent
import com.garrilix.common.event.RewardPosition
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.reference.KWeakReference
import com.garrilix.walk.auth.activity.MessageAuthActivity
import com.garrilix.walk.home.presenter.BindWxPresenter
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActionCallback
import unnamed.AlipayBinder
import unnamed.AuthManager
import unnamed.Function2
import unnamed.Logger
import unnamed.PhoneAuthChecker
import unnamed.SingletonHolder
import unnamed.WechatTokenCallback

/**
 * The constructor is private, so instances come only from the companion's SingletonHolder. Fields
 * such as activity, callback, the presenters and the observers persist across calls to start() on
 * one instance; start() resets only hasResult, busy and withdrawInfo.
 */
class WithdrawHelper private constructor(): WechatTokenCallback,ActionCallback {

    private val tag = WithdrawHelper::class.java.simpleName
    /**
     * The host screen is read through KWeakReference delegates, so activity and fragment are
     * nullable here, and most handlers return early once the activity isDestroyed.
     */
    private val activityRef = KWeakReference<FragmentActivity>()
    private val fragmentRef = KWeakReference<Fragment>()
    private var activity : FragmentActivity?  by activityRef
    private var fragment : Fragment? by fragmentRef
    /**
     * Invoked with 1 and null on the failure paths in this class, and with 2 and the Gson JSON of
     * the second NWithdrawResultBean.
     */
    private var callback: Function2<Int, String?, Unit>? = null
    private var zfbPresenter: AlipayBinder? = null
    private var wxPresenter: BindWxPresenter? = null
    /**
     * The request whose flags (bind_zfb, bind_wx, is_verify_phone, is_verify_captcha) are flipped
     * in place by each finished step, so the next checkBindingsAndWithdraw() pass moves past that
     * step.
     */
    private var withdrawInfo: NWithdrawInfoBean? = null
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * Set only for the span of start() while the host is swapped; the LiveData handlers ignore
     * results while it is true.
     */
    private var busy = false
    /**
     * False until the first non-null withdrawal result. It picks "1" or "2" as the last request
     * argument and decides whether a result starts the second round or is forwarded.
     */
    private var hasResult = false
    /**
     * Only the launcher matching the host kind passed to registerPermissionLaunchers() is
     * assigned; the other stays null.
     */
    private var activityPermissionLauncher: ActivityResultLauncher<Array<String>>? = null
    private var fragmentPermissionLauncher: ActivityResultLauncher<Array<String>>? = null
    /**
     * Built on the first captcha and reused for every later one; it reads withdrawInfo and
     * callback when it fires, so it always uses the current request.
     */
    private var captchaListener: CaptchaListener? = null

    companion object : SingletonHolder<WithdrawHelper>(::WithdrawHelper) {
        /**
         * Lazily created in the companion, so the ViewModel and Gson are shared by all instances
         * and are not scoped to any lifecycle.
         */
        private val vmLazy = lazy { NWithdrawViewModel() }
        private val gsonLazy = lazy { Gson() }
        private fun loadVm() = vmLazy.value
        private fun loadGson() = gsonLazy.value
    }

    init {
        // EventBus throws if a subscriber registers twice, hence the isRegistered check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    private fun checkAndRequestPermissions() {
        if (activity?.isDestroyed == true) return
        requestPhonePermissions()
    }

    /**
     * Two-phase handling. First call: a non-null bean sets hasResult and re-runs the checks with
     * captcha allowed, which leads to the captcha or a resubmission with "2". A null bean reports
     * 1. Later calls forward a non-null bean as code 2 with JSON, and report 1 on null.
     */
    private fun onWithdrawResult(bean: NWithdrawResultBean?) {
        if (busy) return
        if (activity?.isDestroyed == true) return
        if (!hasResult) {
            hasResult = bean != null
            bean?.let {
                checkBindingsAndWithdraw(true)
            }?: run {
                callback?.invoke(1,null)
            }
        } else {
            if (bean != null) {
                try {
                    callback?.invoke(2, loadGson().toJson(bean))
                } catch (t: Throwable) {}
            } else {
                callback?.invoke(1, null)
                if (!TextUtils.isEmpty(null)) {
                    ToastHelper.show("")
                }
                return
            }
        }
    }

    /**
     * Loading is switched on before the captcha is shown. Success continues in onValidate via
     * requestYiDunVerify(); any close other than a verified one reports 1.
     */
    private fun startCaptchaVerify() {
        CommonApp.instance.setLoading(true)
        // 设置验证码监听
        if (captchaListener == null) {
            captchaListener = object : CaptchaListener {
                override fun onReady() {
                    // 验证码控件初始化完成
                    Logger.d(tag,"YiDunVerify onReady")
                }

                override fun onValidate(
                    result: String,
                    validate: String,
                    msg: String
                ) {
                    // 验证码检测结果回调
                    Logger.d(tag,"YiDunVerify result = $result validate = $validate msg = $msg")
                    // A non-empty validate token is sent to the server with the request's
                    // captcha_id, and the answer arrives in onVerifyResult(). An empty token
                    // reports an error and the flow waits.
                    if (!TextUtils.isEmpty(validate)) {
                        Logger.d(tag,"YiDunVerify 验证成功 ")
                        withdrawInfo?.let {
                            loadVm().requestYiDunVerify(validate, it.captcha_id ?: "")
                        }
                    } else {
                        Logger.d(tag,"YiDunVerify 验证失败 ")
                        loadVm().reportYiDunVerifyError()
                    }
                }

                override fun onClose(closeType: Captcha.CloseType) {
                    // 验证码关闭回调，除校验通过自动关闭外都通知调用方失败
                    if (closeType != Captcha.CloseType.VERIFY_SUCCESS_CLOSE) {
                        callback?.invoke(1, null)
                    }
                    if (closeType == Captcha.CloseType.USER_CLOSE) {
                        Logger.d(tag,"YiDunVerify onClose 用户关闭验证码 ")
                    } else if (closeType == Captcha.CloseType.VERIFY_SUCCESS_CLOSE) {
                        Logger.d(tag,"YiDunVerify onClose 校验通过，流程自动关闭 ")
                    } else if (closeType == Captcha.CloseType.TIP_CLOSE) {
                        Logger.d(tag,"YiDunVerify onClose loading关闭")
                    }
                }

                override fun onError(code: Int, msg: String) {
                    // 验证码错误回调
                    Logger.d(tag,"YiDunVerify code = $code msg = $msg")
                }
            }
        }
        // Without a captcha_id no captcha is shown; loading is switched off and the caller is told
        // the flow failed.
        withdrawInfo?.let {
            if (TextUtils.isEmpty(it.captcha_id)) {
                CommonApp.instance.setLoading(false)
                callback?.invoke(1, null)
                return
            }
            val captchaId = it.captcha_id
            // MODE_CAPTCHA only when verify_mode equals that enum's toString(); any other value,
            // null included, selects MODE_INTELLIGENT_NO_SENSE.
            val isModeCaptcha = CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString() == withdrawInfo?.verify_mode
            Logger.d(tag , "YiDunVerify captchaId = $captchaId isModeCaptcha = $isModeCaptcha")
            // The configuration is built against the current activity, with a 10000 ms timeout and
            // debug taken from the app instance.
            val configuration: CaptchaConfiguration? = CaptchaConfiguration.Builder()
                .captchaId(captchaId)
                .size("small")
                .mode(if (isModeCaptcha) CaptchaConfiguration.ModeType.MODE_CAPTCHA else CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE)
                .listener(captchaListener)
                .timeout(10000) // 期间10s
                .debug(CommonApp.instance.isDebug)
                .build(activity)

            // 初始化验证码控件
            val captcha: Captcha = Captcha.getInstance().init(configuration)
            // 执行验证
            captcha.validate()
        }
    }

    /**
     * Observers are detached from the previous owner before rebinding, so a host switch does not
     * leave the old owner receiving results in parallel with the new one.
     */
    private fun observeViewModel() {
        lifecycleOwner?.let {
            loadVm().apply {
                withdrawResult.removeObservers(it)
                phoneAuthResult.removeObservers(it)
                verifyResult.removeObservers(it)
                verifyErrorResult.removeObservers(it)
            }
        }
        // With a fragment, its view lifecycle is used; the fragment's view must already exist,
        // because viewLifecycleOwner throws when there is none.
        lifecycleOwner = if (fragment == null) activity else fragment?.viewLifecycleOwner
        lifecycleOwner ?: return
        loadVm().apply {
            withdrawResult.observe(lifecycleOwner!!) { bean ->
                onWithdrawResult(bean)
            }
            phoneAuthResult.observe(lifecycleOwner!!) { phoneVerify ->
                onPhoneVerifyChanged(phoneVerify)
            }
            verifyResult.observe(lifecycleOwner!!) { bean ->
                onVerifyResult(bean)
            }

            verifyErrorResult.observe(lifecycleOwner!!) { bean ->
                onVerifyError(bean)
            }
        }
    }

    /**
     * Server confirmation of the captcha: is_verify_captcha is cleared and the checks re-run
     * without captcha, so submitWithdraw() sends the request with "2", since hasResult is already
     * set.
     */
    private fun onVerifyResult(result: YiDunVerifyBean.Result?) {
        if (busy) return
        if (activity?.isDestroyed == true) return
        if (result != null) {
            withdrawInfo?.is_verify_captcha = false
            checkBindingsAndWithdraw(false)
        }
    }

    /**
     * true (new activity) recreates both presenters and starts the YiDun auth; false (same
     * activity, new fragment) only rebinds the observers.
     */
    private fun initPresenters(islazy : Boolean?) {
        if (islazy == true) {
            zfbPresenter = AlipayBinder(activity,this)
            wxPresenter = BindWxPresenter(activity,this)
            initYiDunAuth()
        }
        observeViewModel()
    }
    /**
     * The position extra VERIFY_PHONE is what onUserVerityEvent() matches on to resume the flow.
     */
    private fun openMessageAuth(){
        val intent = Intent(activity, MessageAuthActivity::class.java)
        intent.putExtra("position", "" + RewardPosition.VERIFY_PHONE)
        activity?.startActivity(intent)
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun initYiDunAuth() {
        AuthManager.instance.startYiDunAuth(activity!!) {
            // 授权进程完成的回调方法
        }
    }

    /**
     * When captcha_verify_out is true, the shared Captcha instance is destroyed; any
     * captcha_verify_out_text is shown as a toast. callback is not invoked here.
     */
    private fun onVerifyError(result: YiDunVerifyErrorBean.Result?) {
        if (busy) return
        if (activity?.isDestroyed == true) return
        if (result != null) {
            if (result.captcha_verify_out == true) {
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
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun requestPhonePermissions() {
        val needed = ArrayList<String>()
        if (activity == null) return
        val permission =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) Manifest.permission.READ_PHONE_NUMBERS
            else Manifest.permission.READ_PHONE_STATE
        try {
            if (ContextCompat.checkSelfPermission(
                    activity!!,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                needed.add(permission)
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
        if (needed.isEmpty()) {
            // A token pair with both parts non-empty goes to the server phone auth; otherwise the
            // flow falls back to MessageAuthActivity.
            AuthManager.instance.requestToken { YDToken, accessCode ->
                if (YDToken.isNotEmpty() && accessCode.isNotEmpty())
                    onAuthSuccess(YDToken, accessCode)
                else
                    onAuthFailure(YDToken, accessCode)
            }
        } else {
            try {
                // If the matching launcher was never registered, the ?. call does nothing and the
                // flow stops without a callback.
                if (fragment == null) {
                    activityPermissionLauncher?.launch(needed.toTypedArray())
                } else {
                    fragmentPermissionLauncher?.launch(needed.toTypedArray())
                }
            } catch (t: Throwable) { }
        }
    }

    /**
     * On true, is_verify_phone is cleared and the checks re-run. On false, the YiDun auth is
     * started again, and no callback is sent.
     */
    private fun onPhoneVerifyChanged(phoneVerify: Boolean) {
        if (busy) return
        if (activity?.isDestroyed == true) return
        if (phoneVerify) {
            withdrawInfo?.is_verify_phone = false
            ToastHelper.show("手机号认证成功")
            checkBindingsAndWithdraw(false)
        } else {
            AuthManager.instance.startYiDunAuth(this.activity!!) {
                // 授权进程完成的回调方法
            }
        }
    }

    /**
     * A denied permission still leads to a token request; an empty token then falls back to
     * message auth through onAuthFailure().
     */
    private fun onFragmentPermissionResult(result: Map<String, Boolean>) {
        // 无论授权结果如何都请求令牌
        AuthManager.instance.requestToken { YDToken, accessCode ->
            if (YDToken.isNotEmpty() && accessCode.isNotEmpty())
                onAuthSuccess(YDToken, accessCode)
            else
                onAuthFailure(YDToken, accessCode)
        }
    }

    /**
     * Fixed order: payout account binding first, then phone verification, then submission. Each
     * unmet step returns, and its completion handler calls back in here.
     */
    private fun checkBindingsAndWithdraw(isTryVerifyCaptcha: Boolean) {
        withdrawInfo ?: return
        // pay_type 2, null included, needs Alipay bound; any other value needs WeChat.
        if ((withdrawInfo?.pay_type ?: 2) == 2) {
            if (withdrawInfo?.bind_zfb == false) {
                zfbPresenter?.bind(BindZfbEvent.BindZfbScene.SIGN_IN_WITHDRAW)
                return
            }
        } else {
            if (withdrawInfo?.bind_wx == false) {
                wxPresenter?.sendAuthRequest(RewardPosition.BIND_WX.toString())
                return
            }
        }

        if (withdrawInfo?.is_verify_phone == true) {
            if (activity != null){
                // If PhoneAuthChecker reports anything but 1, SMS-style message auth is used
                // instead of the permission and token path. With a null activity, the permission
                // path is tried directly.
                if (PhoneAuthChecker.instance.check(activity!!) !=1) {
                    openMessageAuth()
                    return
                }
            }
            checkAndRequestPermissions()
            return
        }
        submitWithdraw(isTryVerifyCaptcha)
    }


    private fun onActivityPermissionResult(result: Map<String, Boolean>) {
        // 无论授权结果如何都请求令牌
        AuthManager.instance.requestToken { YDToken, accessCode ->
            if (YDToken.isNotEmpty() && accessCode.isNotEmpty())
                onAuthSuccess(YDToken, accessCode)
            else
                onAuthFailure(YDToken, accessCode)
        }
    }

    /**
     * Captcha runs only when the caller allows it (true only after the first result) and the
     * request asks for it.
     */
    private fun submitWithdraw(isTryVerifyCaptcha: Boolean) {
        if (isTryVerifyCaptcha) {
            if (withdrawInfo?.is_verify_captcha == true) {
                startCaptchaVerify()
                return
            }
        }
        // Missing fields fall back to defaults; for example, a null pay_type is sent as "2" and a
        // null money as "0.00". The last argument is "1" for the first round and "2" after a
        // result.
        loadVm().requestNWithdrawResult(withdrawInfo?.type ?: "",
            withdrawInfo?.money ?: "0.00",
            withdrawInfo?.withdraw_id ?: "",
            (withdrawInfo?.pay_type?:2).toString() ,
            if (!hasResult) "1" else "2"
        )
    }

    /**
     * Only WeChat auth codes tagged with the BIND_WX position are exchanged; the outcome returns
     * via onSuccess() or onFail().
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWXEvent(event: BindWXEvent?) {
        if (activity?.isDestroyed == true) return
        if (wxPresenter == null) return
        if (event == null || TextUtils.isEmpty(event.code) || !TextUtils.equals(event.position, "" + RewardPosition.BIND_WX)) {
            return
        }
        wxPresenter?.requestAccessToken(event.code)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserVerityEvent(event: UserVerityEvent?) {
        if (activity?.isDestroyed == true) return
        // Resumes after MessageAuthActivity: the phone step is marked done and the checks re-run.
        if (event != null && TextUtils.equals(event.position, RewardPosition.VERIFY_PHONE.toString())) {
            withdrawInfo?.is_verify_phone = false
            checkBindingsAndWithdraw(false)
        }
    }

    @SuppressLint("CheckResult")
    fun registerPermissionLaunchers(activity: FragmentActivity, fragment: Fragment?) {
        if (fragment == null) {
            activityPermissionLauncher = activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissionResult ->
                onActivityPermissionResult(permissionResult)
            }
        } else {
            fragmentPermissionLauncher = fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissionResult ->
                onFragmentPermissionResult(permissionResult)
            }
        }
    }

    /**
     * Falls back to message-based verification; the tokens are not used.
     */
    fun onAuthFailure(loginToken: String?, requestCode: String?) {
        if (activity?.isDestroyed == true) return
        openMessageAuth()
    }

    fun onAuthSuccess(loginToken: String?, requestCode: String?) {
        if (activity?.isDestroyed == true) return
        // Null tokens are sent as empty strings; the answer arrives through phoneAuthResult in
        // onPhoneVerifyChanged().
        loadVm().requestYiDunPhoneAuth(loginToken?:"", requestCode?:"")
    }

    /**
     * Payout binding done (AlipayBinder path): bind_zfb is set so the next pass moves on to phone
     * verification.
     */
    override fun onComplete() {
        if (activity?.isDestroyed == true) return
        ToastHelper.show("绑定支付宝成功")
        withdrawInfo?.bind_zfb = true
        checkBindingsAndWithdraw(false)
    }
    /**
     * The WeChat token exchange succeeded: bind_wx is set and the checks continue.
     */
    override fun onSuccess(bean: WechatBean?) {
        if (activity?.isDestroyed == true) return
        ToastHelper.show("绑定微信成功")
        withdrawInfo?.bind_wx = true
        checkBindingsAndWithdraw(false)
    }

    fun start(activity: FragmentActivity?,
                       fragment: Fragment?,
                       withdrawInfoBean: NWithdrawInfoBean?,
                       callback: Function2<Int,String?,Unit>?) {
        // With a null activity, nothing runs and callback is never invoked.
        activity ?: return
        busy = true
        // When both activity and fragment match the stored ones, the new callback is not stored
        // and the previous one keeps receiving results.
        if (this.activity != activity){
            this.activity = activity
            this.fragment = fragment
            this.callback = callback
            initPresenters(true)
        }else {
            if (fragment != this.fragment){
                this.fragment = fragment
                this.callback = callback
                initPresenters(false)
            }
        }
        // A new withdrawal restarts at the first round; each start() runs the checks without
        // captcha.
        hasResult = false
        busy = false
        this.withdrawInfo = withdrawInfoBean
        checkBindingsAndWithdraw(false)
    }

    /**
     * A failed WeChat binding reports 1 and ends the flow.
     */
    override fun onFail(errMessage: String?) {
        if (activity?.isDestroyed == true) return
        callback?.invoke(1,null)
        ToastHelper.show("绑定微信失败")
    }

    /**
     * A message from the payout binder reports 1 and shows a binding-failed toast.
     */
    override fun onMessage(message: String?) {
        if (activity?.isDestroyed == true) return
        callback?.invoke(1,null)
        ToastHelper.show("绑定支付宝失败")
    }


}
