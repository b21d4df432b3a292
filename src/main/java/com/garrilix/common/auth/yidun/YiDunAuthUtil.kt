/*
 * Wraps the NetEase QuickLogin SDK for one-tap phone login as a shared singleton. initQuickLogin
 * must run before loginWithOnePass: it creates the SDK instance, installs the UI config and starts
 * a number prefetch whose success sets mobileNumberPrefetched. loginWithOnePass checks that flag,
 * then runs onePass and reports a token and access code to its callback. Both error paths and an
 * incomplete token report an empty pair ("", ""), so callers must treat empty strings as failure.
 */
package com.garrilix.common.auth.yidun

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import com.garrilix.common.CommonConstants
import com.netease.nis.quicklogin.QuickLogin
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener
import unnamed.LogUtil
import unnamed.UnifyUiConfigFactory

class YiDunAuthUtil private constructor() {
    private val tag = YiDunAuthUtil::class.java.simpleName
    private var quickLogin: QuickLogin? = null
    /**
     * Only a successful prefetch sets this, and nothing here sets it back to false.
     */
    private var mobileNumberPrefetched = false;

    // No-op default callback
    private val callback: (String, String) -> Unit = { _, _ -> }

    fun initQuickLogin(activity: Activity, callback: () -> Unit) {
        //初始化sdk
        quickLogin = QuickLogin.getInstance()

        // Whitespace around the configured key is trimmed before it reaches the SDK.
        quickLogin?.init(activity, CommonConstants.VERIFY_PHONE.trim())
        //设置页面样式
        quickLogin?.setUnifyUiConfig(UnifyUiConfigFactory.create(activity) { context, view ->
            quickLogin?.quitActivity()
            callback.invoke()
        })
        //预先获取号码
        quickLogin?.prefetchMobileNumber(object : QuickLoginPreMobileListener {
            override fun onGetMobileNumberSuccess(
                YDToken: String,
                mobileNumber: String
            ) {
                LogUtil.log(tag, "预取号成功")
                Log.d("一键登录预取号成功", "$YDToken  $mobileNumber")
                mobileNumberPrefetched = true
            }

            override fun onGetMobileNumberError(
                YDToken: String,
                msg: String
            ) {
                LogUtil.log(tag, "预取号失败")
                Log.d("一键登录预取号失败", "$YDToken  $msg")
            }
        })
    }

    fun loginWithOnePass(callback: (token: String, accessCode: String) -> Unit) {
        // Without a prefetched number, the SDK page is closed and failure is reported at once, so
        // onePass is never called.
        if (!mobileNumberPrefetched) {
            quickLogin?.quitActivity()
            callback.invoke("", "")
            return
        }
        quickLogin?.onePass(object : QuickLoginTokenListener {
            override fun onGetTokenSuccess(YDToken: String, accessCode: String) {
                LogUtil.log(
                    tag,
                    "onGetTokenSuccess"
                )
                quickLogin?.quitActivity()
                Log.d("一键登录成功", "")
                // Both values must be non-empty; if either is empty, the caller gets the empty
                // failure pair.
                if (!TextUtils.isEmpty(YDToken) && !TextUtils.isEmpty(accessCode)) {
                    callback.invoke(YDToken, accessCode)
                } else {
                    callback.invoke("", "")
                }
            }

            override fun onGetTokenError(
                YDToken: String,
                msg: String
            ) {
                LogUtil.log(tag, "onGetTokenError YDToken==" + YDToken + ",msg==" + msg)
                Log.d("一键登录失败", "$YDToken  $msg")
                quickLogin?.quitActivity()

                callback.invoke("", "")
            }

            // No callback runs on cancel, so the caller gets no result at all.
            override fun onCancelGetToken() {
                Log.d("一键登录取消", "")
            }
        })
    }

    companion object {
        private var instance: YiDunAuthUtil? = null

        /**
         * Synchronized on the companion, so concurrent first calls create only one instance; the
         * !! cannot fail because the helper always assigns before returning.
         */
        @Synchronized
        fun getInstance(): YiDunAuthUtil {
            return getOrCreateInstance()!!
        }

        private fun getOrCreateInstance(): YiDunAuthUtil? {
            if (instance == null) {
                instance = YiDunAuthUtil()
            }
            return instance
        }
    }
}
