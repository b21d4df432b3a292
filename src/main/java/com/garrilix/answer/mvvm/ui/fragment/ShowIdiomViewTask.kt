/*
 * Publishes the disabled state to the view model and, when disabled, also sets the message text.
 * It loads the grid list into the grid adapter either way.
 */
package com.garrilix.answer.mvvm.ui.fragment

import com.garrilix.answer.mvvm.viewmodel.AnswerQYViewModel

private class ShowIdiomViewTask(
    private val fragment: AnswerQYFragment,
    private val isDisIdiom: Boolean
) {
    fun execute() {
        // 更新 viewModel 状态，禁用时同时更新提示文字
        (fragment.mViewModel as AnswerQYViewModel).run {
            finished.value = isDisIdiom
            if (isDisIdiom) {
                // A null or empty disable_msg falls back to the built-in HTML-formatted limit
                // text.
                code.value = fragment.questionBean?.cgInfo?.disable_msg?.takeUnless { it.isNullOrEmpty() }
                    ?: "今日能量已达上限<br/>请<font color=\"#FDDB6F\">24</font>时<font color=\"#FDDB6F\">00</font>分后再来"
            }
        }
        // 显示网格列表
        fragment.answerIdiomAdapter.setList(fragment.gridList)
    }
}
