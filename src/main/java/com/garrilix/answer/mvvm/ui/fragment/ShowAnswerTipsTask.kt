/*
 * Hands the fragment's current key list to the key adapter as its data.
 */
package com.garrilix.answer.mvvm.ui.fragment

/** 将关键词列表设置到关键词适配器的任务 */
private class ShowAnswerTipsTask(private val fragment: AnswerQYFragment) {
    fun execute() {
        fragment.answerIdiomKeyAdapter.setList(fragment.keyList)
    }
}
