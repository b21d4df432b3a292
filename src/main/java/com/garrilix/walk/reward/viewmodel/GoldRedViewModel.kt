/*
 * Loads a reward payout result for observers: requestGoldRedResult runs a request through
 * RequestHelper and publishes the outcome in redRewardResult, while requestReportSignReward sends
 * a separate announcements call.
 */
package com.garrilix.walk.reward.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.reward.RedRewardResultBean
import com.garrilix.common.network.RequestHelper
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ApiCallback
import unnamed.NetworkApi
import unnamed.ResultCallback2

class GoldRedViewModel : BaseViewModel() {

    /**
     * Holds the fetched bean on success and null on failure, so observers must treat null as a
     * failed request.
     */
    val redRewardResult =  MutableLiveData<RedRewardResultBean?>()

    fun requestReportSignReward() {
        // The empty callback discards whatever this call returns.
        NetworkApi().fetchAnnouncements(ApiCallback<Any> { })
    }

    /**
     * 获取红包奖励发放结果
     */
    fun requestGoldRedResult(){
        RequestHelper.create(this)
            .execute(ResultCallback2<RedRewardResultBean>(onSuccess = {
                redRewardResult.value = it
            }, onFailure = {
                redRewardResult.value = null
            }))
    }
}
