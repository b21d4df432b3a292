/*
 * Holds the wallet screen's state: it starts backend requests through RequestHelper and publishes
 * each result into its own LiveData for the screen to observe. A successful challenge-ticket
 * request also triggers a reload of the withdraw data. That withdraw data moves through loading,
 * success and error states and keeps data it has already loaded. WeChat binding happens in three
 * steps: sendWechatAuth opens the WeChat app, fetchWechatUserInfo turns the returned code into a
 * profile, and requestWechatAuth sends that profile to the backend.
 */
package com.garrilix.answer.mvvm.viewmodel

import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.garrilix.common.app.CommonApp
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean
import com.garrilix.common.bean.qcjb.SignupActivityBean
import com.garrilix.common.bean.qcjb.TakeLivesBean
import com.garrilix.common.bean.qcjb.WithdrawResultBean
import com.garrilix.common.bean.qcjb.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.event.RewardPosition
import com.garrilix.common.network.RequestHelper
import com.garrilix.common.network.ApiResponse
import com.garrilix.common.utils.ToastUtils
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.AppConfigLoader
import unnamed.ApiCallback
import unnamed.ResultCallback2
import unnamed.UidManager
import unnamed.WechatTokenCallback
import unnamed.WechatTokenRequester

/**
 * Each request method writes to one LiveData field, and the matching getter exposes that field;
 * the callbacks call setValue, so they must run on the main thread.
 */
class UserWalletViewModel : BaseViewModel() {

    private val signupStatus = MutableLiveData<String>()
    private var wxApi: IWXAPI? = null
    /**
     * Wraps the withdraw data in ApiResponse so observers can tell the loading, success and error
     * states apart.
     */
    private val answerWithdraw = MutableLiveData<ApiResponse<AnswerWithdrawBean.Result>>()
    private val withdrawResult = MutableLiveData<WithdrawResultBean.Result>()
    private val takeLives = MutableLiveData<TakeLivesBean.Result>()
    private val wechatAuth = MutableLiveData<Boolean>()
    private val phoneAuth = MutableLiveData<Boolean>()
    private val yiDunVerifyError = MutableLiveData<YiDunVerifyErrorBean.Result>()
    private val yiDunVerify = MutableLiveData<YiDunVerifyBean.Result>()


    /**
     * Runs only when wxApi is still null, the first time sendWechatAuth needs it; the same
     * instance is reused after that.
     */
    private fun initWxApi(context: Context) {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false)
        // 将该app注册到微信
        wxApi?.registerApp("YOUR_WECHAT_APP_ID")
    }

    /**
     * 请求答题挑战券
     */
    fun requestTakeLives() {
        // Only a successful result chains into requestWithdrawData; a failure posts null, and
        // observers must treat null as failure.
        RequestHelper.create(this)
            .requestTakeLives(callback = ResultCallback2(success = {
                takeLives.value = it
                requestWithdrawData()
            }, failBlock = {
                takeLives.value = null
            }))
    }

    /**
     * 查询提现结果
     */
    fun requestWithdrawResult(prepay: String, withdraw_id: String, pay_type: String) {
        // The three arguments are passed through unchanged; on failure null is posted, not an
        // error object.
        RequestHelper.create(this)
            .requestWithdrawResult(prepay,withdraw_id,pay_type, callback = ResultCallback2(success = {
                withdrawResult.value = it
            }, failBlock = {
                withdrawResult.value = null
            }))
    }

    fun getSignupStatus(): MutableLiveData<String> {
        return signupStatus
    }

    /**
     * 上报易盾验证异常
     */
    fun reportYiDunVerifyError() {
        // Like the other single-result requests, a failure posts null to yiDunVerifyError.
        RequestHelper.create(this)
            .reportYiDunVerifyError(callback = ResultCallback2(success = {
                yiDunVerifyError.value = it
            }, failBlock = {
                yiDunVerifyError.value = null
            }))
    }

    fun getWithdrawResult(): MutableLiveData<WithdrawResultBean.Result> {
        return withdrawResult
    }

    //发送微信授权请求，获取授权码
    fun sendWechatAuth(context: Context) {
        //发送请求
        val req = SendAuth.Req().apply {
            // WeChat returns state unchanged in its auth response, so this value carries the
            // reward position that was current when the request was sent.
            scope = "snsapi_userinfo"
            state = "wechat_sdk_bind_${RewardPosition.currentPosition}"
        }
        if (wxApi == null) {
            initWxApi(context)
        }
        // Only starts the WeChat auth; the code arrives later through the app's WeChat callback
        // and is then handed to fetchWechatUserInfo.
        wxApi?.sendReq(req)

        //记录当前正在请求微信授权的标志
        CommonApp.Companion.setWechatRequesting(true)
    }

    /**
     * Observers of phoneAuth receive true on success and false on failure; the response body
     * itself is discarded.
     */
    fun requestYiDunPhoneAuth(token: String, accessToken: String) {
        RequestHelper.create(this)
            .requestYiDunPhoneAuth(token, accessToken, callback = ResultCallback2(success = {
                phoneAuth.value = true
            }, failBlock = {
                phoneAuth.value = false
            }))
    }

    fun getAnswerWithdraw(): MutableLiveData<TakeLivesBean.Result> {
        return takeLives
    }

    fun requestWithdrawData() {
        // Emits loading only when no data has been loaded yet, so a refresh does not replace data
        // that is already on screen.
        if (answerWithdraw.value?.data == null) {
            answerWithdraw.value =
                ApiResponse.Companion.loading(null)
        }
        RequestHelper.create(this)
            .requestWithdrawData(callback = ResultCallback2(success = {
                answerWithdraw.value = ApiResponse.Companion.success(it)
            }, failBlock = {
                val value = answerWithdraw.value
                if (null != value) {
                    // Keeps earlier data on a failed refresh. Example: the first call succeeds and
                    // shows success(data), then a later call fails and that success stays. If the
                    // very first call fails, error(errMsg) is posted.
                    if (null != value.data) {
                        return@ResultCallback2
                    }
                }
                answerWithdraw.value = ApiResponse.Companion.error(it.errMsg)
            }))
    }

    fun requestSignupActivity() {
        RequestHelper.create(this)
            .requestSignupActivity(ApiCallback<SignupActivityBean.Result> {
                // signupStatus is set before any toast and becomes "0" when the result is null, so
                // observers see failure too.
                signupStatus.value = it?.bm_is_success ?: "0"
                // A null result or the exact string "0" counts as failure; any other value, including
                // an empty string, falls to the success branch.
                if (it == null || it.bm_is_success == "0") {
                    ToastUtils.showToast(
                        if (!TextUtils.isEmpty(it?.msg)) it?.msg ?: "" else "报名失败"
                    )
                } else {
                    ToastUtils.showToast("报名成功")
                    // Updates the shared in-memory config only after a successful signup.
                    AppConfigLoader.appConfig?.userData?.bmCgStatus = 2
                }

            })
    }

    fun getAnswerWithdrawLiveData(): MutableLiveData<ApiResponse<AnswerWithdrawBean.Result>> {
        return answerWithdraw
    }

    fun getPhoneAuth(): MutableLiveData<Boolean> {
        return phoneAuth
    }

    fun getYiDunVerifyError(): MutableLiveData<YiDunVerifyErrorBean.Result> {
        return yiDunVerifyError
    }

    /**
     * Exchanges the auth code through WechatTokenRequester; only on success is the profile
     * forwarded to requestWechatAuth.
     */
    fun fetchWechatUserInfo(code: String) {
        val wechatRequester = WechatTokenRequester(object : WechatTokenCallback {
            override fun onSuccess(wechatBean: WechatBean) {
                Log.d("微信bean",Gson().toJson(wechatBean).toString())
                // Gender is mapped from sex: 2 gives "女", and any other value, such as 0 or 1,
                // gives "男".
                requestWechatAuth(
                    wechatBean.nickname,
                    wechatBean.openid,
                    wechatBean.province,
                    wechatBean.headimgurl,
                    wechatBean.city,
                    if (wechatBean.sex == 2) "女" else "男",
                    wechatBean.unionid
                )

            }

            override fun onFail(errMsg: String) {
            }
        })
        wechatRequester.request(code)
    }

    /**
     * The current uid is taken from UidManager when the call is made and sent along with the
     * validate and captcha_id values.
     */
    fun requestYiDunVerify(validate: String,captcha_id: String) {
        RequestHelper.create(this)
            .requestYiDunVerify(UidManager.getInstance().getUid(),validate = validate,captcha_id = captcha_id, callback = ResultCallback2(success = {
                yiDunVerify.value = it
            }, failBlock = {
                yiDunVerify.value = null
            }))
    }

    fun requestWechatAuth(
        nickName: String,
        openid: String,
        province: String,
        avatarUrl: String,
        city: String,
        gender: String,
        unionid: String
    ) {
        // The backend's response body is discarded; wechatAuth only reports success as true or
        // failure as false.
        RequestHelper.create(this)
            .requestWechatAuth(nickName, openid, province, avatarUrl, city, gender, unionid, callback = ResultCallback2(success = {
                wechatAuth.value = true
            }, failBlock = {
                wechatAuth.value = false
            }))
    }

    fun getYiDunVerify(): MutableLiveData<YiDunVerifyBean.Result> {
        return yiDunVerify
    }

    fun getWechatAuth(): MutableLiveData<Boolean> {
        return wechatAuth
    }

}
