/*
 * Turns the page's close request into one step back in the WebView's history and finishes the
 * activity only when there is nothing to go back to. fragment.view is null once the view is
 * destroyed, so a late request is dropped.
 */
package com.garrilix.cddn.interfaces

import android.app.Activity
import androidx.fragment.app.Fragment
import com.garrilix.common.webview.BaseJsInterface
import com.garrilix.common.webview.JLWebView

/**
 * The bridge of the rich-man game page (registered as "android"): the common answers of
 * [BaseJsInterface]; when the page asks to close, the game steps back through its own history
 * and leaves the screen only from its first page, and never after the tab's view is gone.
 */
class RichManJsInterface(
    activity: Activity,
    private val fragment: Fragment,
    private val webView: JLWebView
) : BaseJsInterface(activity) {

    init {
        setCloseListener {
            if (fragment.view != null) {
                if (webView.canGoBack()) webView.goBack() else activity.finish()
            }
        }
    }
}
