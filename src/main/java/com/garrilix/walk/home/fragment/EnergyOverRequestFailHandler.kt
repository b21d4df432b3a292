package com.garrilix.walk.home.fragment

import com.garrilix.common.bean.RequestFailModel

/**
 * 能量耗尽弹窗请求失败处理器
 * 请求失败时不做任何处理
 */
internal object EnergyOverRequestFailHandler : (RequestFailModel) -> Unit {
    /**
     * 处理请求失败
     * @param requestFailModel 请求失败信息模型
     */
    override fun invoke(requestFailModel: RequestFailModel) {
    }
}
