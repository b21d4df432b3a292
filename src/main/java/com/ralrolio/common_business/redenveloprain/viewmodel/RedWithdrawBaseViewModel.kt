/*
 * Base ViewModel for withdrawal flows: it makes itself the callback target of several helpers and
 * passes their results to the UI through LiveData fields. init3 must run before the helper-backed
 * methods. It registers with EventBus, builds the withdraw, token and auth helpers with this
 * instance as listener, and sets up AuthManager so that its callback opens the message-auth
 * screen. The interface callbacks write into wechatLiveData, messageLiveData and resultLiveData.
 * The phone-permission check fills permissionsLiveData. startCaptcha shows a captcha whose
 * validate token goes to the auth helper.
 */
package com.ralrolio.common_business.redenveloprain.viewmodel

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import com.ralrolio.common_business.redenveloprain.auth.RedEnvelopeAuthManager
import com.garrilix.common.app.CommonApp
import com.garrilix.common.bean.RequestFailModel
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.utils.RouterUtils
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import org.greenrobot.eventbus.EventBus
import unnamed.ActionCallback
import unnamed.AlipayBinder
import unnamed.AuthManager
import unnamed.Logger
import unnamed.ResultListener
import unnamed.WechatTokenCallback
import unnamed.WithdrawHelper2

/**
 * It implements three callback interfaces so that one instance can be handed to each helper
 * created in init3.
 */
open class RedWithdrawBaseViewModel : BaseViewModel(), WechatTokenCallback, ActionCallback, ResultListener<Any> {

    /**
     * This stays null until init3 runs; every use goes through ?., so calls made before init3 do
     * nothing.
     */
    @JvmField var withdrawHelper: WithdrawHelper2? = null
    private var tokenHelper: AlipayBinder? = null
    private var captchaListener: CaptchaListener? = null
    private var authHelper: RedEnvelopeAuthManager? = null
    private var authCallback: AuthCallback? = null
    /**
     * Typed as Any: it gets a WechatBean from onSuccess or a String from onFail(token), so
     * observers must check the type.
     */
    @JvmField val wechatLiveData = MutableLiveData<Any>()
    @JvmField val messageLiveData = MutableLiveData<Any>()
    /**
     * It carries either the object from onResult or a RequestFailModel from onFail(error, code).
     */
    @JvmField val resultLiveData = MutableLiveData<Any>()
    @JvmField val permissionsLiveData = MutableLiveData<List<String>>()
    @JvmField val extraLiveData = MutableLiveData<Any>()
    @JvmField val loadingLiveData = MutableLiveData<Boolean>()
    /**
     * Default request code returned by getPermissionRequestCode; subclasses can override that
     * method to tell their own permission results apart.
     */
    private var permissionRequestCode = 1000
    private val TAG = "WithdrawViewModel"


    interface AuthCallback {
        fun release()
    }

    /**
     * The isRegistered guard matters because greenrobot EventBus throws if the same subscriber
     * registers twice. Calling init3 again replaces all three helpers.
     */
    fun init3(activity: Activity) {
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
        withdrawHelper = WithdrawHelper2(activity, this)
        tokenHelper = AlipayBinder(activity, this)
        authHelper = RedEnvelopeAuthManager(activity, this)
        initYiDunAuth(activity)
    }

    fun stopTokenHelper() {
        tokenHelper?.stop()
    }

    override fun onCleared() {
        super.onCleared()
        EventBus.getDefault().unregister(this)
    }

    open fun getPermissionRequestCode(): Int {
        return permissionRequestCode
    }

    /**
     * On Android 11 (API R) and up it checks READ_PHONE_NUMBERS, below that READ_PHONE_STATE. If
     * the permission is already granted, it asks AuthManager for ids. Otherwise it asks the
     * activity for the permission, and the answer arrives in the activity's permission callback,
     * not here.
     */
    fun requestPhonePermissions(activity: Activity) {
        val permissions = ArrayList<String>()
        val phoneStatPermission: String

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            phoneStatPermission = Manifest.permission.READ_PHONE_NUMBERS
        } else {
            phoneStatPermission = Manifest.permission.READ_PHONE_STATE
        }
        // If the check throws, the exception is only printed, the list stays empty, and the flow
        // goes on as if the permission were granted.
        try {
            if (ContextCompat.checkSelfPermission(activity, phoneStatPermission) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(phoneStatPermission)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (permissions.size == 0) {
            // 有权限了

            AuthManager.getInstance().requestPermissions { deviceId, subscriptionId ->
                val permissionList = mutableListOf<String>()
                // Observers get [deviceId, subscriptionId] only when both are non-empty; otherwise
                // they get an empty list.
                if (deviceId.isNotEmpty() && subscriptionId.isNotEmpty()) {
                    permissionList.add(deviceId)
                    permissionList.add(subscriptionId)
                    permissionsLiveData.setValue(permissionList)
                } else {
                    permissionsLiveData.setValue(permissionList)
                }

            }
        } else {
            // 申请权限

            Log.e("appdebug",  "请求授权:----${activity}");

            activity.requestPermissions(permissions.toTypedArray(), getPermissionRequestCode())
        }
    }

    fun getPermissionsLiveData(): MutableLiveData<List<String>> {
        return permissionsLiveData
    }

    fun queryWithdrawStatus(id: Int) {
        // The numeric id is passed as its decimal string, e.g. 42 becomes "42".
        withdrawHelper?.query(id.toString())
    }

    override fun onSuccess(bean: WechatBean?) {
        // setValue must run on the main thread, and the !! makes a null bean throw
        // NullPointerException instead of posting.
        wechatLiveData.value = bean!!
    }

    override fun onFail(token: String?) {
        wechatLiveData.value = token!!
    }

    fun getWechatLiveData(): MutableLiveData<Any> {
        return wechatLiveData
    }

    override fun onMessage(msg: String?) {
        messageLiveData.value = msg!!
    }

    fun getAuthHelper(): RedEnvelopeAuthManager? {
        return authHelper
    }

    fun getLoadingLiveData(): MutableLiveData<Boolean> {
        return loadingLiveData
    }

    /**
     * 融合认证
     */
    fun initYiDunAuth(activity: Activity) {
        // AuthManager calls this block when it needs the message-auth page; launchMessageAuth is
        // open, so subclasses can change what opens.
        AuthManager.getInstance().init(activity) {
            // 打开信息认证页面
            launchMessageAuth(activity)
        }

    }

    fun getAuthCallback() = authCallback
    fun getMessageLiveData() = messageLiveData
    fun getResultLiveData() = resultLiveData
    fun getExtraLiveData() = extraLiveData

    fun verifyToken(token: String, accessToken: String) {
        authHelper?.reportStats(token, accessToken)
    }

    override fun onComplete() {
        // The Int 200 marks completion, which observers can tell apart from the String messages
        // posted by onMessage.
        messageLiveData.value = 200
    }

    open fun launchMessageAuth(activity: Activity) {

        Log.e("appdebug",  "开启了界面-red--");

        // It passes the runtime simple class name of the subclass under "position", so the opened
        // screen knows which ViewModel launched it.
        val bundle = bundleOf("position" to javaClass.simpleName)
        RouterUtils.navigate(
            "/b_walk_feed/MessageAuthActivity", bundle
        )

    }

    fun startCaptcha(activity: Activity, captchaId: String?, isMode: String?) {
        // The showing flag is set first, before the captchaId check, so it is set even when no
        // captcha is shown.
        CommonApp.appConfig.setCaptchaShowing(true)
        // The listener is built once on the first call and reused by every later startCaptcha
        // call.
        if (null == captchaListener) {
            captchaListener = object : CaptchaListener {
                override fun onClose(closeType: Captcha.CloseType) {

                    when {
                        // A user close and a tip close both release authCallback and set loading
                        // to true; a close after successful verification only logs.
                        closeType == Captcha.CloseType.USER_CLOSE -> {
                            authCallback?.release()
                            getLoadingLiveData().setValue(true)
                            onResult("YiDunVerify onClose 用户关闭验证码 ")
                        }
                        closeType == Captcha.CloseType.VERIFY_SUCCESS_CLOSE -> {
                            onResult("YiDunVerify onClose 校验通过，流程自动关闭 ")
                        }
                        closeType == Captcha.CloseType.TIP_CLOSE // loading加载失败不再展示验证码直接关闭
                        -> {
                            onResult("YiDunVerify onClose loading关闭")
                            authCallback?.release()
                            getLoadingLiveData().setValue(true)
                        }
                    }
                }

                override fun onError(code: Int, msg: String) {
                    onResult("YiDunVerify code = $code msg = $msg")
                }

                override fun onReady() {
                    onResult("YiDunVerify onReady")

                }

                override fun onValidate(result: String, validate: String, msg: String) {
                    onResult("YiDunVerify result = $result validate = $validate msg = $msg")
                    // A non-empty validate token goes, with captchaId, to the auth helper's
                    // showDialog; an empty one releases the auth helper.
                    if (!TextUtils.isEmpty(validate)) {
                        onResult("YiDunVerify 验证成功 ")
                        this@RedWithdrawBaseViewModel.getAuthHelper()?.showDialog(
                            validate,
                            captchaId
                        )
                    } else {
                        onResult("YiDunVerify 验证失败 ")
                        this@RedWithdrawBaseViewModel.getAuthHelper()?.release()
                    }
                }





                private fun onResult(str: String) {
                    Logger.log(TAG, str)
                }
            }
        }

        // A null or empty captchaId shows no captcha.
        if (!TextUtils.isEmpty(captchaId)) {
            // MODE_CAPTCHA is used only when isMode equals that enum's toString(); any other
            // value, null included, selects MODE_INTELLIGENT_NO_SENSE.
            val isModeCaptcha = CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString() == isMode
            Logger.log(TAG, "YiDunVerify captchaId = $captchaId isModeCaptcha = $isModeCaptcha")
            val configuration: CaptchaConfiguration = CaptchaConfiguration.Builder()
                    .captchaId(captchaId)
                    .size("small")
                    .mode(if (isModeCaptcha) {
                        CaptchaConfiguration.ModeType.MODE_CAPTCHA
                    } else {
                        CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE
                    })
                    .listener(captchaListener)
                    .timeout(10000)
                    .debug(CommonApp.appConfig.isDebug())
                    .build(activity)
            Captcha.getInstance().init(configuration).validate()
        }
    }

    /**
     * A WithdrawResult has its status overwritten with type before it is posted. Other objects are
     * posted unchanged, and a null obj throws.
     */
    override fun onResult(obj: Any?, type: Int) {
        if(obj is WithdrawResult){
            obj.status = type
        }

        resultLiveData.value = obj!!
    }

    fun getWithdrawHelper(): WithdrawHelper2? {
        return withdrawHelper
    }

    /**
     * Failures reach the same resultLiveData as successes, wrapped in RequestFailModel with code
     * and message; a null error throws.
     */
    override fun onFail(error: String?, code: Int) {
        val requestFailModel = RequestFailModel()
        requestFailModel.errCode = code
        requestFailModel.errMsg = error!!
        resultLiveData.value = requestFailModel
    }

    /**
     * It passes the five values to the auth helper's reportLog; it does nothing before init3.
     */
    fun submitWithdraw(money:String, withdraw_id:String, type:String, prepay:String, pay_type:String){
        authHelper?.reportLog(money, withdraw_id,  type,  prepay,  pay_type);
    }

    companion object {
        /**
         * Gives outside code access to the private TAG of an instance.
         */
        fun getTag(obj: RedWithdrawBaseViewModel) = obj.TAG
    }

}
