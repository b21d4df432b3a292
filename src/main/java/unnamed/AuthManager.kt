/*
 * A single AuthManager, created lazily and reached by several names, forwards everything to the
 * YiDun helper. Start-type calls (init and its aliases) come first with the activity, since they
 * prefetch the number. Result-type calls (requestToken and its aliases) then run one-pass login
 * and report the token pair.
 */
package unnamed

import android.app.Activity
import com.garrilix.common.auth.yidun.YiDunAuthUtil

/**
 * One-tap phone verification for the withdraw screens, on YiDun quick login
 * ([YiDunAuthUtil]). A screen first starts it with its activity (which prefetches the number; the
 * given block runs when the user picks "other phone", the SMS fallback), then asks for the
 * result: a token and an access code, or two empty strings when the phone cannot be verified.
 * Callers name these two steps in several ways; each name below is one of them.
 */
class AuthManager private constructor() {

    /**
     * Fetched from YiDunAuthUtil on every use; this class keeps no SDK state.
     */
    private val yiDun: YiDunAuthUtil get() = YiDunAuthUtil.getInstance()

    /** Starts quick login for [activity]; [onOtherPhone] runs when the user asks for SMS instead. */
    fun init(activity: Activity, onOtherPhone: () -> Unit) {
        yiDun.initQuickLogin(activity, onOtherPhone)
    }

    /**
     * These three aliases all only start quick login, like init; none requests a token.
     */
    fun startYiDunAuth(activity: Activity, onOtherPhone: () -> Unit) = init(activity, onOtherPhone)

    fun checkAuth(activity: Activity, onOtherPhone: () -> Unit) = init(activity, onOtherPhone)

    fun setVerifyCallback(activity: Activity, onOtherPhone: () -> Unit) = init(activity, onOtherPhone)

    /** Verifies the phone; [callback] gets (token, accessCode), both empty on failure. */
    fun requestToken(callback: (String, String) -> Unit) {
        yiDun.loginWithOnePass(callback)
    }

    fun setCallback(callback: (String, String) -> Unit) = requestToken(callback)

    /**
     * None of these asks Android for permissions; each only calls requestToken.
     */
    fun setPermissionCallback(callback: (String, String) -> Unit) = requestToken(callback)

    fun verifyPhoneAuth(callback: (String, String) -> Unit) = requestToken(callback)

    fun onPermissionsResult(callback: (String, String) -> Unit) = requestToken(callback)

    fun requestPermissions(callback: (String, String) -> Unit) = requestToken(callback)

    companion object {
        private val shared by lazy { AuthManager() }

        // Renames the Java getter to instance(), which would otherwise clash with getInstance()
        // below.
        @get:JvmName("instance")
        val instance: AuthManager get() = shared

        @JvmStatic
        fun getInstance(): AuthManager = shared

        @JvmStatic
        fun getLogin(): AuthManager = shared
    }
}
