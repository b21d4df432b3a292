/*
 * Holds the results of the withdrawal screen's network calls, each exposed as LiveData. Each
 * request method calls RequestHelper with this view model and wraps two lambdas in a
 * ResultCallback: the first posts the response to its LiveData, the second posts null, or false
 * for phone auth. Observers should treat a null or false value as a failed request.
 */
package com.garrilix.cddn.withdraw

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.NWithdrawResultBean
import com.garrilix.common.bean.qcjb.YIDunAuthBean
import com.garrilix.common.bean.qcjb.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean
import com.garrilix.common.network.RequestHelper
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ResultCallback2 as ResultCallback
import unnamed.UidManager

class NWithdrawViewModel : BaseViewModel() {

    /**
     * Only this class can replace the holder; the screen observes the latest withdrawal response
     * here.
     */
    var withdrawResult = MutableLiveData<NWithdrawResultBean>()
        private set


    /**
     * Only success or failure is kept; the YIDunAuthBean response body is dropped.
     */
    val phoneAuthResult = MutableLiveData<Boolean>()

    val verifyErrorResult = MutableLiveData<YiDunVerifyErrorBean.Result?>()


    val verifyResult = MutableLiveData<YiDunVerifyBean.Result?>()


    /**
     * Sends the current uid from UidManager along with the captcha validate string and id.
     */
    fun requestYiDunVerify(validate: String, captcha_id: String) {
        RequestHelper.request(this).yiDunVerify(UidManager.getInstance().getUid(),
            validate, captcha_id,
            ResultCallback<YiDunVerifyBean.Result>({
                verifyResult.value = it
            }, {
                verifyResult.value = null
            }))
    }

    fun requestYiDunPhoneAuth(token: String, accessToken: String) {
        RequestHelper.request(this).yiDunPhoneAuth(
            token,
            accessToken,
            ResultCallback<YIDunAuthBean.Result>({
                phoneAuthResult.value = true
            }, {
                phoneAuthResult.value = false
            }))
    }


    fun requestNWithdrawResult(
        type: String, money: String,
        withdraw_id: String, pay_type: String,
        prepay: String
    ) {
        RequestHelper.request(this).nWithdraw(
            type,
            money,
            withdraw_id,
            pay_type,
            prepay,
            ResultCallback<NWithdrawResultBean>({
                withdrawResult.value = it
            }, {
                withdrawResult.value = null
            }))
    }

    /**
     * Needs no arguments; any response is posted to verifyErrorResult, or null on failure.
     */
    fun reportYiDunVerifyError() {
        RequestHelper.request(this).reportYiDunVerifyError(
            ResultCallback<YiDunVerifyErrorBean.Result>({
                verifyErrorResult.value = it
            }, {
                verifyErrorResult.value = null
            }))
    }


}
