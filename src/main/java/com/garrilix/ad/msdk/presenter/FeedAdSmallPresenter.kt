package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

/**
 * A small feed ad for one layout: its position and tag name the module it is reported under, and
 * a close button over the ad removes it when asked for.
 */
class FeedAdSmallPresenter(private var activity: Activity) {
    private var position = 1
    private var tag: String? = null
    private var showClose = false

    fun setPosition(position: Int, tag: String?) {
        this.position = position
        this.tag = tag
    }

    fun setShowClose(showClose: Boolean) {
        this.showClose = showClose
    }

    fun show(layout: FrameLayout, activity: Activity) {
        this.activity = activity
        val module = tag ?: position.toString()
        FeedAdCore.load(activity, layout, "信息流", module, onShown = {
            if (showClose) {
                layout.addView(ImageView(activity).apply {
                    setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
                    contentDescription = "close"
                    setOnClickListener {
                        layout.removeAllViews()
                        layout.visibility = View.GONE
                    }
                }, FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                    android.view.Gravity.END or android.view.Gravity.TOP
                ))
            }
        })
    }
}
