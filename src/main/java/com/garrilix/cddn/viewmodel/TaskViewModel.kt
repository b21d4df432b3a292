/*
 * Runs the task-center network requests and publishes each outcome in its own LiveData for the UI
 * to observe. Each method starts a request through RequestHelper bound to this view model. Through
 * ResultCallback2, it then writes either the success value or a failure marker, null or false,
 * into the matching field. Only requestDailyTaskList wraps its result in ApiResponse loading,
 * success and error states. It also keeps the list already shown when a later request fails.
 */
package com.garrilix.cddn.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.cddn.DailyTaskBean
import com.garrilix.common.bean.qcjb.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.network.ApiResponse
import com.garrilix.common.network.RequestHelper
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ResultCallback2
import unnamed.UidManager

class TaskViewModel : BaseViewModel() {

    /**
     * 任务中心列表数据
     */
    val dailyTaskResult = MutableLiveData<ApiResponse<DailyTaskBean?>>()

    /**
     * 上报任务完成状态
     */
    val taskRecorded = MutableLiveData<Boolean?>()

    /**
     * 手机号授权状态
     */
    val phoneAuthResult = MutableLiveData<Boolean?>()

    /**
     * 易盾异常上报结果
     */
    val reportErrorResult = MutableLiveData<YiDunVerifyErrorBean.Result?>()

    /**
     * 易盾二次验证结果
     */
    val verifyResult = MutableLiveData<YiDunVerifyBean.Result?>()

    /**
     * 提现结果
     */
    val withdrawResult = MutableLiveData<WithdrawResult?>()

    /**
     * 请求任务提现
     */
    fun requestDailyTaskWithdraw(
        pay_type: String,
        prepay: String,
        rule_id: String,
        money: String
    ) {
        // On failure withdrawResult is set to null, so observers read null as a failed withdrawal.
        RequestHelper.request(this)
            .withdraw(
                pay_type,
                prepay,
                rule_id,
                money,
                ResultCallback2<WithdrawResult?>(
                    {
                        withdrawResult.value = it
                    },
                    {
                        withdrawResult.value = null
                    })
            )
    }

    /**
     * 请求任务中心任务列表
     */
    fun requestDailyTaskList() {
        // The loading state is posted only when no list has been loaded yet; a refresh over
        // existing data runs without replacing what is shown.
        if (dailyTaskResult.value?.data == null) {
            dailyTaskResult.value = ApiResponse.loading(null)
        }
        RequestHelper.request(this)
            .dailyTaskList(
                ResultCallback2<DailyTaskBean?>(
                    { dailyTaskBean ->
                        dailyTaskResult.value = ApiResponse.success(dailyTaskBean)
                    },
                    {
                        // An error is shown only when nothing loaded before; a failed refresh
                        // leaves the last successful list in place.
                        if (dailyTaskResult.value?.data == null) {
                            dailyTaskResult.value = ApiResponse.error(it.errMsg)
                        }
                    })
            )
    }

    /**
     * 授权手机号
     */
    fun requestYiDunPhoneAuth(token: String, accessToken: String) {
        // Success sets true and failure sets false, so phoneAuthResult always receives an outcome
        // for each request.
        RequestHelper.request(this)
            .yiDunPhoneAuth(token, accessToken,
                ResultCallback2(
                    {
                        phoneAuthResult.value = true
                    },
                    {
                        phoneAuthResult.value = false
                    })
            )
    }

    /**
     * 易盾异常上报
     */
    fun reportYiDunVerifyError() {
        // A failed report posts null, the same value a success with an empty body would post.
        RequestHelper.request(this)
            .yiDunVerifyError(
                ResultCallback2(
                    {
                        reportErrorResult.value = it
                    },
                    {
                        reportErrorResult.value = null
                    })
            )
    }

    /**
     * 易盾的二次认证
     */
    fun requestYiDunVerify(validate: String, captcha_id: String) {
        // The uid is read from UidManager at call time and sent with the captcha validation
        // values.
        val uid = UidManager.getInstance().uid
        RequestHelper.request(this)
            .yiDunVerify(uid,validate, captcha_id,
                ResultCallback2(
                    {
                        verifyResult.value = it
                    },
                    {
                        verifyResult.value = null
                    })
            )
    }

    /**
     * 上报任务完成
     */
    fun requestRecordTask(type: String) {
        // taskRecorded receives true or false for each report, so observers can react to every
        // outcome.
        RequestHelper.request(this)
            .recordTask(type, ResultCallback2(
                {
                    taskRecorded.value = true
                },
                {
                    taskRecorded.value = false
                })
            )
    }
}
