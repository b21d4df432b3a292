/*
 * Delayed task that, when run, resumes the fragment's countdown.
 */
package com.garrilix.answer.mvvm.ui.fragment

import unnamed.DelayedTask

class ResumeCountdownTask6(private val fragment: AnswerHomeFragment) : DelayedTask() {
    override fun run() {
        fragment.resumeCountdown()
    }
}
