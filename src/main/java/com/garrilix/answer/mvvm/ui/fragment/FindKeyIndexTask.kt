/*
 * Scans the key list for the key whose id equals the grid's id. It resets that key to enabled,
 * visible, unbound (id -1) and not auto-clicked, then returns its position.
 */
package com.garrilix.answer.mvvm.ui.fragment

import com.garrilix.common.bean.ccy.IdiomCharsBean

/** 查找并重置关键词状态并返回关键词在列表中位置的任务 */
internal class FindKeyIndexTask(
    private val fragment: AnswerQYFragment,
    private val gridBean: IdiomCharsBean.GridsBean
) {
    fun execute(): Int {
        // 查找关联关键词在列表中的位置
        var index = 0
        for (keyBean in fragment.keyList) {
            if (keyBean.id != gridBean.id) {
                index++
                continue
            }
            // 重置关键词状态
            keyBean.run {
                keyEnable = true
                isHide = false
                id = -1
                isAutoClick = false
            }
            break
        }
        // When no key's id matches, index ends at the list size, one past the last key.
        return index
    }
}
