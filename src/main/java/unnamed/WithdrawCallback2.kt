/*
 * Reports a withdrawal outcome: a WithdrawResult, or nullable error text.
 */
package unnamed

import com.garrilix.common.bean.walk.WithdrawResult

interface WithdrawCallback2 {

    fun onWithdrawSuccess(result: WithdrawResult)

    fun onWithdrawFailed(errorMessage: String?)

}
