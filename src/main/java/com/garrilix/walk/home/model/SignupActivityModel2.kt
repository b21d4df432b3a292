/*
 * Fetches the signup activity result and passes it unchanged to an HttpCallback.
 * requestSignupActivity registers this object as the callback. Success forwards the possibly null
 * result with its status, and failure forwards the message with the error code.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.qcjb.SignupActivityBean
import com.garrilix.common.network.NetworkClient
import unnamed.HttpCallback

class SignupActivityModel2(listener: HttpCallback<SignupActivityBean.Result>) :
    NetworkClient.ResponseCallback<SignupActivityBean.Result?> {
    private val listener: HttpCallback<SignupActivityBean.Result>
    private val request: NetworkClient
    override fun onFailed(serverError: Boolean, errCode: Int, errMsg: String?) {
        listener.onError(errMsg, errCode)
    }

    override fun onSuccess(data: SignupActivityBean.Result?, status: Int, msg: String?) {
        listener.onSuccess(data, status)
    }

    fun requestSignupActivity() {
        request.getSignupActivity(this)
    }

    init {
        request = NetworkClient()
        this.listener = listener
    }
}
