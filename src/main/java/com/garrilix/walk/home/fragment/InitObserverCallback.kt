/*
 * Decides, once a sign-in result value arrives, whether an interstitial ad comes before
 * onHomeFlowChanged. Values 1 and 2 each read their own config switch; other values do nothing.
 */
package com.garrilix.walk.home.fragment

import com.garrilix.ad.msdk.helper.ADHelper
import com.garrilix.common.bean.walk.SignInDataHomeBean
import unnamed.AppConfigLoader

/**
 * 初始化观察者回调
 *
 * 根据回调值和配置开关决定是否先展示插屏广告，
 * 广告关闭或失败后执行首页流程回调，开关关闭时直接执行。
 */
internal class InitObserverCallback(
    private val fragment: NewHomeStepFragment,
    private val bean: SignInDataHomeBean
) : (Int) -> Unit {
    /**
     * 处理首页流程变更回调
     * @param i 回调值：1 或 2，其他值不处理；为 2 时先重新加载页面数据
     */
    override fun invoke(i: Int) {
        if (i == 1) {
            // A null config, list or switch falls back to 1, so the ad is shown unless the switch
            // holds another value.
            if (AppConfigLoader.appConfig?.ad_cddn_list?.cddn_ad_gbqdtc ?:1 == 1){
                ADHelper.showInteractionAdCloseOrFail(fragment.getFragmentActivity(), 24006) {
                    fragment.onHomeFlowChanged(bean.isHomeFlow)
                }
            }else{
                fragment.onHomeFlowChanged(bean.isHomeFlow)
            }
        } else if (i == 2) {
            // The reload starts before the ad rather than after it closes.
            fragment.loadPageData(2)
            if (AppConfigLoader.appConfig?.ad_cddn_list?.wc7tqdtx_cqp_switch ?:1 == 1){
                // onHomeFlowChanged runs only from this callback, after the ad closes or fails.
                ADHelper.showInteractionAdCloseOrFail(fragment.getFragmentActivity(), 24005) {
                    fragment.onHomeFlowChanged(bean.isHomeFlow)
                }
            }else{
                fragment.onHomeFlowChanged(bean.isHomeFlow)
            }
        }
    }
}
