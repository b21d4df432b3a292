/*
 * requestClearUser calls the clearUser API and puts its result in userResult. The private setter
 * stops outside code from swapping that LiveData instance.
 */
package com.common.setting.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ApiCallback
import unnamed.ApiRequest

class LogOutViewModel : BaseViewModel() {

    val logoutState = MutableLiveData<Boolean>()
    val clearState = MutableLiveData<Boolean>()
    var userResult = MutableLiveData<Any>()
        private set

    // 清空用户信息
    fun requestClearUser() {
        ApiRequest().clearUser(ApiCallback<Any> { result ->
            userResult.value = result
        })
    }
}
