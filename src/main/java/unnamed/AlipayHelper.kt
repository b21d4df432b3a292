/*
 * Each pay call starts its own plain thread, so two calls run two payments side by side. The
 * answer map from AlipayTasks is read by key and mapped to exactly one of the three callbacks.
 */
package unnamed

import android.app.Activity

/**
 * Alipay payment of an order ([pay] takes the order string the server signed). Alipay's answer is
 * awaited off the main thread and reported to [callback] on the main thread: 9000 paid, 6001
 * cancelled by the user, anything else failed (with Alipay's memo). The pay type reported is
 * "alipay"; resId is 0, no item id travels with the order.
 */
class AlipayHelper(private val activity: Activity?, private val callback: AliPayCallback?) {

    fun pay(orderInfo: String?) {
        // Without an activity nothing is started and no callback is called.
        val host = activity ?: return
        Thread {
            // A null order is sent as an empty string.
            val answer = AlipayTasks.payV2(host, orderInfo.orEmpty())
            val status = answer["resultStatus"]
            val memo = answer["memo"].orEmpty()
            MainThreadUtils.post(Runnable {
                // A missing resultStatus is null and falls to onPayFail, just like an unknown
                // status: "4000" or null both report a failure with the memo.
                when (status) {
                    STATUS_PAID -> callback?.onPaySuccess(PAY_TYPE, 0)
                    STATUS_CANCELLED -> callback?.onPayCancel(memo, 0)
                    else -> callback?.onPayFail(memo, 0)
                }
            })
        }.start()
    }

    companion object {
        private const val PAY_TYPE = "alipay"
        private const val STATUS_PAID = "9000"
        private const val STATUS_CANCELLED = "6001"
    }
}
