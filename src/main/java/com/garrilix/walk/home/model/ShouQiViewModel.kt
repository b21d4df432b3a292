/*
 * Requests the ShouQi gold result and publishes it through goldLiveData, setting the given qpgg on
 * the bean first. A failure posts null, so observers get null both on failure and when the result
 * itself is null.
 */
package com.garrilix.walk.home.model

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.network.RequestHelper
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ResultCallback2

class ShouQiViewModel : BaseViewModel() {
    val goldLiveData = MutableLiveData<GoldBean?>()

    fun requestShouQiResult(qpgg: String){
        RequestHelper.request(this).requestShouQiGold(
            ResultCallback2({
            it?.qpgg = qpgg
            goldLiveData.value = it
        },{
            goldLiveData.value = null
        }))
    }
}
