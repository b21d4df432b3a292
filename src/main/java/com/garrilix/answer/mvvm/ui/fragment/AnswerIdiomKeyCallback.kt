/*
 * When invoked, clears guideShown on the AnswerQYFragment it was built with.
 */
package com.garrilix.answer.mvvm.ui.fragment

import unnamed.ActionCallback2

internal class AnswerIdiomKeyCallback(private val fragment: AnswerQYFragment) : ActionCallback2<Unit> {
    override operator fun invoke() {
        fragment.guideShown = false
    }
}
