/*
 * Drives the sign-in screen's network calls and turns each reply into a LiveData value that the
 * screen observes. Every request method builds a request with RequestHelper.create(this) and
 * passes a success callback and an error callback, and both callbacks write to the same LiveData
 * field, which a matching getter exposes. There is no shared state across requests, so they can be
 * issued in any order. The one exception is the RTA check, which also writes into the global
 * AppConfigLoader config.
 */
package com.garrilix.cddn.signin

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.NewSignInResultBean
import com.garrilix.common.bean.qcjb.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean
import com.garrilix.common.network.RequestHelper
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.AppConfigLoader
import unnamed.ResultCallback2 as ResultCallback
import unnamed.UidManager

/**
 * 签到
 */
class SignInViewModel : BaseViewModel() {

    //请求签到结果返回结果
    private var signInResultLiveData = MutableLiveData<NewSignInResultBean>()

    //请求易盾校验的返回结果
    private val verifyResultLiveData = MutableLiveData<YiDunVerifyBean.Result>()

    //手机号认证结果返回
    private val phoneAuthSuccessLiveData = MutableLiveData<Boolean>()

    //是否是rta Target
    private val rtaTargetLiveData = MutableLiveData<Boolean>()

    //上报易盾校验错误 的返回
    private val verifyErrorLiveData = MutableLiveData<YiDunVerifyErrorBean.Result?>()


    /**
     * 易盾手机号认证
     * @param token 手机号认证返回的token
     * @param accessToken 手机号认证返回的accessToken
     */
    fun requestYiDunPhoneAuth(token: String, accessToken: String) {

        // A failed auth posts false rather than leaving the value unset, so observers always get
        // one Boolean per call. Because the value is assigned directly (setValue) rather than
        // posted, these callbacks must run on the main thread.
        RequestHelper.create(this)
            .phoneAuth(
                token,
                accessToken,
                ResultCallback(
                    {
                        phoneAuthSuccessLiveData.value = true
                    },
                    {
                        phoneAuthSuccessLiveData.value = false
                    })
            )
    }


    /**
     * 请求是否是rta target，并保存到配置中
     */
    fun requestIsRtaTarget() {

        RequestHelper.create(this)
            .isRtaTarget(
                ResultCallback(
                    {
                        AppConfigLoader.appConfig.is_rta_target =
                            it?.is_rta_target ?: false
                        rtaTargetLiveData.value = it?.is_rta_target
                    },
                    {

                    })
            )
    }


    /**
     * 易盾二次校验错误上报
     */
    fun reportYiDunVerifyError() {

        RequestHelper.create(this)
            .yiDunVerifyError(
                ResultCallback(
                    {
                        // Observers receive the server result on success and null on failure, so a
                        // null value means the report did not succeed.
                        verifyErrorLiveData.value = it

                    },
                    {
                        verifyErrorLiveData.value = null
                    })
            )
    }

    /**
     * 请求易盾二次校验
     */
    fun requestYiDunVerify(validate: String, captcha_id: String) {

        // The current UID is sent first, ahead of the validate string and captcha id from the
        // captcha step.
        RequestHelper.create(this)
            .yiDunVerify(
                UidManager.getInstance().getUid(),
                validate,
                captcha_id,
                ResultCallback(
                    {
                        verifyResultLiveData.value = it
                    },
                    {
                        // Observers must treat null as a failed verification.
                        verifyResultLiveData.value = null
                    })
            )
    }

    /**
     * 回答正确并请求签到
     */
    fun requestAnswerSignIn(
        type: String,
        money: String,
        withdraw_id: String,
        pay_type: String,
        prepay: String
    ) {
        RequestHelper.create(this)
            .answerSignIn(type,money,withdraw_id,pay_type,prepay,
                ResultCallback(
                    {
                        // A null value tells observers the sign-in request failed. A non-null
                        // value carries the server's result.
                        signInResultLiveData.value = it
                    },
                    {
                        signInResultLiveData.value = null
                    })
            )
    }


    /**
     * Each getter returns the same instance that the callbacks write to, so observers see every
     * update from repeated requests.
     */
    fun getVerifyResultLiveData(): MutableLiveData<YiDunVerifyBean.Result> {
        return verifyResultLiveData
    }

    fun getPhoneAuthSuccessLiveData(): MutableLiveData<Boolean> {
        return phoneAuthSuccessLiveData
    }

    fun getVerifyErrorLiveData(): MutableLiveData<YiDunVerifyErrorBean.Result?> {
        return verifyErrorLiveData
    }

    fun getSignInResultLiveData(): MutableLiveData<NewSignInResultBean> {
        return signInResultLiveData
    }

    fun getRtaTargetLiveData(): MutableLiveData<Boolean> {
        return rtaTargetLiveData
    }
}
