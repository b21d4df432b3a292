/*
 * Stateless singleton that returns a new AnswerLevelAdapter on every invocation.
 */
package com.garrilix.answer.mvvm.ui.fragment

import com.garrilix.answer.mvvm.ui.adapter.AnswerLevelAdapter
import unnamed.ActionCallback2

internal object AnswerLevelAdapterProvider : ActionCallback2<AnswerLevelAdapter> {
    override operator fun invoke() = AnswerLevelAdapter()
}
