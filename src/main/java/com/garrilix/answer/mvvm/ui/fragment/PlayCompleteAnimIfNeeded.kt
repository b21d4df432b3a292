/*
 * Starts completeAnim only when animPositions holds at least one queued grid id.
 */
package com.garrilix.answer.mvvm.ui.fragment

internal fun AnswerQYFragment.playCompleteAnimIfNeeded() {
    if (animPositions.isNotEmpty()) completeAnim()
}
