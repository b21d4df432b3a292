/*
 * Runs one withdraw request through requestHelper.requestRtaWithdraw and publishes the response,
 * or null on failure, to targetWithdrawResult.
 */
package com.garrilix.walk.home.model

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.TargetWithdrawResultBean
import com.garrilix.common.network.requestHelper
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ResultCallback2

class HomeRtaWithdrawViewModel : BaseViewModel() {
    /**
     * Observers must handle null, which the fail callback sets.
     */
    val targetWithdrawResult = MutableLiveData<TargetWithdrawResultBean>()
    /**
     * 请求提现结果
     */
    fun requestTargetWithdrawResult() {
        requestHelper.requestRtaWithdraw(
            ResultCallback2(success = {
                targetWithdrawResult.value = it
            }, fail = {
                targetWithdrawResult.value = null
            })
        )
    }
}
