/*
 * Gives page JavaScript facts about the app and user, and one action, close. Every getter builds
 * its answer on each call and turns a missing value into "", and close moves to the UI thread
 * before it finishes the activity or runs the close listener. A subclass override must repeat
 * @JavascriptInterface, since method annotations are not inherited and an unmarked override cannot
 * be called from the page.
 */
package com.garrilix.common.webview

import android.app.Activity
import android.content.pm.PackageManager
import android.net.Uri
import android.webkit.JavascriptInterface
import com.garrilix.common.CommonConstants
import com.garrilix.common.app.CommonApp
import unnamed.UidManager

/**
 * The bridge pages use (registered as "android"): who the user is and which app, version, host
 * and channel they run in, and a way to close the page's screen. Screens subclass it to answer
 * [getId] or change an answer.
 */
open class BaseJsInterface(protected val activity: Activity) {

    private var closeListener: (() -> Unit)? = null

    /** What to run when the page asks to close; without one the activity finishes. */
    fun setCloseListener(listener: (() -> Unit)?) {
        closeListener = listener
    }

    /** The app's id: its package name. */
    @JavascriptInterface
    open fun getAppId(): String = activity.packageName

    /** The installed version name, "" if unknown. */
    @JavascriptInterface
    open fun getVersion(): String = try {
        activity.packageManager.getPackageInfo(activity.packageName, 0).versionName ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }

    /** The signed-in user's id, "" before sign-in. */
    @JavascriptInterface
    open fun getUid(): String = UidManager.getInstance().getUid() ?: ""

    /** The scheme and host of the app's H5 pages, e.g. "https://h5.example". */
    @JavascriptInterface
    open fun getCurHost(): String {
        val uri = Uri.parse(CommonConstants.H5_BASE_URL)
        val host = uri.host ?: return ""
        return "${uri.scheme ?: "https"}://$host"
    }

    /** The install channel. */
    @JavascriptInterface
    open fun getCurChannel(): String = CommonApp.app.getChannel()

    /** The id of what the page is about; "" unless a screen supplies one. */
    @JavascriptInterface
    open fun getId(): String = ""

    /** Closes the page's screen (on the UI thread). */
    @JavascriptInterface
    open fun close() {
        // Bridge calls arrive off the UI thread, so finishing and the listener are posted to it.
        activity.runOnUiThread {
            // Read inside the posted block, so the listener set last before it runs is the one
            // used.
            val listener = closeListener
            if (listener != null) listener() else activity.finish()
        }
    }
}
