/*
 * Reacts to a home random-dialog result. Only value 2 reloads page data, 400 ms later.
 */
package com.garrilix.walk.home.fragment


/**
 * 首页随机弹窗回调对象
 * 回调值为2时，延迟400ms重新加载首页数据
 */
internal class HomeRandomDialogCallback(
    private val fragment: NewHomeStepFragment
) : (Int) -> Unit {
    override fun invoke(i: Int) {
        if (i == 2) {
            // With no view, nothing is posted.
            fragment.getView()?.postDelayed({ resetHomeState(fragment) }, 400)
        }
    }
    
    private fun resetHomeState(fragment: NewHomeStepFragment) {
        fragment.loadPageData(2)
    }
}
