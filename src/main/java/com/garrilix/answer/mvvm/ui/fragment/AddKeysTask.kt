/*
 * Turns each answer string into a key bean and appends it to the fragment's key list. It then
 * shuffles the whole list, including any keys that were already there.
 */
package com.garrilix.answer.mvvm.ui.fragment

import com.garrilix.common.bean.ccy.AnswerKeyBean
import java.util.Collections

private class AddKeysTask(
    private val answerStr: List<String>,
    private val fragment: AnswerQYFragment
) {
    fun execute() {
        for (str in answerStr) {
            AnswerKeyBean(str).apply {
                fragment.questionBean?.let {
                    if (it.live != null && it.cgInfo != null) {
                        // This is set only when live and cgInfo both exist. For example, lives 0,
                        // no retain dialog and partTime 0 gives a disabled key.
                        keyEnable = it.live.lives != 0 || fragment.pdRetainShowing
                                || it.cgInfo.partTime > 0
                    }
                }
                fragment.keyList.add(this)
            }
        }
        Collections.shuffle(fragment.keyList)
    }
}
