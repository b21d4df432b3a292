/*
 * Clears luckyPackAnimRunning. If the idiom is complete, it redraws the whole idiom adapter;
 * otherwise it redraws only the row at index.
 */
package com.garrilix.answer.mvvm.ui.fragment

import com.garrilix.common.bean.ccy.IdiomCharsBean
import kotlin.jvm.internal.Ref

internal fun AnswerQYFragment.updateIdiomAfterCheck(charsBean: IdiomCharsBean, index: Ref.IntRef) {
    luckyPackAnimRunning = false
    if (charsBean.isComplete) answerIdiomAdapter.notifyDataSetChanged()
    else answerIdiomAdapter.notifyItemChanged(index.element)
}
