/*
 * Wraps four requestHelper calls and publishes their outcomes through MutableLiveData for the UI
 * to observe. Each request passes a ResultCallback2: success stores the response, and fail stores
 * null. Phone auth is the exception and stores false instead. Values are written with .value,
 * which LiveData only allows on the main thread, so the callbacks must arrive there.
 */
package com.garrilix.walk.home.model

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.RandomTxResultBean
import com.garrilix.common.bean.qcjb.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean
import com.garrilix.common.network.requestHelper
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ResultCallback2
import unnamed.UidManager

class HomeRandomTxViewModel : BaseViewModel() {
    val randomTxResult = MutableLiveData<RandomTxResultBean>()
    /**
     * Carries only success or failure; the phone auth response body is not kept.
     */
    val phoneAuthResult = MutableLiveData<Boolean>()
    val verifyErrorResult = MutableLiveData<YiDunVerifyErrorBean.Result>()
    val verifyResult = MutableLiveData<YiDunVerifyBean.Result>()

    /**
     * 易盾行为验证
     * @param validate String
     * @param captcha_id String
     */
    fun requestYiDunVerify(validate:String,captcha_id:String){
        // The current uid from UidManager is sent along with the captcha's validate and
        // captcha_id.
        requestHelper.yiDunVerify(UidManager.getInstance().uid, validate,captcha_id, ResultCallback2(success = {
             verifyResult.value = it
        }, fail = {
            verifyResult.value = null
        }))
    }



    /**
     * 易盾手机号认证
     * @param token String
     * @param accessToken String
     */
    fun requestYiDunPhoneAuth(token:String,accessToken:String){
        requestHelper.yiDunPhoneAuth(token,accessToken, ResultCallback2(success = {
            phoneAuthResult.value = true
        }, fail = {
            phoneAuthResult.value = false
        }))
    }

    /**
     * 随机提现
     */
    fun requestRandomTx(type: String, money: String, withdraw_id: String, pay_type: String, prepay:String){
        requestHelper.randomTx(type, money, withdraw_id, pay_type, prepay, ResultCallback2(success = {
            randomTxResult.value = it
        }, fail = {
            randomTxResult.value = null
        }))
    }

    /**
     * 上报易盾验证出错结果
     */
    fun reportYiDunVerifyError(){
        // Takes no arguments; only the request helper decides what is reported.
        requestHelper.yiDunVerifyError( ResultCallback2(success = {
            verifyErrorResult.value = it
        }, fail = {
            verifyErrorResult.value = null
        }))
    }
}
