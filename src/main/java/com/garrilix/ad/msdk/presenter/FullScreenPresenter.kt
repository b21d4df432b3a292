package com.garrilix.ad.msdk.presenter

import android.app.Activity
import com.garrilix.common.utils.ArgLazy
import unnamed.AbTestUtil
import unnamed.AdEventListener
import unnamed.FullScreenAdListener
import unnamed.SimpleAdListener

/**
 * Full-screen video ads for a position. One shared instance, from the companion; each show loads
 * a fresh ad and shows it once it is cached.
 */
class FullScreenPresenter private constructor(private var activity: Activity) {

    private val core = FullScreenAdCore("全屏视频") { AbTestUtil.getFullScreenAdId() }

    fun showAd(position: Int, listener: FullScreenAdListener?, activity: Activity) =
        play(position, activity, FullScreenAdCore.events(listener))

    fun showAd(position: Int, listener: SimpleAdListener?, activity: Activity) =
        play(position, activity, FullScreenAdCore.events(listener))

    fun showWithListener(position: Int, listener: FullScreenAdListener?, activity: Activity) =
        play(position, activity, FullScreenAdCore.events(listener))

    fun showFullScreenAd(position: Int, listener: AdEventListener?, activity: Activity) =
        play(position, activity, FullScreenAdCore.events(listener))

    fun showFullScreen(position: Int, listener: AdEventListener?, activity: Activity) =
        play(position, activity, FullScreenAdCore.events(listener))

    private fun play(position: Int, activity: Activity, events: FullScreenAdEvents) {
        this.activity = activity
        core.show(activity, position, events)
    }

    companion object : ArgLazy<FullScreenPresenter, Activity>(::FullScreenPresenter) {
        fun instance(activity: Activity): FullScreenPresenter = get(activity)
    }
}
