/*
 * Re-marks the auto-click key on the main dispatcher, then redraws the whole key adapter and
 * clears the quick-pass running flag.
 */
package com.garrilix.answer.mvvm.ui.fragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 更新关键词自动点击状态后刷新适配器的任务 */
private class NotifyAfterDispatchTask(private val fragment: AnswerQYFragment) {
    suspend fun execute() {
        // 查找并标识应自动点击的关键词
        withContext(Dispatchers.Main) { AnswerKeyAutoClickTask(fragment).execute() }
        // 刷新关键词适配器
        fragment.answerIdiomKeyAdapter.run { notifyDataSetChanged() }
        // 重置标识
        fragment.run { quickPassRunning = false }
    }
}
