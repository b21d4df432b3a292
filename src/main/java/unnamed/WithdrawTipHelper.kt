/*
 * Decides whether the withdrawal tip may appear. It does so only when TipRecord.hasShown is false
 * for both fixed tip messages, checked against the application context.
 */
package unnamed

import android.content.Context

class WithdrawTipHelper {

    companion object {

        fun shouldShowTip(mContext: Context): Boolean {

            // The && short-circuits, so the second message is looked up only when the first
            // reports not shown.
            if (!TipRecord.hasShown(
                    mContext.applicationContext,
                    "【充电大牛】🧧可以登录提现啦~最高5元，看你能提多少"
                )
                &&
                !TipRecord.hasShown(
                    mContext.applicationContext,
                    "【充电大牛】⚠️紧急提醒，您有现金未提现，将在24小时失效！"
                )
            ) {
                return true
            } else {
                return false
            }
        }
    }
}
