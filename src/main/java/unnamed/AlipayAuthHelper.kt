/*
 * Adapts an AlipayBindListener to the ActionCallback that AlipayBinder expects, forwarding
 * completion and messages unchanged. Each helper owns one binder, built for the activity it was
 * given.
 */
package unnamed

import android.app.Activity

/**
 * Binds the user's Alipay account for a screen that listens with an [AlipayBindListener]: the
 * [AlipayBinder] round trip (auth, then the bind on the server), its outcome handed on.
 */
class AlipayAuthHelper(activity: Activity, listener: AlipayBindListener) {

    private val binder = AlipayBinder(activity, object : ActionCallback {
        override fun onComplete() = listener.onComplete()

        override fun onMessage(message: String) = listener.onMessage(message)
    })

    /** Starts the bind; the listener hears [AlipayBindListener.onComplete] or a failure message. */
    fun start() = binder.start()
}
