package com.garrilix.walk.home.fragment

import com.garrilix.cddn.viewmodel.HomeViewModel
import unnamed.ActionCallback2

/**
 * 首页ViewModel工厂
 * 
 * 封装HomeViewModel的创建逻辑。
 * 实现了ActionCallback2接口，支持函数式创建。
 */
internal object HomeViewModelFactory : ActionCallback2<HomeViewModel> {
    /**
     * 创建HomeViewModel实例
     * @return 返回新的HomeViewModel对象
     */
    override fun invoke(): HomeViewModel = HomeViewModel()
}
