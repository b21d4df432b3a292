/*
 * Runs a withdrawal flow for a screen. A caller passes a WithdrawInfoBean to verifyAndWithdraw or
 * verifyAndWithdrawBySelectType, which stores it, makes sure the chosen pay type is bound
 * (starting a bind if not), and then hands it to checkVerifyThenWithdraw. That method either sends
 * the request or asks the UI, through LiveData, for a captcha or phone check. Each successful
 * bind, captcha or phone check comes back into the entry point recorded in selectType, so the flow
 * repeats until the request is sent; a prepay answer repeats it once more for the real request.
 * init must come first, to register on EventBus and build the bind helpers, and clear unregisters.
 * Results reach the host through the LiveData fields and through callback, which carries an int
 * code.
 */
package com.common.withdraw.tixian

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.common.withdraw.dialog.WithdrawSelectPayTypeDialog
import com.common.withdraw.util.YiDunAuthUtil
import com.garrilix.common.app.CommonApp
import com.garrilix.common.bean.RequestFailModel
import com.garrilix.common.bean.qcjb.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean
import com.garrilix.common.bean.tx.UserWithdrawResultBean
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.bean.walk.UserVerityEvent
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.event.BindZfbEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.RequestHelper
import com.garrilix.common.utils.RouterUtils
import com.garrilix.common.utils.ToastUtils
import com.lxj.xpopup.XPopup
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener
import java.lang.ref.WeakReference
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActionCallback
import unnamed.ActivityUtil
import unnamed.AlipayBinder
import unnamed.JsonUtil
import unnamed.Logger
import unnamed.ResultCallback2
import unnamed.UidManager
import unnamed.WechatTokenCallback
import unnamed.WithdrawHelper2

/**
 * Open so that subclasses can extend it. javaClass.simpleName is taken from the runtime class and
 * used as a position key when matching bind and auth events, so any registered instance of the
 * same class accepts the same event.
 */
open class WithdrawBaseViewModel : BaseViewModel(), WechatTokenCallback, ActionCallback {

    private val TAG = "ralrolio"

    /**
     * Holds the bean of the flow in progress and is replaced on each non-null entry. Later steps
     * (bind success, captcha, phone auth, prepay) change this same object and resume with it, so
     * flags such as bind_wx, prepay and is_verify_phone carry over between passes.
     */
    var withdrawInfo: WithdrawInfoBean? = null//提现的提款信息
        private set
    /**
     * Held strongly until clear sets it to null. The weak copy below is what init and the captcha
     * builder read.
     */
    var activity: Activity? = null
        private set
    private var activityRef: WeakReference<Activity>? = null
    /**
     * Set to 0 by verifyAndWithdraw and to 1 by verifyAndWithdrawBySelectType. The resume paths
     * read it so that they re-enter the same entry point.
     */
    var selectType: Int = 0
        private set
    private var bindHelper: WithdrawHelper2? = null
    /**
     * Codes sent in the shown code: 0 when a flow ends without a result (request, bind, captcha or
     * phone failure, or the user closing the captcha), 5 after onComplete, 6 after onSuccess, 7
     * after a passed captcha, 8 after phone auth and 9 just before a final result is posted. The
     * default does nothing.
     */
    var callback: (type :Int, obj: Any?) -> Unit = { _, _ ->

    }
    private var zfbBindHelper: AlipayBinder? = null

    /**
     * When true, an unbound pay type is posted to payTypeDialogLiveData instead of starting a bind
     * directly.
     */
    private var zfbBindEnabled: Boolean = false
    private var captchaListener: CaptchaListener? = null
    /**
     * Records this class's simple name when the SMS auth screen is opened, so that
     * onUserVerityEvent resumes only the instance that asked for it.
     */
    private var authPosition = ""
    /**
     * Copied from the entry point's argument. The resume paths pass no argument, so it returns to
     * 0 on every re-entry.
     */
    var sourceType = 0
        private set
    /**
     * When true, verifyAndWithdrawBySelectType opens the pay-type picker instead of going on. The
     * picker clears it so that its own re-entry goes on to the bind check.
     */
    var showPayDialog = false
    /**
     * Set to true at each entry. Cleared on request, bind, captcha and phone failures, and when a
     * task withdrawal finishes.
     */
    var withdrawing: Boolean = false //提现中
    var taskMode: Boolean = false //false为普通模式，true为任务模式
    var nineLotteryMode = false //九宫格抽奖模式

    /**
     * Receives the pay type whose account is unbound, either from the picker or from the entry
     * points when zfbBindEnabled is set.
     */
    val payTypeDialogLiveData = MutableLiveData<Int>()

    //一些通知
    val verifyCaptchaLiveData = MutableLiveData<Boolean>()//需要进行人机验证
    val verifyPhoneLiveData = MutableLiveData<Boolean>()//需要进行手机验证
    val withdrawInfoLiveData = MutableLiveData<WithdrawInfoBean>()//提现结果信息
    val taskResultLiveData = MutableLiveData<WithdrawResult>() //任务提现的信息
    val payTypeLiveData = MutableLiveData<Int>()//当前的提现方式:1.微信 2.支付宝
    val showLiveData = MutableLiveData<Boolean>()
    val needVideoLiveData = MutableLiveData<Boolean>()//需要观看视频再提现
    val bindFailLiveData = MutableLiveData<Boolean>()//绑定取消


    /**
     * Reached when one-key login gives an empty token or id; both arguments are ignored. It opens
     * the SMS auth screen and records authPosition, so that the UserVerityEvent posted later
     * resumes this instance.
     */
    private fun onVerifyPhoneFail(token: String, accessId: String) {
        Log.e("ralrolio", "onVerifyPhoneFail---")
        if (ActivityUtil.isAlive(activity)) {
            authPosition = javaClass.simpleName
            val bundle = Bundle()
            bundle.putInt("position", 0)
            RouterUtils.navigate("/b_walk_feed/MessageAuthActivity", bundle)
        }
    }


    /**
     * 校验完所有的需要的ID信息之后，开始提现
     */
    private fun checkVerifyThenWithdraw(withdrawInfo: WithdrawInfoBean) {
        // Prepay comes before the checks, so a prepay==1 request goes out without captcha or phone
        // checks. Example: prepay 1 with is_verify_captcha true sends prepay "1"; on success
        // prepay becomes 2 and re-entry posts verifyCaptchaLiveData; after a passed captcha the
        // flag is cleared, the phone check runs if it is set, and then the real request is sent.
        if (withdrawInfo.prepay == 1) {
            //需要进行预提现
            withDraw(withdrawInfo)
            return
        }
        // The flow pauses here. startCaptchaVerify resumes it through yiDunVerify, which clears
        // is_verify_captcha so that this branch is skipped next time.
        if (withdrawInfo.is_verify_captcha) {
            //需要进行人机验证
            verifyCaptchaLiveData.value = true
            return
        }
        // Paused until phone auth succeeds. retryAfterPhoneVerify clears is_verify_phone before
        // re-entering.
        if (withdrawInfo.is_verify_phone) {
            //弹出手机验证框
            verifyPhoneLiveData.value = true
            return
        }
        //直接提现
        withDraw(withdrawInfo)
    }

    private fun doPhoneAuth(token: String, accessId: String) {
        yiDunPhoneAuth(token, accessId)
    }

    /**
     * 提现方式选择弹框
     */
    private fun showPayTypeSelectDialog(money: Double?) {
        // The picker opens only while an activity is set; otherwise nothing happens.
        activity?.let {
            val builder = XPopup.Builder(it)
            val dialog = WithdrawSelectPayTypeDialog(it, money!!) { type ->
                if (type == 0)return@WithdrawSelectPayTypeDialog
                // The choice overwrites pay_type on the stored bean and clears showPayDialog, so
                // the re-entry below goes to the bind check instead of reopening the picker.
                withdrawInfo?.pay_type = type
                showPayDialog = false
                //1、判断是否绑定了对应的提现类型
                if (type == 2 && withdrawInfo != null && withdrawInfo?.bind_zfb == false) {
                    //绑定支付宝
                    payTypeDialogLiveData.value = type
                } else if (type == 1 && withdrawInfo != null && withdrawInfo?.bind_wx == false) {
                    payTypeDialogLiveData.value = type
                } else {
                    verifyAndWithdrawBySelectType(withdrawInfo)
                }
            }
            builder.asCustom(dialog)
            dialog.show()
        }
    }

    /**
     * Pairs with init. activityRef and the helpers are kept, but no EventBus events reach this
     * instance afterwards.
     */
    open fun clear() {
        Log.e("ralrolio", "eventbus-unregister:" + javaClass.simpleName)
        EventBus.getDefault().unregister(this)
        activity = null
    }


    /**
     * Delivered on the main thread. Events with an empty code, or with a position other than this
     * class's simple name (the value bindWx passes to the helper), are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWxEvent(event: BindWXEvent?) {
        Log.e("ralrolio", "绑定微信成功--simpleName:" + javaClass.simpleName)
        if (event == null || TextUtils.isEmpty(event.getCode())) {
            return
        }
        if (!TextUtils.equals(javaClass.simpleName, event.getPosition())) {
            return
        }
        val code = event.getCode()
        bindWxWithCode(code)
    }

    /**
     * Resumes only when authPosition was set by onVerifyPhoneFail in an instance of this same
     * class.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserVerityEvent(event: UserVerityEvent?) {
        Log.e(TAG, "认证成功--authPosition:$authPosition")
        if (event == null) return
        if (authPosition == this.javaClass.simpleName) {
            retryAfterPhoneVerify()
        }
    }

    /**
     * 九宫格发起提现
     **/
    @SuppressLint("NullSafeMutableLiveData")
    fun withDrawForNineLottery(txInfoBean: WithdrawInfoBean?) {
        Log.e("ralrolio", "请求提现---")
        RequestHelper.getApi(this).postFiveValues(
            txInfoBean?.withdraw_id,
            txInfoBean?.money?.toFloat().toString(),
            txInfoBean?.prepay.toString(),
            txInfoBean?.type ?: "",
            txInfoBean?.pay_type.toString(),
            ResultCallback2(
                { success: UserWithdrawResultBean? ->
                    val prepayResult = txInfoBean != null && txInfoBean.prepay == 1
                    // A prepay answer sets prepay to 2 on the stored bean so that the next pass
                    // sends the real request. If a video is required the flow stops at
                    // needVideoLiveData; otherwise it re-enters through selectType.
                    if (prepayResult) {
                        withdrawInfo?.prepay = 2
                        if (txInfoBean?.isNeedWithdrawVideo ?: false) {
                            needVideoLiveData.value = true
                        } else {
                            if (selectType == 0) {
                                verifyAndWithdraw(withdrawInfo)
                            } else {
                                verifyAndWithdrawBySelectType(withdrawInfo)
                            }
                        }
                    } else {
                        // Final answer: code 9 is sent, both tip texts are copied onto the bean
                        // (empty when missing), and the bean is posted.
                        callback(9, null)
                        success?.setTxType(txInfoBean?.pay_type ?: 1)
                        txInfoBean?.tips = success?.getWithdraw_tips2() ?: ""
                        txInfoBean?.answerTips = success?.getWithdraw_tips() ?: ""
                        withdrawInfoLiveData.value = txInfoBean!!
                    }
                },
                { fail: RequestFailModel -> onWithdrawFail(fail) }
            )
        )
    }

    /**
     * 发起提现
     **/
    @SuppressLint("NullSafeMutableLiveData")
    fun withDraw(txInfoBean: WithdrawInfoBean?) {
        // nineLotteryMode is checked before taskMode, so when both are set the nine-lottery
        // endpoint is used.
        if (nineLotteryMode) {
            withDrawForNineLottery(txInfoBean)
            return
        } else if (taskMode) {
            withDrawForTask(txInfoBean)
            return
        }
        Log.e("ralrolio", "请求提现---")
        // Uses the same fields and the same prepay and result handling as withDrawForNineLottery,
        // sent to a different endpoint.
        RequestHelper.getApi(this).postFiveFields(
            txInfoBean?.withdraw_id,
            txInfoBean?.money?.toFloat().toString(),
            txInfoBean?.prepay.toString(),
            txInfoBean?.type ?: "",
            txInfoBean?.pay_type.toString(),
            ResultCallback2(
                { success: UserWithdrawResultBean? ->
                    val prepayResult = txInfoBean != null && txInfoBean.prepay == 1
                    if (prepayResult) {
                        withdrawInfo?.prepay = 2
                        if (txInfoBean?.isNeedWithdrawVideo ?: false) {
                            needVideoLiveData.value = true
                        } else {
                            if (selectType == 0) {
                                verifyAndWithdraw(withdrawInfo)
                            } else {
                                verifyAndWithdrawBySelectType(withdrawInfo)
                            }
                        }
                    } else {
                        callback(9, null)
                        success?.setTxType(txInfoBean?.pay_type ?: 1)
                        txInfoBean?.tips = success?.getWithdraw_tips2() ?: ""
                        txInfoBean?.answerTips = success?.getWithdraw_tips() ?: ""
                        withdrawInfoLiveData.value = txInfoBean!!
                    }
                },
                { fail: RequestFailModel -> onWithdrawFail(fail) }
            )
        )
    }

    /**
     * Does nothing until init has built bindHelper.
     */
    fun bindWxWithCode(code: String) {
        bindHelper?.bindWxCode(code)
    }

    fun withdrawBySelectType(txInfoBean: WithdrawInfoBean?) = verifyAndWithdrawBySelectType(txInfoBean)

    /**
     * Like verifyAndWithdraw, but it can first open the pay-type picker when showPayDialog is set.
     * The flags are set before the null check, so a null bean leaves withdrawing true and stops.
     */
    fun verifyAndWithdrawBySelectType(txInfoBean: WithdrawInfoBean?, sourceType: Int = 0) {
        this.withdrawing = true
        this.selectType = 1
        this.sourceType = sourceType
        Log.e("ralrolio", "txInfoBean:" + JsonUtil.toJson(txInfoBean))
        if (txInfoBean == null) {
            return
        }
        withdrawInfo = txInfoBean
        if (showPayDialog) {
            showPayTypeSelectDialog(txInfoBean.money.toDouble())
            return
        }
        // Type 1 needs bind_wx and type 2 needs bind_zfb before the checks run; any other value
        // goes straight to checkVerifyThenWithdraw.
        when (txInfoBean.pay_type) {
            1 -> {
                if (txInfoBean.bind_wx) {
                    checkVerifyThenWithdraw(txInfoBean)
                } else {
                    if (zfbBindEnabled) {
                        payTypeDialogLiveData.value = txInfoBean.pay_type
                    } else {
                        //未绑定微信，先绑定
                        bindWx()
                    }
                }
            }
            2 -> {
                if (txInfoBean.bind_zfb) {
                    checkVerifyThenWithdraw(txInfoBean)
                } else {
                //未绑定
                if (zfbBindEnabled) {
                    payTypeDialogLiveData.value = txInfoBean.pay_type
                } else {
                    //绑定支付宝
                    bindZfb()
                }
                return
            }
            }
            else -> checkVerifyThenWithdraw(txInfoBean)
        }
    }

    /**
     * Called when the Alipay bind completes. It marks bind_zfb, posts the current pay type and
     * re-enters the entry point recorded in selectType.
     */
    override fun onComplete() {
        callback(5, null)
        withdrawInfo?.let {
            withdrawInfo?.bind_zfb = true
            payTypeLiveData.value = withdrawInfo?.pay_type
            if (selectType == 0) {
                verifyAndWithdraw(withdrawInfo)
            } else {
                verifyAndWithdrawBySelectType(withdrawInfo)
            }
        }
    }

    fun verifyPhone() = yiDunVerifyPhone()

    /**
     * Both the token and the access id must be non-empty to go to server auth; otherwise the flow
     * falls back to the SMS screen.
     */
    fun yiDunVerifyPhone() {
        YiDunAuthUtil.getInstance()
                .oneKeyLogin { token, accessID ->
                    if (token.isNotEmpty() && accessID.isNotEmpty()) {
                        doPhoneAuth(token, accessID)
                    } else {
                        onVerifyPhoneFail("", "")
                    }
                }
    }

    /**
     * Clearing is_verify_phone lets the next pass through checkVerifyThenWithdraw get past the
     * phone step. Does nothing if no flow is stored.
     */
    fun retryAfterPhoneVerify() {
        withdrawInfo?.let {
            it.is_verify_phone = false
            callback(8, null) //隐藏手机验证框
            if (selectType == 0) {
                verifyAndWithdraw(withdrawInfo)
            } else {
                verifyAndWithdrawBySelectType(withdrawInfo)
            }
        }
    }

    fun init2(activity: Activity) = init(activity)

    /**
     * The isRegistered check keeps a repeated init from registering twice, which EventBus would
     * reject. Both helpers receive this object as their callback target.
     */
    fun init(activity: Activity) {
        this.activity = activity
        this.activityRef = WeakReference<Activity>(activity)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        activityRef?.get()?.let {
            YiDunAuthUtil.getInstance().initQuickLogin(it) {

            }
            bindHelper = WithdrawHelper2(it, this)
            zfbBindHelper = AlipayBinder(it, this)
        }
    }

    /**
     * 任务中心发起提现
     **/
    @SuppressLint("NullSafeMutableLiveData")
    fun withDrawForTask(txInfoBean: WithdrawInfoBean?) {
        Log.e("ralrolio", "请求提现---")
        RequestHelper.getApi(this).sendFiveValues(
            txInfoBean?.task_id,
            txInfoBean?.money?.toFloat().toString(),
            txInfoBean?.prepay.toString(),
            txInfoBean?.type ?: "",
            txInfoBean?.pay_type.toString(),
            ResultCallback2(
                { success: WithdrawResult? ->
                    val prepayResult = txInfoBean != null && txInfoBean.prepay == 1
                    if (prepayResult) {
                        withdrawInfo?.prepay = 2
                        if (txInfoBean?.isNeedWithdrawVideo ?: false) {
                            needVideoLiveData.value = true
                        } else {
                            Log.e("ralrolio", "预提现成功--开始正式提现")
                            if (selectType == 0) {
                                verifyAndWithdraw(withdrawInfo)
                            } else {
                                verifyAndWithdrawBySelectType(withdrawInfo)
                            }
                        }
                    } else {
                        callback(9, null)
                        txInfoBean?.tips = success?.getWithdraw_tips2() ?: ""
                        txInfoBean?.answerTips = success?.getWithdraw_tips() ?: ""
                        withdrawInfoLiveData.value = txInfoBean!!
                        taskResultLiveData.value = success
                        withdrawing = false
                    }
                },
                { fail: RequestFailModel -> onWithdrawFail(fail) }
            )
        )
    }

    /**
     * Handled as a bind failure, the same way as onFail.
     */
    override fun onMessage(msg: String) {
        withdrawing = false
        bindFailLiveData.value = true
        ToastHelper.show("绑定失败，请稍后再试！")
        callback(0, null)
    }


    fun withdrawByDefaultType(withdrawInfo: WithdrawInfoBean?) = verifyAndWithdraw(withdrawInfo)

    /**
     * Default-type entry with no picker step. The rest matches verifyAndWithdrawBySelectType: bind
     * check by pay_type, then the verification checks.
     */
    fun verifyAndWithdraw(withdrawInfo: WithdrawInfoBean?, sourceType: Int = 0) {
        this.withdrawing = true
        this.selectType = 0
        this.sourceType = sourceType
        if (withdrawInfo == null) {
            return
        }
        this.withdrawInfo = withdrawInfo
        when (withdrawInfo.pay_type) {
            1 -> {
                if (withdrawInfo.bind_wx) {
                    checkVerifyThenWithdraw(withdrawInfo)
                } else {
                    if (zfbBindEnabled) {
                        payTypeDialogLiveData.value = withdrawInfo.pay_type
                    } else {
                        //未绑定微信，先绑定
                        bindWx()
                    }
                }
            }
            2 -> {
                if (withdrawInfo.bind_zfb) {
                    checkVerifyThenWithdraw(withdrawInfo)
                } else {
                    //未绑定
                    if (zfbBindEnabled) {
                        payTypeDialogLiveData.value = withdrawInfo.pay_type
                    } else {
                        //绑定支付宝
                        bindZfb()
                    }
                    return
                }
            }
            else -> checkVerifyThenWithdraw(withdrawInfo)
        }
    }

    /**
     * 人机验证失败的上报通知
     */
    fun reportYiDunVerifyError() {
        // If the server says captcha attempts are used up, the flow ends with code 0 and the
        // captcha is destroyed, ignoring any exception. The server's text is shown only when it is
        // non-empty.
        RequestHelper.getApi(this).fetchGoods(
            ResultCallback2(
                { success: YiDunVerifyErrorBean.Result? ->
                    if (success != null) {
                        if (success.getCaptcha_verify_out() == true) {
                            callback(0, null)
                            try {
                                Captcha.getInstance().destroy()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        if (success.getCaptcha_verify_out_text() == null || success.getCaptcha_verify_out_text().isEmpty()) {

                        } else {
                            ToastUtils.showToast(success.getCaptcha_verify_out_text())
                        }
                    }
                },
                { fail: RequestFailModel ->
                    ToastHelper.show(fail.getErrMsg())
                }
            )
        )
    }

    fun bindWx() {
        // The class's simple name sent here is the position that onBindWxEvent later matches.
        CommonApp.setCaptchaEnabled(true)
        bindHelper?.startWithdraw(javaClass.simpleName)
    }

    fun bindZfb() {
        CommonApp.setCaptchaEnabled(true)
        zfbBindHelper?.bind(BindZfbEvent.BindZfbScene.COMMON_WITHDRAW)
    }

    fun startCaptchaVerify() {
        CommonApp.setCaptchaEnabled(true)
        // The listener is built once and reused by later captcha runs.
        captchaListener ?: run {
            captchaListener = object : CaptchaListener {
                override fun onClose(closeType: Captcha.CloseType) {
                    when (closeType) {
                        // On success nothing happens here; the result comes through onValidate.
                        Captcha.CloseType.VERIFY_SUCCESS_CLOSE -> {
                            Logger.log(TAG, "YiDunVerify onClose 校验通过，流程自动关闭 ")
                        }
                        Captcha.CloseType.USER_CLOSE -> {
                            Logger.log(TAG, "YiDunVerify onClose 用户关闭验证码 ")
                            withdrawing = false
                            bindFailLiveData.value = true
                            callback(0, null)
                        }
                        // Ends the flow like a user close, but sends no callback code.
                        Captcha.CloseType.TIP_CLOSE -> {
                            withdrawing = false
                            bindFailLiveData.value = true
                            Logger.log(TAG, "YiDunVerify onClose loading关闭")
                        }
                        else -> {
                            //nothing
                        }
                    }
                }

                override fun onError(code: Int, msg: String) {
                    Logger.log(TAG, "YiDunVerify code = $code msg = $msg")
                }

                override fun onReady() {
                    Logger.log(TAG, "YiDunVerify onReady")
                }

                override fun onValidate(result: String, validate: String, msg: String) {
                    Logger.log(TAG, "YiDunVerify result = $result validate = $validate msg = $msg")
                    // A non-empty validate token goes to the server check with the stored
                    // captcha_id; an empty one is reported as a failed attempt.
                    if (!TextUtils.isEmpty(validate)) {
                        Logger.log(TAG, "YiDunVerify 验证成功 ")
                        val captchaId = withdrawInfo?.captcha_id ?: ""
                        yiDunVerify(validate, captchaId)
                    } else {
                        Logger.log(TAG, "YiDunVerify 验证失败 ")
                        reportYiDunVerifyError()
                    }
                }
            }
        }

        // Starts only when the bean has a captcha_id. verify_mode must equal the MODE_CAPTCHA
        // enum's text to pick that mode; any other value picks the no-sense mode. The timeout is
        // 10000 ms.
        if (!TextUtils.isEmpty(withdrawInfo?.captcha_id)) {
            val captchaId = withdrawInfo?.captcha_id ?: ""
            val isModeCaptcha = CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString() == withdrawInfo?.verify_mode
            Logger.log(TAG,
                    "YiDunVerify captchaId = " + captchaId + " isModeCaptcha = " + isModeCaptcha)
            val captchaConfiguration = CaptchaConfiguration.Builder().captchaId(captchaId)
                    .mode(if (isModeCaptcha) CaptchaConfiguration.ModeType.MODE_CAPTCHA else CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE)
                    .listener(captchaListener)
                    .timeout(10000L)
                    .debug(CommonApp.isDebug())
                    .build(activityRef?.get())

            Captcha.getInstance().init(captchaConfiguration).validate()
        }

    }

    /**
     * On a true result, is_verify_captcha is cleared and the flow re-enters through
     * verifyAndWithdraw, which sets selectType back to 0. A false result or a request failure
     * sends code 0.
     */
    fun yiDunVerify(validate: String, captchaId: String) {
        RequestHelper.getApi(this).fetchByThreeNames(
            UidManager.getInstance().getUid(),
            validate,
            captchaId,
            ResultCallback2(
                { success: YiDunVerifyBean.Result? ->
                    if (success?.getResult() == true) {
                        withdrawInfo?.let { info ->
                            info.is_verify_captcha = false
                            callback(7, null)
                            verifyAndWithdraw(withdrawInfo)
                        }
                    } else {
                        ToastUtils.showToast("验证失败，请重新验证!")
                        callback(0, null)
                    }
                },
                { fail: RequestFailModel ->
                    ToastUtils.showToast("验证失败，请重新验证!")
                    callback(0, null)
                }
            )
        )
    }

    /**
     * Called when the WeChat bind succeeds. It marks bind_wx and posts the pay type, but resumes
     * the withdrawal only when the helper's bindState is 0.
     */
    override fun onSuccess(bean: WechatBean?) {
        this.callback(6, null)
        withdrawInfo?.let {
            withdrawInfo?.bind_wx = true
            payTypeLiveData.value = withdrawInfo?.pay_type
            if (bindHelper?.bindState == 0) {
                if (selectType == 0) {
                    verifyAndWithdraw(withdrawInfo)
                } else {
                    verifyAndWithdrawBySelectType(withdrawInfo)
                }
            }
        }
    }

    /** A refused withdrawal ends the flow: the flag is cleared, the server's message shown, code 0 sent. */
    private fun onWithdrawFail(fail: RequestFailModel) {
        withdrawing = false
        ToastHelper.show(fail.getErrMsg())
        callback(0, null)
    }

    /**
     * Same handling as onMessage: the flow ends and a bind-failure toast is shown.
     */
    override fun onFail(fail: String?) {
        withdrawing = false
        bindFailLiveData.value = true
        ToastHelper.show("绑定失败，请稍后再试！")
        callback(0, null)
    }

    /**
     * Any success body resumes the flow through retryAfterPhoneVerify; a failure ends it with code
     * 0.
     */
    fun yiDunPhoneAuth(token: String?, accessId: String?) {
        RequestHelper.getApi(this).fetchByThreeValues(
            UidManager.getInstance().getUid(),
            token,
            accessId,
            ResultCallback2(
                { success: Any? ->
                    retryAfterPhoneVerify()
                },
                { fail: RequestFailModel ->
                    withdrawing = false
                    bindFailLiveData.value = true
                    ToastUtils.showToast("验证失败，请重新验证!")
                    callback(0, null)
                }
            )
        )
    }

}
