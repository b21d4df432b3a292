package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * The SSP slot the splash adds when the config asks for it: a feed ad at the bottom of the
 * activity's content view.
 */
object SspHelper {
    @JvmStatic
    fun addSspView(activity: Activity?) {
        val root = activity?.findViewById<ViewGroup>(android.R.id.content) ?: return
        val container = FrameLayout(activity)
        root.addView(container, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM
        ))
        FeedAdCore.load(activity, container, "信息流", "SSP", onFailed = { root.removeView(container) })
    }
}
