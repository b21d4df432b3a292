/*
 * One WithdrawHelper2 is built with the activity and this helper as its token callback, so its
 * results come back through onSuccess and onFail and go on to the optional listener.
 */
package unnamed

import android.app.Activity
import com.garrilix.common.bean.tx.WechatBean

/**
 * WeChat bind for screens that listen with a [WechatBindListener]: [startAuth] sends the sign-in
 * request for a position, [onBindCode] takes the auth code WeChat sent back and binds the
 * account (through [WithdrawHelper2]); the outcome goes to the listener.
 */
class WechatAuthHelper(activity: Activity, private val listener: WechatBindListener?) : WechatTokenCallback {

    private val helper = WithdrawHelper2(activity, this)

    fun startAuth(position: String) {
        helper.login(position)
    }

    fun onBindCode(code: String?) {
        // A null or empty code is dropped, and the listener hears nothing.
        if (code.isNullOrEmpty()) return
        helper.requestAccessToken(code)
    }

    override fun onSuccess(wechatBean: WechatBean?) {
        listener?.onWechatBindSuccess(wechatBean)
    }

    override fun onFail(msg: String?) {
        listener?.onWechatBindFail(msg)
    }
}
