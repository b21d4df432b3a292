package com.garrilix.walk.home.fragment

import com.garrilix.walk.home.presenter.HomeRandomTxHelper
import unnamed.ActionCallback2

/**
 * 随机弹窗助手提供者单例
 *
 * 返回 HomeRandomTxHelper 的单例实例。
 */
internal object RandomTxHelperProvider : ActionCallback2<HomeRandomTxHelper> {
    /**
     * 获取HomeRandomTxHelper单例实例
     * @return 返回HomeRandomTxHelper实例
     */
    override fun invoke(): HomeRandomTxHelper = HomeRandomTxHelper.getInstance()
}
