/*
 * Holds the params for one self-rendered feed ad and a listener, and show passes them to
 * FeedAdCore together with callbacks that translate its outcome into listener calls. The params
 * must be set before show; otherwise the defaults apply (not a dialog, an empty module). The
 * companion's accessors each build a new presenter, while its init starts the ad SDK once.
 */
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.view.ViewGroup
import unnamed.AbstractAdListener
import unnamed.AdManagerHolder

/**
 * A self-rendered feed ad for one container: the params say whether it sits in a dialog, which
 * module it belongs to and the task it is shown for. Every presenter the companion hands out is
 * new, so each container has its own ad. The callers name the params and the show under several
 * names; each form does the same.
 */
class AdPresenter(private var activity: Activity) {
    /**
     * Picks the request type passed to FeedAdCore and used in its eCPM report: the dialog label
     * when true, the feed label otherwise.
     */
    private var isDialog = false
    private var moduleType = ""
    private var did = ""
    /**
     * This may stay null; each callback then does nothing.
     */
    private var listener: AbstractAdListener? = null

    fun setParams(isDialog: Boolean?, moduleType: String?, did: String?) {
        // Null params fall back to false or an empty string, so a caller may pass only what it
        // knows.
        this.isDialog = isDialog ?: false
        this.moduleType = moduleType ?: ""
        this.did = did ?: ""
    }

    fun setAdParam(isDialog: Boolean?, moduleType: String?, did: String?) = setParams(isDialog, moduleType, did)

    fun setAdParams(isDialog: Boolean?, moduleType: String?, did: String?) = setParams(isDialog, moduleType, did)

    fun configure(isDialog: Boolean?, moduleType: String?, did: String?) = setParams(isDialog, moduleType, did)

    fun init(isDialog: Boolean?, moduleType: String?, did: String?) = setParams(isDialog, moduleType, did)

    fun prepare(isDialog: Boolean?, moduleType: String?, did: String?) = setParams(isDialog, moduleType, did)

    fun loadExpress(isDialog: Boolean?, moduleType: String?, did: String?) = setParams(isDialog, moduleType, did)

    /** A banner slot: type 1 is the bottom banner; the name is its module. */
    fun setAdId(type: Int, adName: String?) = setParams(false, adName, "")

    /**
     * The listener is kept across shows; a later call replaces it.
     */
    fun setListener(listener: AbstractAdListener?) {
        this.listener = listener
    }

    fun show(activity: Activity, container: ViewGroup?) {
        // The activity passed here replaces the constructor's one for this and later shows.
        this.activity = activity
        // A loaded ad calls onStateChanged(true) and then onAdShow. A failure, including ads
        // switched off, calls only onStateChanged(false). A close from the ad's close mark calls
        // onAdClose.
        FeedAdCore.load(
            activity, container, if (isDialog) "插屏" else "信息流", moduleType,
            onShown = {
                listener?.onStateChanged(true)
                listener?.onAdShow()
            },
            onFailed = { listener?.onStateChanged(false) },
            onClosed = { listener?.onAdClose() },
        )
    }

    fun showAd(activity: Activity, container: ViewGroup?) = show(activity, container)

    fun showExpressAd(activity: Activity, container: ViewGroup?) = show(activity, container)

    fun showIn(activity: Activity, container: ViewGroup?) = show(activity, container)

    fun loadInto(activity: Activity, container: ViewGroup?) = show(activity, container)

    fun attach(activity: Activity, container: ViewGroup?) = show(activity, container)

    fun loadAd(activity: Activity, container: ViewGroup?) = show(activity, container)

    /**
     * The arguments are swapped here, and the call passes them on in show's order.
     */
    fun showBanner(container: ViewGroup?, activity: Activity) = show(activity, container)

    companion object {
        @JvmStatic
        fun getInstance(activity: Activity): AdPresenter = AdPresenter(activity)

        @JvmStatic
        fun create(activity: Activity): AdPresenter = AdPresenter(activity)

        @JvmStatic
        fun forActivity(activity: Activity): AdPresenter = AdPresenter(activity)

        @JvmStatic
        fun get(activity: Activity): AdPresenter = AdPresenter(activity)

        /** Starts the ad SDK ahead of the first feed ad (a second call does nothing). */
        @JvmStatic
        fun init(activity: Activity?) {
            // The application context is used, so the SDK is not tied to the activity's life. A
            // null activity does nothing.
            activity?.let { AdManagerHolder.init(it.applicationContext) }
        }

        @JvmStatic
        fun prepare(activity: Activity?) = init(activity)
    }
}
