/*
 * Clears the auto-click mark on every key, then sets it on only the first non-hidden key whose
 * answer equals the selected grid's right key, so at most one key is marked.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.text.TextUtils

/** 关键词自动点击检测任务 */
internal class AnswerKeyAutoClickTask(private val fragment: AnswerQYFragment) {
    fun execute() {
        // 先将所有关键词的自动点击标识置为 false
        for (bean in fragment.keyList)
            bean.run { isAutoClick = false }
        // 查找并标识应自动点击的关键词（只标识第一个未隐藏的正确关键词）
        for (bean in fragment.keyList) {
            val gridBean = fragment.selectedGrid
            if (TextUtils.equals(gridBean?.rightKey, bean.answer_str) && !bean.isHide) {
                bean.run { isAutoClick = true }
                break
            }
        }
    }
}
