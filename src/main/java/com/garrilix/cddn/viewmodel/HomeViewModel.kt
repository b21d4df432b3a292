/*
 * Requests the home sign-in data and publishes it in signInData, marking the result with the flow
 * that asked for it.
 */
package com.garrilix.cddn.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.walk.SignInDataHomeBean
import com.garrilix.common.network.RequestHelper
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ResultCallback2

class HomeViewModel : BaseViewModel() {
    val signInData = MutableLiveData<SignInDataHomeBean?>()

    fun requestSignInList(isHomeFlow: Boolean) {
        // On success the isHomeFlow flag is set on the bean before it is posted; a null bean is
        // posted as null. The failure callback is empty, so signInData keeps its previous value.
        RequestHelper.request(this)
            .execute(ResultCallback2<SignInDataHomeBean?>(
                {
                    it?.isHomeFlow = isHomeFlow
                    signInData.value = it
                },
                {
                }))
    }
}
