/*
 * Holds a single loaded splash ad and at most one load listener. loadSplashAd stores the ad and
 * then notifies the listener; getSplashAd returns whatever ad was stored last.
 */
package com.garrilix.ad.msdk.helper

import com.bytedance.sdk.openadsdk.CSJSplashAd

/**
 * 开屏广告管理类
 */
object SplashAdManager {
    private var splashAd: CSJSplashAd? = null
    private var splashLoadListener: SplashLoadListener? = null

    /**
     * 开屏广告拉取结果的回调
     */
    interface SplashLoadListener {
        fun onSplashLoadSuccess()
    }

    /**
     * 获取开屏广告
     */
    fun getSplashAd(): CSJSplashAd? {
        return splashAd
    }

    /**
     * 保存已加载的开屏广告并通知监听器
     */
    fun loadSplashAd(mTTSplashAd: CSJSplashAd) {
        this.splashAd = mTTSplashAd
        // The listener is called only if it was set before the load. A listener set later is never
        // told, so it must check getSplashAd itself.
        splashLoadListener?.onSplashLoadSuccess()
    }

    /**
     * 设置开屏广告的监听器
     */
    fun setSplashAdLoadListener(listener: SplashLoadListener) {
        this.splashLoadListener = listener
    }
}
