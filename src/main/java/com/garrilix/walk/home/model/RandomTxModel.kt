/*
 * Calls requestRandomTx and forwards the raw response, or the failure message, to the listener
 * under NEW_RANDOM_TX_MODEL's ordinal, logging the status or error details.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.network.NetworkClient
import com.garrilix.walk.consdef.ModelRequestType
import unnamed.LuckyRedListener
import unnamed.Logger

class RandomTxModel(private val listener: LuckyRedListener<Any>) : NetworkClient.ResponseCallback<Any?> {

    val requestType = ModelRequestType.NEW_RANDOM_TX_MODEL.ordinal
    private val network = NetworkClient()

    fun request() {
        network.requestRandomTx(this)
    }

    override fun onFailed(serverError: Boolean, errCode: Int, errMsg: String) {
        listener.onLoadFailed(errMsg, requestType)
        Logger.i("TiXianModel", "serverError = $serverError errCode = $errCode errMsg = $errMsg")
    }

    override fun onSuccess(data: Any?, status: Int, msg: String) {
        Logger.i("TiXianModel", "status = $status msg = $msg")
        // data is passed on as received, null included, with no parsing here.
        listener.onLoadSuccess(data, requestType)
    }
}
