/*
 * Launches the withdraw guide with true once the random-withdraw request finishes, whatever the
 * outcome.
 */
package com.garrilix.walk.home.fragment

import com.garrilix.common.bean.BaseRequestModel

import unnamed.HttpCallback

/**
 * 随机提现请求回调
 *
 * 请求成功与失败均调用 launchWithdrawGuide(true)。
 */
class RandomTxRequestCallback(
    private val fragment: NewHomeStepFragment
) : HttpCallback<BaseRequestModel> {
    override fun onSuccess(data: BaseRequestModel?, t: Int) {
        fragment.launchWithdrawGuide(true)
    }
    /**
     * The message and code are ignored, and the same call as on success runs.
     */
    override fun onFailure(msg: String?, code: Int) {
        fragment.launchWithdrawGuide(true)
    }
}
