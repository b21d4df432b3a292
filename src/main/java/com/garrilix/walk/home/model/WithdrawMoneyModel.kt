/*
 * Starts the withdraw-money request with request() and acts as its response callback, so each
 * response arrives through onSuccess or onFailed and is forwarded to the listener together with
 * requestType. Both paths log their status or error details under the class's simple name.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import com.garrilix.common.network.NetworkClient
import com.garrilix.walk.consdef.ModelRequestType
import unnamed.LuckyRedListener
import unnamed.Logger

/**
 * Passes withdraw-money data straight through to the listener under NEW_WITHDRAW_MONEY_MODEL's
 * ordinal, read as the [HomeWithdrawMoneyInfo] the home presenter takes.
 */
class WithdrawMoneyModel(private val listener: LuckyRedListener<Any>) : NetworkClient.ResponseCallback<HomeWithdrawMoneyInfo> {

    private val tag = WithdrawMoneyModel::class.java.simpleName
    val requestType = ModelRequestType.NEW_WITHDRAW_MONEY_MODEL.ordinal
    private val network = NetworkClient()

    fun request() {
        network.requestWithdrawMoney(this)
    }

    override fun onFailed(serverError: Boolean, errCode: Int, errMsg: String) {
        // Failures pass on only errMsg; serverError and errCode are logged but not forwarded.
        listener.onLoadFailed(errMsg, requestType)
        Logger.i(tag, "serverError = $serverError errCode = $errCode errMsg = $errMsg")
    }

    override fun onSuccess(data: HomeWithdrawMoneyInfo, status: Int, msg: String) {
        Logger.i(tag, "status = $status msg = $msg")
        listener.onLoadSuccess(data, requestType)
    }
}
