/*
 * Sends a request chosen by a type string and relays the reply to an HttpCallback without parsing
 * it. onSuccess hands over the BaseRequestModel, which may be null, with its status. onFailed
 * hands over the message and the error code.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.network.NetworkClient
import unnamed.HttpCallback

class TypeRequestModel(listener: HttpCallback<BaseRequestModel>) :
    NetworkClient.ResponseCallback<BaseRequestModel?> {
    private val listener: HttpCallback<BaseRequestModel>
    private val request: NetworkClient
    override fun onFailed(serverError: Boolean, errCode: Int, errMsg: String?) {
        listener.onError(errMsg, errCode)
    }

    fun requestByType(type: String) {
        request.requestByType(type, this)
    }

    override fun onSuccess(model: BaseRequestModel?, status: Int, msg: String?) {
        listener.onSuccess(model, status)
    }

    init {
        request = NetworkClient()
        this.listener = listener
    }
}
