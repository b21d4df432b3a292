/*
 * Runs an Alipay auth request on a new thread, parses Alipay's result text into fields and posts
 * one outcome back: success needs status STATUS_OK, result_code "200" and a non-empty auth code;
 * otherwise the memo, or "", goes to onFail.
 */
package com.garrilix.common.utils.ali

import android.app.Activity
import unnamed.AlipayTasks
import unnamed.MainThreadUtils

/**
 * Alipay sign-in: asks Alipay to grant the app's auth request ([authInfo], signed by the server)
 * and hands the granted auth code to [onSuccess], or the reason to [onFail]. Alipay's answer
 * takes a while, so it is awaited off the main thread; both callbacks run on the main thread.
 */
object AliAuthHelper {
    private const val STATUS_OK = "9000"

    @JvmStatic
    fun authenticate(activity: Activity, authInfo: String, onSuccess: (String) -> Unit, onFail: (String) -> Unit) {
        // The thread holds the activity until authV2 returns.
        Thread {
            val answer = AlipayTasks.authV2(activity, authInfo)
            val fields = parseResult(answer["result"].orEmpty())
            val authCode = fields["auth_code"].orEmpty()
            val granted = answer["resultStatus"] == STATUS_OK && fields["result_code"] == "200" && authCode.isNotEmpty()
            MainThreadUtils.post(Runnable {
                if (granted) onSuccess(authCode) else onFail(answer["memo"].orEmpty())
            })
        }.start()
    }

    /** Alipay's auth result text: key="value" pairs joined by '&'. */
    private fun parseResult(result: String): Map<String, String> {
        return result.split("&").mapNotNull { pair ->
            val i = pair.indexOf('=')
            // Splits at the first '=' and strips surrounding quotes, e.g. result_code="200" gives
            // result_code to 200; a piece with no '=' or an empty name is dropped, and a repeated
            // name keeps its last value.
            if (i <= 0) null else pair.substring(0, i) to pair.substring(i + 1).trim('"')
        }.toMap()
    }
}
