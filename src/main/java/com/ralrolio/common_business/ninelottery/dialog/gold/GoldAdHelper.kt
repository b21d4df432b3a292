/*
 * Decides, from the loaded app config, whether claiming doubled gold requests the gold directly or
 * first plays a reward video, a full-screen ad or an interstitial, and separately throttles an ad
 * shown when doubling is declined. dispatchDoubleClickAd routes on cddn_ad_jbjljgtcfb. The
 * full-screen and interstitial paths call requestGold from their listeners once the ad finishes or
 * closes. The reward-video path hands the did to the fragment through RewardVideoParam and does
 * not call requestGold itself. isAdEnabled lets callers check beforehand whether dispatch will
 * show an ad. showNonDoubleClickAd uses the shared showCounter and never grants gold.
 */
package com.ralrolio.common_business.ninelottery.dialog.gold

import android.text.TextUtils
import com.garrilix.ad.msdk.presenter.FullScreenPresenter
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.event.RewardPosition
import com.garrilix.common.utils.ToastUtils
import unnamed.AppConfigLoader
import unnamed.GoldListener
import unnamed.GoldRequest
import unnamed.HttpCallback
import unnamed.Logger
import unnamed.SimpleAdListener
import unnamed.UidManager

/**
 * 处理广告相关的逻辑类
 */
object GoldAdHelper {

    /**
     * Object-wide counter, post-incremented on every showNonDoubleClickAd call, so successive
     * calls test 1, 2, 3, 4 and only multiples of three (the third, sixth, ...) go on to show an
     * ad.
     */
    private var showCounter = 1

    // 展示全屏广告
    private fun showFullScreenAd(
        fragment: BaseNineLotteryDialogFragment,
        did: String,
        position: Int,
        grantGold: Boolean,
        goldListener: GoldListener?,
    ) {
        val activity = fragment.activity
        val fullScreenPresenter = FullScreenPresenter.getInstance(activity)
        fullScreenPresenter.showAd(
            position,
            object : SimpleAdListener {
                // A new listener is built for each showAd call, so this flag limits gold to one
                // request per ad shown and does not carry over to the next ad.
                private var goldRequested = false

                override fun onAdShow() {}

                // Gold is requested once, from whichever of finish or close comes first, when
                // grantGold is true; non-double ads pass false and never grant gold.
                override fun onAdFinish() {
                    if (grantGold && !goldRequested) {
                        goldRequested = true
                        requestGold(did, goldListener)
                    }
                }

                override fun onAdClose() {
                    if (grantGold && !goldRequested) {
                        goldRequested = true
                        requestGold(did, goldListener)
                    }
                }
            },
            fragment.activity,
        )
    }

    // 展示激励视频
    private fun showRewardVideoAd(
        fragment: BaseNineLotteryDialogFragment,
        did: String,
        position: Int,
        grantGold: Boolean,
        goldListener: GoldListener?,
    ) {
        val rewardVideoParam = RewardVideoParam()
        rewardVideoParam.type = 2000
        rewardVideoParam.taskId = ""
        rewardVideoParam.position = position
        // Only the doubling path puts the did into the parameter; the non-double path sends an
        // empty did.
        rewardVideoParam.did = if (grantGold) did else ""
        fragment.startRewardVideo(rewardVideoParam)
    }

    // 展示插屏广告
    private fun showInterFullAd(
        fragment: BaseNineLotteryDialogFragment,
        did: String,
        position: Int,
        grantGold: Boolean,
        goldListener: GoldListener?,
    ) {
        val activity = fragment.activity
        val presenter = InterFullSinglePresenter.getInstance(activity)
            presenter.showAd(
            position,
            object : SimpleAdListener {
                // Same once-per-ad guard as the full-screen listener: close and finish both try to
                // grant, and whichever arrives first sets the flag and blocks the other.
                private var goldRequested = false

                override fun onAdShow() {}

                override fun onAdClose() {
                    if (grantGold && !goldRequested) {
                        goldRequested = true
                        requestGold(did, goldListener)
                    }
                }

                override fun onAdFinish() {
                    if (grantGold && !goldRequested) {
                        goldRequested = true
                        requestGold(did, goldListener)
                    }
                }
            },
            fragment.activity,
        )
    }

    /**
     * Sends the current uid and the did with an empty third argument. A null bean reports nothing
     * to the listener. Code 200 reports success tagged "double". Any other code toasts bean.msg
     * and reports it as a failure. A transport failure reports a fixed message and ignores errMsg.
     * A null listener drops every outcome except the toast.
     */
    private fun requestGold(did: String, goldListener: GoldListener?) {
        GoldRequest(object : HttpCallback<GoldBean?> {
            override fun onSuccess(bean: GoldBean?, code: Int) {
                if (bean == null) {
                    return
                }
                if (code == 200) {
                    goldListener?.onGoldReceived(bean, "double")
                } else {
                    ToastUtils.show(bean.msg)
                    goldListener?.onGoldFailed(bean.msg)
                }
            }

            override fun onFailure(errMsg: String, code: Int) {
                goldListener?.onGoldFailed("网络错误、请稍后重试")
            }
        }).request(
            UidManager.getInstance().uid,
            did,
            ""
        )
    }

    // 根据策略展示分发点击双倍按钮的广告
    fun dispatchDoubleClickAd(
        dialog: BaseNineLotteryDialogFragment,
        mDid: String,
        goldListener: GoldListener
    ) {
        // With no ad config, the gold is granted straight away, the same as value 0.
        val ad_cddn_list = AppConfigLoader.appConfig.ad_cddn_list
        if (ad_cddn_list == null) {
            requestGold(mDid, goldListener)
            return
        }
        val position = RewardPosition.POSITION_GOLD_DOUBLE
        // Values other than 0 to 3 match no branch, so neither an ad nor a gold request happens
        // and the listener is never called.
        when (ad_cddn_list.cddn_ad_jbjljgtcfb) {
            0 -> {
                // 直接发放金币
                requestGold(mDid, goldListener)
            }
            1 -> {
                // 激励视频
                Logger.d("GoldDialog", "clickDoubleBtn: rewardVideo")
                showRewardVideoAd(dialog, mDid, position, true, goldListener)
            }
            2 -> {
                // 全屏
                Logger.d("GoldDialog", "clickDoubleBtn: fullVideo")
                showFullScreenAd(dialog, mDid, position, true, goldListener)
            }
            3 -> {
                // 插屏
                Logger.d("GoldDialog", "clickDoubleBtn: interFull")
                showInterFullAd(dialog, mDid, position, true, goldListener)
            }
        }
    }

    // 判断点击领取双倍的下一步是否允许调用广告
    fun isAdEnabled(mDid: String): Boolean {
        // Mirrors dispatchDoubleClickAd's ad branches. For example, config value 2 gives true,
        // while 0, a missing config or an empty did gives false.
        if (TextUtils.isEmpty(mDid)) {
            return false
        }
        val cddn = AppConfigLoader.appConfig.ad_cddn_list
        if (cddn == null) {
            return false
        }
        return cddn.cddn_ad_jbjljgtcfb in 1..3
    }

    // 不点击双倍领取时，每三次展示一次广告
    fun showNonDoubleClickAd(dialog: BaseNineLotteryDialogFragment) {
        // Trace: on the first call the test sees 1, returns, and leaves the counter at 2; on the
        // third call it sees 3, and 3 % 3 == 0, so the call proceeds.
        if (showCounter++ % 3 != 0) return
        // The counter has already advanced here, so a missing config still uses up that call's
        // turn.
        val cddn = AppConfigLoader.appConfig.ad_cddn_list ?: return
        val position = RewardPosition.POSITION_GOLD_NOT_DOUBLE
        when (cddn.cddn_ad_jbjljgtc) {
            1 -> {
                // 激励视频
                Logger.d("GoldDialog", "showNotClickDoubleBtnAd: rewardVideo")
                // Empty did, no listener and grantGold false: this ad never leads to a gold
                // request.
                showRewardVideoAd(dialog, "", position, false, null)
            }
            2 -> {
                // 全屏
                Logger.d("GoldDialog", "showNotClickDoubleBtnAd: fullVideo")
                showFullScreenAd(dialog, "", position, false, null)
            }
            3 -> {
                // 插屏
                Logger.d("GoldDialog", "showNotClickDoubleBtnAd: interVideo")
                showInterFullAd(dialog, "", position, false, null)
            }
        }
        // Logged whenever the third-call check passes and a config exists, including when the
        // value matches no branch and no ad is shown.
        Logger.d("GoldDialog", "showNotClickDoubleBtnAd")
    }
}
