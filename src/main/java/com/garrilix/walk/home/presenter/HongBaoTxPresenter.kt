/*
 * Runs a red-packet withdrawal from start to finish. It requests the withdrawal info, picks a
 * payout channel, binds that channel if needed, runs any captcha or phone check the server asks
 * for, then submits the withdrawal and shows a success popup. Every model and binder reports back
 * into this one object, and onResult tells their results apart by each model's type code. Each
 * async success clears one flag on the stored moneyInfo and calls handleWithdrawInfo again, so the
 * flow loops until no step is left. The host hears through callback: 0 when a phone check is still
 * needed, 1 when the flow stops on failure or cancel.
 */
package com.garrilix.walk.home.presenter

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import com.garrilix.common.app.CommonApp
import com.garrilix.common.bean.YiDunVerifyBean
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import com.garrilix.common.bean.walk.RefreshHomeEvent
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.event.TaskWithdrawEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.DeviceUtil
import com.garrilix.common.utils.ToastUtils
import com.garrilix.walk.auth.activity.MessageAuthActivity
import com.garrilix.walk.dialogk.KNewTxSuccessDialog
import com.garrilix.walk.guide.GuideMainUtils
import com.garrilix.walk.home.model.WithdrawMoneyModel
import com.garrilix.walk.home.model.WithdrawResultModel
import com.garrilix.walk.home.model.YiDunVerifyModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener
import org.greenrobot.eventbus.EventBus
import unnamed.ActionCallback
import unnamed.AlipayBinder
import unnamed.AuthManager
import unnamed.ActivityUtil
import unnamed.DpUtils
import unnamed.LuckyRedListener
import unnamed.Logger
import unnamed.RewardModel
import unnamed.UidManager
import unnamed.WechatTokenCallback
import unnamed.WithdrawHelper2

/**
 * 红包提现流程的协调者，串联微信/支付宝/手机号/验证码等所有验证步骤。
 */
class HongBaoTxPresenter(val activity: Activity, private val callback: ((Int) -> Unit))
    : LuckyRedListener<Any>, WechatTokenCallback, ActionCallback {

    private val homeModel = WithdrawMoneyModel(this)
    /**
     * Last withdrawal info, whose flags the callbacks change. While it is null, the binding and
     * verify callbacks do nothing.
     */
    private var moneyInfo: HomeWithdrawMoneyInfo? = null
    private var authPresenter = WithdrawHelper2(activity, this)
    private var aliBindPresenter = AlipayBinder(activity, this)
    /**
     * The cast is unchecked because of type erasure, so WithdrawResult payloads still reach
     * onResult(Any?), where the type code and an is-check filter them.
     */
    @Suppress("UNCHECKED_CAST")
    private val withdrawModel = WithdrawResultModel(this as LuckyRedListener<WithdrawResult>)
    private val verifyModel = YiDunVerifyModel(this)
    /**
     * Built on the first captcha run and reused after that, so its onValidate always reads the
     * current moneyInfo.
     */
    private var captchaListener: CaptchaListener? = null
    private val phoneModel = RewardModel(this)
    private val logTag = "HongBaoTxPresenter"
    /**
     * 1 means WeChat and 2 means Alipay, matching the binding branches in handleWithdrawInfo. It
     * is copied into WithdrawResult.payType.
     */
    private var txType = 1

    init {
        // openMessageAuth ignores both of its arguments, so the empty strings have no effect.
        AuthManager.getInstance().checkAuth(activity) {
            openMessageAuth("", "")
        }
    }

    /**
     * 提现操作完成，显示成功对话框并发出刷新事件
     */
    private fun showTxSuccDialog(result: WithdrawResult?) {
        // Skips the popup if the activity is finishing or destroyed.
        if (!ActivityUtil.isAlive(activity)) {
            return
        }
        if (result != null) {
            val dialog = KNewTxSuccessDialog(activity, result, {
                //关闭后刷新首页
                EventBus.getDefault().post(RefreshHomeEvent(true, RefreshHomeEvent.POSITION_HOME_MAIN))
            })
            // Caps the popup width at the screen width minus DpUtils.dp(40); on a 1080px screen
            // where that call gives 120, the cap is 960.
            val windowWidth = DeviceUtil.getScreenWidthPx(activity) - DpUtils.dp(40)
            // Outside taps and the back key don't close this popup.
            XPopup.Builder(activity)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .hasStatusBarShadow(false)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .enableDrag(false)
                .moveUpToKeyboard(false)
                .dismissOnBackPressed(false)
                .maxWidth(windowWidth)
                .asCustom(dialog).show()
        }
    }

    private fun handleWithdrawInfo(info: HomeWithdrawMoneyInfo?) {
        if (info == null) {
            return
        }
        // At 0.3 or more, Alipay is used only when Alipay is bound and WeChat is not; otherwise
        // WeChat. Below 0.3, Alipay is always used. Example: money 0.5 with both bound gives 1,
        // and money 0.2 gives 2.
        if (info.money >= 0.3) {
            if (info.isBind_ali && !info.isBind_wx) {
                info.txType = 2
            } else {
                info.txType = 1
            }
        } else {
            info.txType = 2
        }
        // Kept so the success dialog can report which channel paid out.
        txType = info.txType
        moneyInfo = info

        // If the chosen channel isn't bound, binding starts with loading shown and this pass ends.
        // onSuccess or onComplete sets the bound flag and runs this method again.
        when (info.txType) {
            1 -> {
                if (!info.isBind_wx) {
                    CommonApp.setLoading(true)
                    authPresenter.bindWechat("HongBaoTxPresenter")
                    return
                }
            }

            2 -> {
                if (!info.isBind_ali) {
                    CommonApp.setLoading(true)
                    aliBindPresenter.bindAlipay()
                    return
                }
            }
        }

        // Checks run in a fixed order: captcha first, then phone, then submit. Each later pass
        // comes after one flag has been cleared.
        if (info.isIs_verify_captcha) {
            verifyCaptcha(info)
        } else if (info.isIs_verify_phone) {
            // The host handles the phone step. It comes back through onPhoneCodeEntered or
            // yiDunVerifyPhone, then bindPhone, then onPhoneVerified.
            callback(0)
        } else {
            // The Double becomes its decimal text, so 0.3 is sent as "0.3".
            submitWithdraw(info.money.toString(), info.txType.toString())
        }
    }

    fun submitPhone(phone: String?, vCode: String?) {
        // The reply arrives in onResult under phoneModel.rewardType.
        phoneModel.bindPhone(UidManager.getInstance().uid, phone, vCode)
    }

    private fun verifyCaptcha(info: HomeWithdrawMoneyInfo) {
        // Loading is turned off here only in onError and on a user close. A passed check keeps it
        // on while the flow continues.
        CommonApp.setLoading(true)
        // The listener is built once and reused; onValidate submits the captcha_id of the
        // current moneyInfo.
        if (captchaListener == null) {
            captchaListener = object : CaptchaListener {
                override fun onReady() {
                    Logger.d(logTag, "YiDunVerify onReady")
                }

                override fun onValidate(result: String, validate: String, msg: String) {
                    Logger.d(
                        logTag,
                        "YiDunVerify result = $result validate = $validate msg = $msg"
                    )
                    // A non-empty token goes to the server with the current captcha_id. An empty
                    // one posts the refresh event and queries the verify state again.
                    if (!TextUtils.isEmpty(validate)) {
                        Logger.d(logTag, "YiDunVerify 验证成功 ")
                        submitCaptchaResult(validate, moneyInfo?.captcha_id ?: "")
                    } else {
                        postRefreshEvent()
                        Logger.d(logTag, "YiDunVerify 验证失败 ")
                        retryVerify()
                    }
                }

                // A captcha SDK error ends the flow with callback(1).
                override fun onError(code: Int, msg: String) {
                    postRefreshEvent()
                    Logger.d(logTag, "YiDunVerify code = $code msg = $msg")
                    CommonApp.setLoading(false)
                    callback(1)
                }

                override fun onClose(closeType: Captcha.CloseType) {
                    postRefreshEvent()
                    // Only a user close cancels the flow; the other close types are just logged.
                    if (closeType == Captcha.CloseType.USER_CLOSE) {
                        CommonApp.setLoading(false)
                        callback(1)
                    }
                    when (closeType) {
                        Captcha.CloseType.USER_CLOSE -> Logger.d(
                            logTag,
                            "YiDunVerify onClose 用户关闭验证码 "
                        )

                        Captcha.CloseType.VERIFY_SUCCESS_CLOSE -> Logger.d(
                            logTag,
                            "YiDunVerify onClose 校验通过，流程自动关闭 "
                        )

                        Captcha.CloseType.TIP_CLOSE -> Logger.d(
                            logTag,
                            "YiDunVerify onClose loading关闭"
                        )

                        else -> {}
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(info.captcha_id)) {
            val captchaId = info.captcha_id ?: ""
            // Only an exact match between verify_mode and MODE_CAPTCHA's enum name picks the
            // visible captcha. Any other value, null included, uses the no-sense mode.
            val isModeCaptcha =
                CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString() == info.verify_mode
            Logger.d(
                logTag,
                "YiDunVerify captchaId = $captchaId isModeCaptcha = $isModeCaptcha"
            )
            val captcha = CaptchaConfiguration.Builder()
                .captchaId(captchaId)
                .mode(
                    if (isModeCaptcha) {
                        CaptchaConfiguration.ModeType.MODE_CAPTCHA
                    } else {
                        CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE
                    }
                )
                .listener(captchaListener)
                .timeout(10 * 1000L)
                .debug(CommonApp.isDebug())
                .build(activity)
            // The configuration must be passed to init before validate shows the captcha.
            Captcha.getInstance().init(captcha).validate()
        }
    }

    private fun postRefreshEvent() {
        // The withdraw event is posted only while the walk guide should still show.
        if (GuideMainUtils.shouldShowWalkGuide()) {
            EventBus.getDefault().post(TaskWithdrawEvent(true))
        }
    }


    fun loadWithdrawInfo() {
        homeModel.request()
    }

    fun onPhoneVerified() {
        if (moneyInfo != null) {
            // Clears the phone flag so the next pass moves on to submitting.
            moneyInfo?.isIs_verify_phone = false
            handleWithdrawInfo(moneyInfo)
        }
    }

    fun verifyBindCode(code: String) {
        authPresenter.verifyCode(code)
    }

    fun retryVerify() {
        // The query result arrives in onResult under verifyModel.yiDunVerifyType.
        verifyModel.queryVerify()
    }

    /**
     * 支付宝绑定回调。
     */
    override fun onComplete() {
        if (moneyInfo != null) {
            // Marks Alipay as bound so the next pass gets past the channel check.
            moneyInfo?.isBind_ali = true
            handleWithdrawInfo(moneyInfo)
        }
    }

    override fun onFail(msg: String?) {
        // Shows a fixed failure toast without msg and ends the flow with callback(1).
        ToastHelper.show("绑定失败，请稍后再试！")
        callback(1)
    }

    override fun onSuccess(bean: WechatBean?) {
        if (moneyInfo != null) {
            // Marks WeChat as bound and resumes; the bean's contents are not read.
            moneyInfo?.isBind_wx = true
            handleWithdrawInfo(moneyInfo)
        }
    }

    override fun onMessage(msg: String?) {
        // Same handling as onFail: a fixed toast, then callback(1).
        ToastHelper.show("绑定失败，请稍后再试！")
        callback(1)
    }

    fun openMessageAuth(phone: String?, appKey: String?) {
        if (!ActivityUtil.isAlive(activity)) {
            return
        }
        val intent = Intent(activity, MessageAuthActivity::class.java)
        // The position extra is the only data passed to the auth screen.
        intent.putExtra("position", "HongBaoTxPresenter")
        activity.startActivity(intent)
    }

    fun submitCaptchaResult(validate: String, captcha_id: String) {
        verifyModel.submitVerify(validate, captcha_id)
    }

    fun submitWithdraw(money: String?, withdrawType: String?) {
        // Nothing is sent if either string is null or empty. The result comes back under
        // withdrawModel.type.
        if (!TextUtils.isEmpty(money) && !TextUtils.isEmpty(withdrawType)) {
            withdrawModel.submitWithdraw(UidManager.getInstance().uid, money, withdrawType)
        }
    }

    /**
     * 提现的回调
     */
    override fun onResult(data: Any?, type: Int) {
        // Results that arrive after the activity is gone are dropped.
        if (!ActivityUtil.isAlive(activity)) {
            return
        }
        if (type == homeModel.requestType) {
            if (data is HomeWithdrawMoneyInfo) {
                handleWithdrawInfo(data)
            }
        } else if (type == withdrawModel.type) {
            if (data is WithdrawResult) {
                // Stamps the channel used and turns off the calendar reminder before the dialog
                // shows.
                data.payType = txType
                data.isShowCalendarRemind = false
                showTxSuccDialog(data)
            }
        } else if (type == verifyModel.yiDunVerifyType) {
            if (data is YiDunVerifyBean) {
                // If the server accepts the captcha, the flag is cleared and the flow resumes.
                // Otherwise it stops with a toast and callback(1).
                if (data.isResult) {
                    if (moneyInfo != null) {
                        moneyInfo?.isIs_verify_captcha = false
                        handleWithdrawInfo(moneyInfo)
                    }
                } else {
                    ToastUtils.show("验证失败，请重新验证!")
                    callback(1)
                }
            }
        } else if (type == phoneModel.rewardType) {
            // Any non-null bind-phone result counts as a verified phone.
            if (data != null) {
                onPhoneVerified()
            }
        }
    }

    override fun onError2(msg: String?, type: Int) {
        // Verify errors end the flow with callback(1). Other errors only show msg, when it is
        // present.
        if (type == verifyModel.yiDunVerifyType) {
            ToastUtils.show("验证失败，请重新验证!")
            callback(1)
        } else {
            if (msg != null) {
                ToastHelper.show(msg)
            }
        }
    }


    fun onPhoneCodeEntered(phone: String?, code: String?) {
        submitPhone(phone, code)
    }

    fun yiDunVerifyPhone() {
        // If both returned values are non-empty, the phone is bound with them. Otherwise the flow
        // falls back to the message auth screen.
        AuthManager.getInstance().verifyPhoneAuth { s, s2 ->
            if (s.isNotEmpty() && s2.isNotEmpty()) {
                onPhoneCodeEntered(s, s2)
            } else {
                openMessageAuth("", "")
            }
        }
    }
}
