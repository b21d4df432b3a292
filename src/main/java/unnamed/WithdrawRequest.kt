/*
 * Sends a withdrawal through NetworkClient and relays the outcome to a WithdrawCallback. A failure
 * passes only the error message to onError. A success calls onResult(true, bean) whatever status
 * came back. Both paths log their details.
 */
package unnamed

import com.garrilix.common.bean.walk.EnvelopeWithdrawResultBean
import com.garrilix.common.network.NetworkClient

class WithdrawRequest(private val listener: WithdrawCallback) :
    NetworkClient.ResponseCallback<EnvelopeWithdrawResultBean> {

    private val TAG = WithdrawRequest::class.java.simpleName
    private val network = NetworkClient()


    fun requestWithdraw(money:String,type:String,withdraw_id:String,prepay:String,pay_type:String){
        network.withdraw(money,type,withdraw_id,prepay,pay_type,this)

    }
    override fun onFailed(serverError: Boolean, errCode: Int, errMsg: String) {
        listener.onError(errMsg)
        Logger.d(TAG,"serverError = $serverError" + " errCode = $errCode" +" errMsg = $errMsg")
    }

    override fun onSuccess(bean: EnvelopeWithdrawResultBean?, status: Int, msg: String?) {
        Logger.d(TAG,"status = $status" + " msg = $msg")
        // bean may be null and is passed on as it is.
        listener.onResult(true,bean)
    }
}
