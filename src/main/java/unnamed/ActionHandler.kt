/*
 * Sends one server check of a captcha result and filters the answer through a released flag. show
 * clears the flag and sends the request, and both callback branches test the flag before reaching
 * owner. As a result, release only silences answers that arrive after it.
 */
package unnamed

import com.garrilix.common.bean.RequestFailModel
import com.garrilix.common.bean.YiDunVerifyBean
import com.garrilix.common.network.RequestHelper

/**
 * Checks a passed YiDun captcha with the server for its owner (the red-envelope rain's auth flow):
 * [show] sends the captcha's validate string and id with the user's uid; a pass comes back to the
 * owner on the main thread (where the network layer answers) as the [YiDunVerifyBean] (code 0), a failure as a message with a
 * non-zero code. After [release] the answer of a check still under way is dropped.
 */
class ActionHandler(private val owner: ResultListener<Any>?) {
    private var released = false

    fun show(validate: String?, captchaId: String?) {
        // Reset here, so a handler reused after release delivers answers again.
        released = false
        // A failure whose error code is 0 is reported with FAILED instead, so owner sees code 0
        // only for a pass.
        RequestHelper.getApi(this).fetchByThreeNames(
            UidManager.getInstance().getUid(),
            validate,
            captchaId,
            ResultCallback2(
                { result: YiDunVerifyBean? ->
                    if (!released) {
                        // Only an explicit true isResult counts as a pass; a null body or false
                        // gets the fixed failure message with code FAILED.
                        if (result?.isResult == true) owner?.onComplete(result, 0)
                        else owner?.onComplete("验证失败，请重新验证!", FAILED)
                    }
                },
                { fail: RequestFailModel ->
                    if (!released) owner?.onComplete(fail.errMsg, if (fail.errCode == 0) FAILED else fail.errCode)
                }
            )
        )
    }

    fun release() {
        released = true
    }

    private companion object {
        const val FAILED = -1
    }
}
