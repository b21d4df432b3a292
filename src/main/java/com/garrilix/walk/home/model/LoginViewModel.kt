/*
 * Runs requestHelper.requestTargetWithdraw and publishes the response, or null on failure, to
 * targetWithdrawResult for the login screen.
 */
package com.garrilix.walk.home.model

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.TargetWithdrawResultBean
import com.garrilix.common.network.requestHelper
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ResultCallback2

class LoginViewModel : BaseViewModel() {
    /**
     * The fail callback sets null here, so observers must treat null as failure.
     */
    val targetWithdrawResult = MutableLiveData<TargetWithdrawResultBean>()
    /**
     * 请求达标提现结果
     */
    fun requestTargetWithdrawResult() {
        requestHelper.requestTargetWithdraw(
            ResultCallback2(success = {
                targetWithdrawResult.value = it
            }, fail = {
                targetWithdrawResult.value = null
            })
        )
    }

}
