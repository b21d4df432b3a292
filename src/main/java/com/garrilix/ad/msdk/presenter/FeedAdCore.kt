/*
 * Shared loader behind the banner and feed presenters. load checks the ad switch, creates an ad
 * native for the activity, and asks for one feed ad as wide as the container. The ad's view
 * replaces the container's children, and a dislike callback hides it again. The three callbacks
 * tell the caller the outcome: onShown, onFailed or onClosed. Each load is independent and keeps
 * no state except the shared eCPM reporter.
 */
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.garrilix.ad.msdk.AdSdkManager
import unnamed.AbTestUtil
import unnamed.ActivityUtil
import unnamed.AdEcpmReporter
import unnamed.AdManagerHolder
import unnamed.Logger

/**
 * Loads one feed (express) ad into a container: the container is emptied and shows the ad view
 * once it loads, and is hidden when ads are closed by the server config or the load fails. A
 * shown ad is reported with its eCPM under the request type and module; when the user closes it
 * (its close mark), the container is emptied and hidden and [onClosed] runs.
 */
internal object FeedAdCore {
    private const val TAG = "FeedAdCore"
    /**
     * A single reporter, made on first use, serves every load.
     */
    private val reporter by lazy { AdEcpmReporter() }

    fun load(
        activity: Activity?,
        container: ViewGroup?,
        requestType: String,
        moduleType: String,
        onShown: () -> Unit = {},
        onFailed: () -> Unit = {},
        onClosed: () -> Unit = {},
    ) {
        // A missing activity or container returns with no callback and leaves the container
        // unchanged.
        if (activity == null || container == null) return
        if (AdSdkManager.getInstance().isCloseAllAd()) {
            container.visibility = View.GONE
            onFailed()
            return
        }
        // A new ad native for every load. If creating it throws, onFailed runs but the container's
        // visibility is not changed.
        val native = try {
            AdManagerHolder.getAdManager().createAdNative(activity)
        } catch (e: Exception) {
            onFailed()
            return
        }
        // A container not yet laid out has width 0, so the screen width is used instead; for
        // example, 0 becomes 1080 on a 1080-pixel-wide screen.
        val width = if (container.width > 0) container.width else activity.resources.displayMetrics.widthPixels
        val adSlot = AdSlot.Builder()
            .setCodeId(AbTestUtil.getFeedAdId())
            .setExpressViewAcceptedSize(width.toFloat(), 0f)
            .setAdCount(1)
            .setMediationAdSlot(MediationAdSlot.Builder().setMuted(true).setBidNotify(true).build())
            .build()
        native.loadFeedAd(adSlot, object : TTAdNative.FeedAdListener {
            override fun onError(code: Int, message: String?) {
                Logger.d(TAG, "$moduleType feed error $code $message")
                // A load error hides the container before the caller hears of it.
                container.visibility = View.GONE
                onFailed()
            }

            override fun onFeedAdLoad(ads: List<TTFeedAd>) {
                val ad = ads.firstOrNull()
                val view = ad?.adView
                // An empty list, a missing view or a finished activity calls onFailed but leaves
                // the container as it was.
                if (view == null || !ActivityUtil.isAlive(activity)) {
                    onFailed()
                    return
                }
                (view.parent as? ViewGroup)?.removeView(view)
                // Old content, such as an earlier ad, is removed so the container holds only this
                // ad.
                container.removeAllViews()
                container.addView(view)
                container.visibility = View.VISIBLE
                ad.setDislikeCallback(activity, object : TTAdDislike.DislikeInteractionCallback {
                    override fun onShow() {}

                    // Choosing any reason in the dislike panel empties and hides the container
                    // before onClosed runs.
                    override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                        container.removeAllViews()
                        container.visibility = View.GONE
                        onClosed()
                    }

                    override fun onCancel() {}
                })
                // The show is reported under the request type with ad type "1" when eCPM info is
                // present; onShown follows either way.
                ad.mediationManager?.showEcpm?.let { reporter.report(it, requestType, "1", moduleType) }
                onShown()
            }
        })
    }
}
