/*
 * Sends one withdrawal form through the request helper and folds both outcomes into a single owner
 * callback. The two are told apart by the code: 0 comes with a result object, anything else with a
 * message.
 */
package unnamed

import com.garrilix.common.bean.RequestFailModel
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.network.RequestHelper

/**
 * Submits one withdrawal of its owner's session (the red-envelope rain's auth flow) to the
 * server's withdraw form: [money] yuan of withdraw [withdrawId] of kind [type], [prepay] "1" only
 * checks that the withdrawal can go through, [payType] 1 WeChat, 2 Alipay. The answer goes back
 * to the owner on the main thread (where the network layer answers) as a completed [WithdrawResult] (code 0), a refusal as its
 * message with the server's code.
 */
class LogReporter(private val owner: ResultListener<Any>?) {
    fun report(sessionId: String?, money: String?, withdrawId: String?, type: String?, prepay: String?, payType: String?) {
        // The API takes its fields in the order withdrawId, money, prepay, type, payType, not in
        // report's own parameter order.
        RequestHelper.getApi(this).postFiveFields(
            withdrawId,
            money,
            prepay,
            type,
            payType,
            ResultCallback2(
                { result: WithdrawResult? -> owner?.onComplete(result ?: WithdrawResult(), 0) },
                { fail: RequestFailModel -> owner?.onComplete(fail.errMsg, if (fail.errCode == 0) -1 else fail.errCode) }
            )
        )
    }
}
