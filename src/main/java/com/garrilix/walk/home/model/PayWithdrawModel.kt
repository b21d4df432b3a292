/*
 * Sends a withdraw request with the four given string values and relays the outcome to the
 * WithdrawListener. On success it passes the result, which may be null; on failure it passes the
 * error message. Status or error details are logged under the class name.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.network.NetworkClient
import unnamed.WithdrawListener
import unnamed.Logger

class PayWithdrawModel(private var listener: WithdrawListener) : NetworkClient.ResponseCallback<WithdrawResult?> {

    private val tag = PayWithdrawModel::class.java.simpleName
    private var network = NetworkClient()

     fun requestWithdraw(
        pay_type: String,
        prepay: String,
        rule_id: String,
        money: String,
    ) {
         network.requestWithdraw(pay_type, prepay, rule_id, money, this)
    }

    override fun onSuccess(result: WithdrawResult?, status: Int, msg: String?) {
        Logger.i(tag, "status = $status msg = $msg")
        // A null result is passed on unchanged.
        listener.onWithdrawSuccess(result)
    }

    override fun onFailed(serverError: Boolean, errCode: Int, errMsg: String) {
        listener.onWithdrawFailed(errMsg)
        Logger.i(tag, "serverError = $serverError errCode = $errCode errMsg = $errMsg")
    }
}
