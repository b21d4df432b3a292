/*
 * Routes a tapped picture's url. open checks, in order, for an empty url, an ActionUrlUtils action
 * link, then an http or https prefix. It starts DispatchActivity with the action name or
 * WebViewActivity with the address.
 */
package com.garrilix.walk.home.adapter

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.walk.home.activity.DispatchActivity
import com.garrilix.walk.utils.ActionUrlUtils

/**
 * Where a tap on a home picture leads: an app action link goes to [DispatchActivity], a web
 * address opens in the in-app web page; anything else does nothing.
 */
object HomeImageLinks {

    @JvmStatic
    fun open(context: Context, url: String?) {
        // Null and empty urls stop here, which is why url!! below can't see null.
        if (TextUtils.isEmpty(url)) return
        // Action links are tested first, so a url that ActionUrlUtils accepts goes to
        // DispatchActivity even if it also starts with http.
        if (ActionUrlUtils.isActionUrl(url)) {
            // Gold is passed as "", and position falls to 0 through the short start overload.
            DispatchActivity.start(context, ActionUrlUtils.getActionName(url), "")
        } else if (url!!.startsWith("http://") || url.startsWith("https://")) {
            val intent = Intent(context, WebViewActivity::class.java).putExtra(WebViewActivity.EXTRA_URL, url)
            // Needed when the context is not an activity, as in DispatchActivity.start.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
