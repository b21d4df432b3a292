/*
 * Runs when a gold-reward animation ends. It dismisses the queued dialog, schedules a page reload
 * 300 ms later, then continues according to the gold source: new-user red packet sources advance
 * the home guide, and HOME_ALL later closes the gold dialog, may show an interstitial, or reports
 * the close result.
 */
package com.garrilix.walk.home.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.lifecycle.lifecycleScope
import com.garrilix.common.event.GoldSource
import com.garrilix.common.event.RewardPosition
import com.garrilix.walk.dialog.GoldDialogHelper
import com.garrilix.walk.dialog.QueueDialogFragment
import com.garrilix.walk.dialog.ShowGoldDialogFragment
import com.garrilix.walk.guide.GuideHomeHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AppConfigLoader
import unnamed.Logger
import unnamed.SpUtils

/**
 * 首页金币动画结束监听：关闭弹窗、延迟刷新页面，并按金币来源继续后续流程
 */
class HomeGoldAnimListener(
    private val queueDialog: QueueDialogFragment,
    private val fragment: NewHomeStepFragment,
    private val homeEventType: GoldSource?
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        queueDialog.dismissWithState(true)
        // Both coroutines run in the fragment's lifecycleScope, so they are cancelled with it; the
        // when below runs at once, not after this delay.
        fragment.lifecycleScope.launch {
            delay(300)
            fragment.loadPageData(2)
        }

            when(homeEventType) {
                GoldSource.NEWER_RED -> {
                    // Only a config value of exactly 1 shows the double red packet dialog; any
                    // other value moves to the next guide step.
                    if (AppConfigLoader.appConfig.nuser_double_red_packet == 1) {
                        GuideHomeHelper.getInstance(fragment.getFragmentActivity()).showNewUserRedPacketDialog()
                    } else {
                        GuideHomeHelper.getInstance(fragment.getFragmentActivity()).goToNextGuideStep()
                    }
                }
                GoldSource.NEWER_DOUBLE_RED ->  {
                    GuideHomeHelper.getInstance(fragment.getFragmentActivity()).goToNextGuideStep()
                }
                GoldSource.HOME_ALL -> {
                    fragment.lifecycleScope.launch {
                        // The 800 ms runs in parallel with the 300 ms reload coroutine, counted
                        // from this launch.
                        delay(800)
                        Logger.d(fragment.getLogTag(),"show_InterFullAd_after_close_charge_profit333:"+(fragment.getLastGoldCloseEvent()?.showADWithoutDouble) + " " + (fragment.getCurrentShowingDialog()==null) + " " + (fragment.getCurrentShowingDialog() is ShowGoldDialogFragment))
                        if (fragment.getLastGoldCloseEvent()?.showADWithoutDouble == true) {
                            fragment.getShowGoldDialog()?.let { GoldDialogHelper.close(it) }
                        } else if ((fragment.getCurrentShowingDialog() as? ShowGoldDialogFragment)?.type == "首页充电赚金币") {
                            val num = SpUtils.getInt(fragment.getChargeRewardCountKey(),0)
                            val cqp_num = fragment.getPresenter()?.stepView?.userInfo?.data?.cdljb_cqp_num ?: 0
                            Logger.d(fragment.getLogTag(),"show_InterFullAd_after_close_charge_profit111:"+cqp_num + "  " + num)
                            // cqp_num > 0 is tested first, so the modulo never divides by zero;
                            // with cqp_num 3, counts 3 and 6 show the ad but 4 does not.
                            if (cqp_num > 0 && num % cqp_num == 0) {
                                fragment.showInterFullAdStatic(RewardPosition.HOME_INTER_AD)

                            }
                        } else {
                            // Reached when neither the ad flag nor the charge dialog matched.
                            fragment.onGoldCloseResult()
                        }
                    }
                }
                else -> {}
            }

    }
}
