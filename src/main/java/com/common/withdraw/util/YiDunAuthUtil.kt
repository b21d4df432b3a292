/*
 * Wraps the QuickLogin SDK as one shared instance for one-tap phone login. initQuickLogin must run
 * first: it sets up the SDK with the trimmed CommonConstants.VERIFY_PHONE value, installs the UI
 * config and starts prefetching the mobile number. A successful prefetch sets prefetchSuccess,
 * which oneKeyLogin checks before asking for a token, and its callback gets the token pair or two
 * empty strings.
 */
package com.common.withdraw.util

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.garrilix.common.CommonConstants
import com.netease.nis.quicklogin.QuickLogin
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener
import unnamed.Logger
import unnamed.QuickLoginUiConfig

class YiDunAuthUtil private constructor(){

    private val TAG = YiDunAuthUtil::class.java.simpleName

    private var quickLogin: QuickLogin? = null
    /**
     * Only a successful prefetch sets this, and nothing resets it, so after one success every
     * later oneKeyLogin call goes to onePass.
     */
    private var prefetchSuccess = false

    /**
     * The callback gets (YDToken, accessCode) only when both are non-empty, otherwise ("", ""); on
     * cancel it is not called at all.
     */
    fun oneKeyLogin(callback: (String, String) -> Unit) {
        if(prefetchSuccess) {
            quickLogin?.onePass(object : QuickLoginTokenListener {
                override fun onGetTokenSuccess(YDToken: String, accessCode: String) {
                    Logger.log(TAG, "onGetTokenSuccess")
                    quickLogin?.quitActivity()
                    Log.d("一键登录成功", "")
                    if (!TextUtils.isEmpty(YDToken) && !TextUtils.isEmpty(accessCode)){
                        callback.invoke(YDToken,accessCode)
                    }else{
                        callback.invoke("","")
                    }
                }

                override fun onGetTokenError(YDToken: String, msg: String) {
                    Logger.log(TAG, "onGetTokenError YDToken==" + YDToken + ",msg==" + msg)
                    Log.d("一键登录失败", "$YDToken  $msg")
                    quickLogin?.quitActivity()
                    callback.invoke("","")
                }

                override fun onCancelGetToken() {
                    Log.d("一键登录取消", "")
                }
            })
        }else{
            // With no prefetched number no token is requested, and the caller gets empty strings;
            // if initQuickLogin never ran, quickLogin is null and only the callback runs.
            quickLogin?.quitActivity()
            callback.invoke("","")
        }
    }

    fun initQuickLogin(activity: Activity,callback: () -> Unit){
        quickLogin = QuickLogin.getInstance()
        quickLogin?.init(activity, CommonConstants.VERIFY_PHONE.trim())

        // The view callback closes the SDK screen before running the caller's callback.
        quickLogin?.setUnifyUiConfig(
            QuickLoginUiConfig.build(activity) { context: Context, view: View ->
                quickLogin?.quitActivity()
                callback()
            })

        // Prefetch reports back asynchronously, so oneKeyLogin called before this success arrives
        // takes the empty-result branch; an error leaves prefetchSuccess unchanged.
        quickLogin?.prefetchMobileNumber(object : QuickLoginPreMobileListener{
            override fun onGetMobileNumberSuccess(YDToken: String, mobileNumber: String) {
                Logger.log(TAG, "预取号成功")
                Log.d("一键登录预取号成功", "$YDToken  $mobileNumber")
                prefetchSuccess = true
            }

            override fun onGetMobileNumberError(YDToken: String, msg: String) {
                Logger.log(TAG, "预取号失败")
                Log.d("一键登录预取号失败", "$YDToken  $msg")
            }
        })
    }

    companion object{

        private var instance: YiDunAuthUtil? = null

        /**
         * Synchronized keeps concurrent first calls from creating two instances.
         */
        @Synchronized
        fun getInstance(): YiDunAuthUtil {
            ensureInstance()
            return instance!!
        }

        private fun ensureInstance() {
            if (instance == null) {
                instance = YiDunAuthUtil()
            }
        }

    }
}
