/*
 * Ignores the Rta result flag: either value shows the interstitial first, then loads page data
 * with 2.
 */
package com.garrilix.walk.home.fragment

/**
 * Rta 弹窗结果回调
 *
 * 调用 showInterstitialThen，之后加载页面数据。
 */
internal class RtaResultHandler(
    private val fragment: NewHomeStepFragment
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        fragment.showInterstitialThen { fragment.loadPageData(2) }
    }
}
