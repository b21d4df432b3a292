package com.garrilix.ad.msdk.presenter

import android.app.Activity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.garrilix.ad.msdk.AdSdkManager
import com.garrilix.common.app.CommonApp
import unnamed.ActivityUtil
import unnamed.AdEcpmReporter
import unnamed.AdEventListener
import unnamed.AdManagerHolder
import unnamed.FullScreenAdListener
import unnamed.InterstitialListener
import unnamed.Logger
import unnamed.SimpleAdListener
import unnamed.SoundManager

/**
 * What one full-screen ad reports back to its caller, whatever listener type the caller uses.
 */
internal interface FullScreenAdEvents {
    fun shown()
    fun finished()
    fun closed()
    fun failed()
}

/**
 * Loads and shows one full-screen video ad per request for a slot (interstitial or full-screen
 * video). Nothing is loaded while all ads are closed by the server config: the request fails at
 * once. Shows and clicks are reported with their eCPM under the request's position.
 */
internal class FullScreenAdCore(
    private val requestType: String,
    private val codeId: () -> String,
) {
    private val tag = "FullScreenAdCore"
    private var adNative: TTAdNative? = null
    private var reporter: AdEcpmReporter? = null

    fun show(activity: Activity, position: Int, events: FullScreenAdEvents) {
        if (AdSdkManager.getInstance().isCloseAllAd() || !ActivityUtil.isAlive(activity)) {
            Logger.d(tag, "$requestType $position skipped: ads closed or activity gone")
            events.failed()
            return
        }
        val native = adNative ?: try {
            AdManagerHolder.getAdManager().createAdNative(activity).also { adNative = it }
        } catch (e: Exception) {
            events.failed()
            return
        }
        val adSlot = AdSlot.Builder()
            .setCodeId(codeId())
            .setAdLoadType(TTAdLoadType.LOAD)
            .setOrientation(1)
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setMuted(false)
                    .setVolume(1f)
                    .setBidNotify(true)
                    .build()
            )
            .build()
        native.loadFullScreenVideoAd(adSlot, object : TTAdNative.FullScreenVideoAdListener {
            private var ad: TTFullScreenVideoAd? = null
            private var played = false

            override fun onError(code: Int, message: String?) {
                Logger.d(tag, "$requestType load error $code $message")
                events.failed()
            }

            override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {
                this.ad = ad
            }

            override fun onFullScreenVideoCached() {
                play(ad)
            }

            override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd) {
                play(ad)
            }

            private fun play(loaded: TTFullScreenVideoAd?) {
                if (played) return
                played = true
                if (loaded == null || !ActivityUtil.isAlive(activity)) {
                    events.failed()
                    return
                }
                loaded.setFullScreenVideoAdInteractionListener(object :
                    TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                    override fun onAdShow() {
                        CommonApp.instance.setAdShowing(true)
                        SoundManager.pauseBackgroundMusic()
                        loaded.mediationManager?.showEcpm?.let { report(it, "1", position) }
                        events.shown()
                    }

                    override fun onAdVideoBarClick() {
                        loaded.mediationManager?.showEcpm?.let { report(it, "2", position) }
                    }

                    override fun onAdClose() {
                        CommonApp.instance.setAdShowing(false)
                        events.closed()
                    }

                    override fun onVideoComplete() {
                        events.finished()
                    }

                    override fun onSkippedVideo() {
                    }
                })
                loaded.showFullScreenVideoAd(activity)
            }
        })
    }

    private fun report(info: MediationAdEcpmInfo, adType: String, position: Int) {
        if (reporter == null) {
            reporter = AdEcpmReporter()
        }
        reporter?.report(info, requestType, adType, position.toString())
    }

    companion object {
        fun events(listener: AdEventListener?) = object : FullScreenAdEvents {
            override fun shown() { listener?.onAdShow() }
            override fun finished() {}
            override fun closed() { listener?.onAdClose() }
            override fun failed() { listener?.onAdFail() }
        }

        fun events(listener: FullScreenAdListener?) = object : FullScreenAdEvents {
            override fun shown() { listener?.onAdShow() }
            override fun finished() {}
            override fun closed() { listener?.onAdClose() }
            override fun failed() { listener?.onAdFail() }
        }

        fun events(listener: InterstitialListener?) = object : FullScreenAdEvents {
            override fun shown() { listener?.onAdShow() }
            override fun finished() {}
            override fun closed() { listener?.onAdClose() }
            override fun failed() { listener?.onAdSkip() }
        }

        fun events(listener: SimpleAdListener?) = object : FullScreenAdEvents {
            override fun shown() { listener?.onAdShow() }
            override fun finished() { listener?.onAdFinish() }
            override fun closed() { listener?.onAdClose() }
            override fun failed() { listener?.onAdClose() }
        }

        val NONE = object : FullScreenAdEvents {
            override fun shown() {}
            override fun finished() {}
            override fun closed() {}
            override fun failed() {}
        }
    }
}
