/*
 * Finds and resets the key bound to the given grid on the main dispatcher, then redraws only that
 * key's row in the adapter at the returned position.
 */
package com.garrilix.answer.mvvm.ui.fragment

import com.garrilix.common.bean.ccy.IdiomCharsBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 重置关键词状态后刷新适配器的任务 */
private class NotifyItemChangedTask(
    private val fragment: AnswerQYFragment,
    private val gridBean: IdiomCharsBean.GridsBean
) {
    suspend fun execute() {
        val index = withContext(Dispatchers.Main) {
            // 查找关联关键词在列表中的位置
            FindKeyIndexTask(fragment, gridBean).execute()
        }
        // 刷新关联关键词的状态
        fragment.answerIdiomKeyAdapter.run { notifyItemChanged(index) }
    }
}
