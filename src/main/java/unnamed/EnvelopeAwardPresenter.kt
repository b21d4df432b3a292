/*
 * Sends an envelope award request through its own NetworkClient, passing itself as the response
 * callback. It hands the outcome to the listener: the result object on success, the error message
 * on failure.
 */
package unnamed

import com.garrilix.common.bean.walk.EnvelopeAwardResultBean
import com.garrilix.common.network.NetworkClient

class EnvelopeAwardPresenter(private val listener: EnvelopeAwardListener) :
    NetworkClient.ResponseCallback<EnvelopeAwardResultBean> {
    private val tag: String = EnvelopeAwardPresenter::class.java.simpleName
    private val networkClient = NetworkClient()

    override fun onFailed(serverError: Boolean, errCode: Int, errMsg: String) {
        listener.onEnvelopeAwardFailed(errMsg)
        AppLogger.log(tag, "serverError = $serverError errCode = $errCode errMsg = $errMsg")
    }

    fun sendRequest() {
        networkClient.requestEnvelopeAward(this)
    }

    /**
     * result may be null and is passed to the listener unchanged; status and msg are only logged.
     */
    override fun onSuccess(result: EnvelopeAwardResultBean?, status: Int, msg: String?) {
        AppLogger.log(tag, "status = $status msg = $msg")
        listener.onEnvelopeAwardResult(result)
    }
}
