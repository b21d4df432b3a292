/*
 * Handles a random-withdraw dialog result: type 1 requests an ad type, and any other value
 * schedules a home guide check.
 */
package com.garrilix.walk.home.fragment

/**
 * 随机提现弹窗回调
 *
 * type=1: 通过 presenter 发起请求
 * 其他: 延迟 500ms 后检查首页引导
 */
internal class RandomTxClickHandler(
    private val fragment: NewHomeStepFragment
) : (Int) -> Unit {
    override fun invoke(type: Int) {
        if (type == 1) {
            // Nothing happens when getPresenter() returns null.
            fragment.getPresenter()?.requestAdType("3", RandomTxRequestCallback(fragment))
        } else {
            // If the fragment has no view, the check is skipped.
            fragment.view?.postDelayed(
                { fragment.checkHomeGuide() },
                500L
            )
        }
    }
}
