package com.garrilix.ad.msdk.presenter

import android.app.Activity
import com.garrilix.common.utils.ArgLazy
import unnamed.AbTestUtil
import unnamed.AdEventListener
import unnamed.FullScreenAdListener
import unnamed.InterstitialListener
import unnamed.SimpleAdListener

/**
 * Interstitial ("插全屏") ads for a position. One shared instance, from the companion; each show
 * loads a fresh ad and shows it once it is cached. The callers name one show under several names
 * and listener types; each form reports to the listener it is given.
 */
class InterFullSinglePresenter private constructor(private var activity: Activity) {

    private val core = FullScreenAdCore("插屏") { AbTestUtil.getCqpAdId() }

    fun show(position: Int, activity: Activity) = showAd(position, activity)

    fun show(position: Int, listener: InterstitialListener?, activity: Activity) =
        play(position, activity, FullScreenAdCore.events(listener))

    fun showAd(position: Int, activity: Activity) = play(position, activity, FullScreenAdCore.NONE)

    fun showAd(position: Int, listener: SimpleAdListener?, activity: Activity) =
        play(position, activity, FullScreenAdCore.events(listener))

    fun showInterFullAd(position: Int, activity: Activity) = showAd(position, activity)

    fun showWithListener(position: Int, listener: FullScreenAdListener?, activity: Activity) =
        play(position, activity, FullScreenAdCore.events(listener))

    fun showInteraction(position: Int, listener: AdEventListener?, activity: Activity) =
        play(position, activity, FullScreenAdCore.events(listener))

    private fun play(position: Int, activity: Activity, events: FullScreenAdEvents) {
        this.activity = activity
        core.show(activity, position, events)
    }

    companion object : ArgLazy<InterFullSinglePresenter, Activity>(::InterFullSinglePresenter) {
        /** The shared factory under the names Java callers read it by. */
        @JvmField
        val INSTANCE: ArgLazy<InterFullSinglePresenter, Activity> = this

        @JvmField
        val instance: ArgLazy<InterFullSinglePresenter, Activity> = this
    }
}
