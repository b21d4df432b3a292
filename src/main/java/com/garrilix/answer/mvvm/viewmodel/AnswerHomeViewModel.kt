/*
 * Loads and submits the data behind the quiz home screen. Each public method makes one request
 * through RequestHelper.networkApi(this) and publishes the outcome to its own MutableLiveData for
 * the UI to observe. Home, rank and game-task loads wrap results in ApiResponse, so a loading
 * state shows only before the first data arrives, and a failure does not replace content already
 * on screen. Most other calls post the result bean, or true, on success, and null or false on
 * failure. WeChat login runs in three steps: wechatLogin sends the auth request,
 * fetchWechatUserInfo turns the returned code into a WechatBean, and wechatAuth submits that
 * profile.
 */
package com.garrilix.answer.mvvm.viewmodel

import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.garrilix.common.app.CommonApp
import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.bean.qcjb.AlipayAuthBean
import com.garrilix.common.bean.qcjb.AnswerHomeBean
import com.garrilix.common.bean.qcjb.AnswerQYResultBean
import com.garrilix.common.bean.qcjb.AnswerRollingBean
import com.garrilix.common.bean.qcjb.AnswerSignInBean
import com.garrilix.common.bean.qcjb.ApplyWithdrawBean
import com.garrilix.common.bean.qcjb.BindMobileBean
import com.garrilix.common.bean.qcjb.GameTaskBean
import com.garrilix.common.bean.qcjb.GameTaskResultBean
import com.garrilix.common.bean.qcjb.RankBean
import com.garrilix.common.bean.qcjb.SendCodeBean
import com.garrilix.common.bean.qcjb.SignInResultBean
import com.garrilix.common.bean.qcjb.SignupActivityBean
import com.garrilix.common.bean.qcjb.TakeLivesBean
import com.garrilix.common.bean.qcjb.WechatAuthBean
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.event.RewardPosition
import com.garrilix.common.network.ApiResponse
import com.garrilix.common.network.RequestHelper
import com.garrilix.common.utils.ToastUtils
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ApiCallback
import unnamed.AppConfigLoader
import unnamed.NetworkApi
import unnamed.ResultCallback2
import unnamed.WechatTokenCallback
import unnamed.WechatTokenRequester

/**
 * 答题主页
 */
class AnswerHomeViewModel() : BaseViewModel() {

    /**
     * Holds loading, success or error states from loadAnswerHome, so observers can tell "nothing
     * yet" apart from "failed with no data".
     */
    val answerHomeLiveData = MutableLiveData<ApiResponse<AnswerHomeBean.Result>>()
    //用户报名挑战赛
    val signupStatus = MutableLiveData<String>()

    /**
     * Follows the same ApiResponse pattern as answerHomeLiveData and is driven by loadRank.
     */
    val rankLiveData = MutableLiveData<ApiResponse<RankBean.Result>>()

    //签到列表
    val signInList = MutableLiveData<AnswerSignInBean.Result>()
    //签到结果
    val signInResult = MutableLiveData<SignInResultBean.Result>()

    //滚动信息
    val rollingList = MutableLiveData<AnswerRollingBean.Result>()

    //答题结果
    val qyResult = MutableLiveData<AnswerQYResultBean.Result>()
    //提现账号
    val alipayAuth = MutableLiveData<AlipayAuthBean.Result>()

    /**
     * Is true only when the bind request succeeds and the server code is exactly 200; any failure
     * gives false.
     */
    val alipayBindResult = MutableLiveData<Boolean>()

    //获取生命值
    val takeLives = MutableLiveData<TakeLivesBean.Result>()
    //申请提现
    val withdrawResult = MutableLiveData<Boolean>()
    //娱乐任务
    val gameTaskList = MutableLiveData<ApiResponse<GameTaskBean.Result>>()
    /**
     * Maps is_new, parsed as an Int, to task lists. loadGameTaskList reads it only after a failed
     * request, as a fallback for that type.
     */
    val taskItemsByType = mutableMapOf<Int?, MutableList<GameTaskBean.Result.TaskItemBean>?>()
    //兑换任务结果
    val gameTaskResult = MutableLiveData<GameTaskResultBean.Result>()
    //发送验证码
    val sendCodeResult = MutableLiveData<SendCodeBean.Result>()
    //绑定手机成功
    val bindMobileResult =  MutableLiveData<Boolean>()
    //验证码提示信息
    val verifyCodeMsg = MutableLiveData<String>()
    //微信登录提示信息
    val wechatMsg = MutableLiveData<String>()
    //手机号登录提示信息
    val phoneMsg = MutableLiveData<String>()
    //签到提示信息
    val signInMsg = MutableLiveData<String>()
    //提现提示信息
    val withdrawMsg =  MutableLiveData<String>()
    //微信授权成功
    val wechatAuthResult = MutableLiveData<Boolean>()

    //微信api
    private var wxApi: IWXAPI? = null

    /**
     * Creates the IWXAPI and registers APP_ID with it. wechatLogin calls this only while wxApi is
     * null, so one instance is reused after that.
     */
    private fun initWxApi(context: Context) {
        wxApi = WXAPIFactory.createWXAPI(context, APP_ID, false)
        wxApi?.registerApp(APP_ID)
    }

    //发送验证码
    fun sendVerifyCode(phone: String) {
        RequestHelper.networkApi(this@AnswerHomeViewModel).fetchByCode(phone,
            ResultCallback2<SendCodeBean.Result>({
                // Observers get the bean on success and null on failure, so they must handle null.
                sendCodeResult.value = it
            }, {
                sendCodeResult.value = null
            })
        )
    }

    //绑定手机号
    fun bindMobile(phone: String, yzm: String) {
        RequestHelper.networkApi(this@AnswerHomeViewModel).queryByPair(phone, yzm,
            ResultCallback2<BindMobileBean.Result>({
                // Only the outcome is kept; the BindMobileBean content and any error message are
                // dropped.
                bindMobileResult.value = true
            }, {
                bindMobileResult.value = false
            })
        )
    }

    //拉取进度Rank
    fun loadRank(type: String) {
        // A loading state is shown only when nothing is cached yet. A refresh over existing data
        // keeps the old ranking visible until the new one arrives.
        if (rankLiveData.value?.data == null) {
            rankLiveData.value = ApiResponse.loading(null)
        }
        RequestHelper.networkApi(this@AnswerHomeViewModel).fetchByName(type,
            ResultCallback2<RankBean.Result>({
                rankLiveData.value = ApiResponse.success(it)
            }, {
                // An error is posted only if no earlier success exists. A failed refresh after a
                // good load leaves the last success in place.
                if (rankLiveData.value?.data == null) rankLiveData.value =
                    ApiResponse.error(it.errMsg)
            })
        )


    }

    //兑换娱乐任务
    fun redeemGameTask(task_id: String) {
        RequestHelper.networkApi(this@AnswerHomeViewModel).fetchByKey(task_id,
            ResultCallback2<GameTaskResultBean.Result>({
                gameTaskResult.value = it
            }, {
                gameTaskResult.value = null
            })
        )

    }

    //绑定支付宝账号
    fun bindAlipay(user_id: String, alipay_open_id: String, auth_code: String) {
        RequestHelper.networkApi(this@AnswerHomeViewModel).fetchThreeFields(user_id, alipay_open_id, auth_code,
            object : NetworkApi.ResultCallback<BaseRequestModel> {
                override fun onFailed(flag: Boolean, code: Int, msg: String) {
                    alipayBindResult.value = false
                }

                // Reaching onSuccess is not enough here; a server code such as 500 still posts
                // false.
                override fun onSuccess(result: BaseRequestModel, code: Int, msg: String) {
                    alipayBindResult.value = code == 200
                }
            })
    }

    //拉取用户账号授权号
    fun fetchAlipayAuth() {
        RequestHelper.networkApi(this@AnswerHomeViewModel).fetchStats(
            ResultCallback2<AlipayAuthBean.Result>({
                alipayAuth.value = it
            }, {
                alipayAuth.value = null
            }))
    }

    //拉取签到列表
    fun loadSignInList() {
        RequestHelper.networkApi(this@AnswerHomeViewModel).fetchMedia(
            ResultCallback2<AnswerSignInBean.Result>({
                // The failure lambda is empty, so signInList keeps its previous value and
                // observers get no call on error.
                signInList.value = it
            }, {
            })
        )
    }

    //微信登录授权
    fun wechatAuth(
        nickName: String,
        openid: String,
        province: String,
        avatarUrl: String,
        city: String,
        gender: String,
        unionid: String
    ) {
        RequestHelper.networkApi(this@AnswerHomeViewModel).postSevenFields(nickName, openid, province, avatarUrl, city, gender, unionid,
            ResultCallback2<WechatAuthBean>({
                wechatAuthResult.value = true
            }, {
                wechatAuthResult.value = false
            })
        )
    }

    fun fetchWechatUserInfo(code: String?) {
        WechatTokenRequester(
            object : WechatTokenCallback {
                override fun onSuccess(wechatBean: WechatBean) {
                    // The whole bean is logged as JSON before its fields are sent on.
                    Log.d("微信bean", Gson().toJson(wechatBean).toString())
                    // Only sex == 2 maps to "女". Any other value, including 0 or 1, is sent as
                    // "男".
                    val gender = if (wechatBean.sex == 2) "女" else "男"
                    wechatAuth(wechatBean.nickname, wechatBean.openid, wechatBean.province, wechatBean.headimgurl, wechatBean.city, gender, wechatBean.unionid)
                }

                // Nothing is posted here, so a failed token exchange leaves wechatAuthResult and
                // wechatMsg unchanged.
                override fun onFail(errMsg: String) {

                }

            }
        ).request(code)
    }

    //微信登录
    fun wechatLogin(context: Context) {
        val wxScope = "snsapi_userinfo"
        // The state tag ends with RewardPosition.current as it is when login starts. For example,
        // a current value of 3 gives "wechat_sdk_bind_3".
        val wxState = "wechat_sdk_bind_" + RewardPosition.current
        val req = SendAuth.Req()
        req.scope = wxScope
        req.state = wxState
        //发送授权登录请求
        if (null == wxApi) {
            // The context is used only on the first call, when the API is created and registered.
            initWxApi(context)
        }
        wxApi?.sendReq(req)
        // This runs right after sendReq, whatever the result of the request.
        CommonApp.settings.update(true)
    }

    //拉取答题结果
    fun loadAnswerResult() {
        RequestHelper.networkApi(this@AnswerHomeViewModel).fetchRecords(
            ResultCallback2<AnswerQYResultBean.Result>({
                qyResult.value = it
            }, {
                qyResult.value = null
            }))
    }


    //拉取娱乐任务列表
    fun loadGameTaskList(is_new: String) {
        if (gameTaskList.value?.data == null) {
            gameTaskList.value = ApiResponse.loading(null)
        }
        RequestHelper.networkApi(this@AnswerHomeViewModel).fetchByEmail(is_new,
            ResultCallback2<GameTaskBean.Result>({
                // Success is posted only when the result is non-null and taskList has items. A
                // null result or an empty list goes through ApiResponse.withResult instead.
                val hasData = it != null && !it.taskList.isNullOrEmpty()
                if (hasData) {
                    gameTaskList.value = ApiResponse.success(it)
                } else {
                    gameTaskList.value = ApiResponse.withResult(it)
                }
            }, {
                // on failure fall back to the tasks cached for this type, if any
                val typeKey = is_new.toInt()
                // For example, with is_new "1" a failure looks up key 1. A non-empty cached list
                // is then shown as success, and only an empty or missing entry gives an error.
                // is_new must parse as an Int at this point.
                val cachedTasks = taskItemsByType[typeKey]
                if (!cachedTasks.isNullOrEmpty()) {
                    gameTaskList.value = ApiResponse.success(
                        GameTaskBean.Result(cachedTasks )
                    )
                } else {
                    gameTaskList.value = ApiResponse.error(it.errMsg)
                }
            })
        )
    }

    //拉滚动信息
    fun loadRollingList() {
        // On success the list is replaced; on failure the value becomes null.
        RequestHelper.networkApi(this@AnswerHomeViewModel).fetchFeed(
            ResultCallback2<AnswerRollingBean.Result>({
                rollingList.value = it
            }, {
                rollingList.value = null
            }))
    }

    //拉取生命
    fun fetchTakeLives() {
        RequestHelper.networkApi(this@AnswerHomeViewModel).fetchBalance(
            ResultCallback2<TakeLivesBean.Result>({
                takeLives.value = it
            }, {
                takeLives.value = null
            }))
    }
    //签到
    fun signIn(type: String, day: String) {
        // type and day are passed to the request unchanged. The bean, or null on failure, goes to
        // signInResult.
        RequestHelper.networkApi(this@AnswerHomeViewModel).postByPair(type, day,
            ResultCallback2<SignInResultBean.Result>({
                signInResult.value = it
            }, {
                signInResult.value = null
            }))
    }

    //报名
    fun signUpActivity() {
        // signupStatus gets bm_is_success, or "0" when the result or the field is null, so
        // observers always receive a non-null string.
        RequestHelper.networkApi(this@AnswerHomeViewModel).fetchSummary(ApiCallback<SignupActivityBean.Result>(
            call = {
                signupStatus.value = it?.bm_is_success?:"0"
                if ((it?.bm_is_success ?: "0") == "0") {
                    // The server's msg is shown when it is non-empty, with "报名失败" as the fallback.
                    ToastUtils.show(if (!TextUtils.isEmpty(it?.msg)) it?.msg else "报名失败")
                } else {
                    ToastUtils.show("报名成功")
                    // On success the cached user data is marked with status 2. This is skipped if
                    // appConfig or userData is null.
                    AppConfigLoader.appConfig?.userData?.setBmCgStatus(2)
                }
            }
        ))
    }

    //申请提现
    fun applyWithdraw(phone: String, pay_type: String) {
        // Only true or false reaches withdrawResult; the ApplyWithdrawBean content and any failure
        // message are dropped.
        RequestHelper.networkApi(this@AnswerHomeViewModel).fetchByKeyValue(
            phone, pay_type, ResultCallback2<ApplyWithdrawBean.Result>(
                { withdrawResult.value = true }, { withdrawResult.value = false }))
    }


    //拉去首页信息
    fun loadAnswerHome() {
        // Applies the same loading, success and error-retention rule as loadRank to the home page
        // data.
        if (answerHomeLiveData.value?.data == null) {
            answerHomeLiveData.value = ApiResponse.loading(null)
        }
        RequestHelper.networkApi(this@AnswerHomeViewModel).fetchList(
            ResultCallback2<AnswerHomeBean.Result>({
                answerHomeLiveData.value = ApiResponse.success(it)
            }, {
                if (answerHomeLiveData.value?.data == null) answerHomeLiveData.value =
                    ApiResponse.error(it.errMsg)
            }))
    }

    companion object {
        /**
         * The same id is passed to createWXAPI and to registerApp.
         */
        private const val APP_ID = "WECHAT_APP_ID_PLACEHOLDER"
    }
}
