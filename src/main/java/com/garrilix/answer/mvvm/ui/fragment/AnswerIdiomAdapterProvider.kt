/*
 * Supplies a new AnswerIdiomAdapter each time it is invoked through ActionCallback2.
 */
package com.garrilix.answer.mvvm.ui.fragment

import com.garrilix.answer.mvvm.ui.adapter.AnswerIdiomAdapter
import unnamed.ActionCallback2

internal object AnswerIdiomAdapterProvider : ActionCallback2<AnswerIdiomAdapter> {
    override operator fun invoke() = AnswerIdiomAdapter()
}
