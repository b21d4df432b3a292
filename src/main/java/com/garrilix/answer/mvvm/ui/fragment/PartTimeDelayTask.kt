/*
 * Waits 200 ms, then sets the fragment's part-time flag before calling its part-time reset.
 */
package com.garrilix.answer.mvvm.ui.fragment

import kotlinx.coroutines.delay

/** 延迟 200 毫秒后执行后续处理的任务 */
private class PartTimeDelayTask(private val fragment: AnswerQYFragment) {
    suspend fun execute() {
        // 延迟启动后续处理
        delay(200)
        // 设置标识
        fragment.run { partTimeActive = true }
        // 执行延迟后的处理
        fragment.resetPartTime()
    }
}
