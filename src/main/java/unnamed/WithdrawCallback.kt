/*
 * Receives a withdrawal outcome: onResult gets a nullable success flag and a nullable result, and
 * onError gets a message.
 */
package unnamed

import com.garrilix.common.bean.walk.EnvelopeWithdrawResultBean

interface WithdrawCallback {
    fun onResult(success :Boolean?,result: EnvelopeWithdrawResultBean?)

    fun onError(msg: String)

}
