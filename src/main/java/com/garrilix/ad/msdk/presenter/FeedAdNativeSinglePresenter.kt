/*
 * Holds the params for one screen's feed ad and passes them to FeedAdCore when showFeed runs. The
 * callbacks map FeedAdCore's outcome onto the listener, and onFailed also decides whether the
 * empty layout stays visible. setFeedParams should come before showFeed, or the defaults apply.
 * create always builds a new presenter.
 */
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import unnamed.AbstractAdListener

/**
 * The self-rendered feed ad of a screen: the params say whether it is shown as a popup, which
 * module and task it is for and whether its layout is hidden when no ad comes. The listener
 * hears whether an ad loaded, when it shows and when the user closes it.
 */
class FeedAdNativeSinglePresenter private constructor(private var activity: Activity) {
    private var isDialog = false
    private var moduleType = ""
    private var did = ""
    /**
     * True by default, so a failed load leaves the layout hidden (FeedAdCore hides it on error or
     * when ads are off).
     */
    private var removeView = true
    private var listener: AbstractAdListener? = null

    fun setListener(listener: AbstractAdListener?) {
        this.listener = listener
    }

    fun setFeedParams(isDialog: Boolean, moduleType: String, did: String, removeView: Boolean) {
        this.isDialog = isDialog
        this.moduleType = moduleType
        this.did = did
        this.removeView = removeView
    }

    fun showFeed(activity: Activity, layout: FrameLayout?) {
        // The activity passed here replaces the one from create.
        this.activity = activity
        // The request type is the dialog label for popups and the feed label otherwise, and it is
        // also used in the eCPM report.
        FeedAdCore.load(
            activity, layout, if (isDialog) "插屏" else "信息流", moduleType,
            onShown = {
                listener?.onStateChanged(true)
                listener?.onAdShow()
            },
            onFailed = {
                // Kept in place (though empty) when the caller asked not to remove it.
                if (!removeView) layout?.visibility = View.VISIBLE
                listener?.onStateChanged(false)
            },
            onClosed = { listener?.onAdClose() },
        )
    }

    companion object {
        /**
         * A new presenter every time, so screens never share params or listeners.
         */
        @JvmStatic
        fun create(activity: Activity): FeedAdNativeSinglePresenter = FeedAdNativeSinglePresenter(activity)
    }
}
