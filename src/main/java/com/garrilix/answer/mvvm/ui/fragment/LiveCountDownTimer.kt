/*
 * Drives the live countdown label in one-second ticks. Without isReport it shows the timer's own
 * remaining time. With isReport it ignores that time. Each tick then subtracts 2000 ms from the
 * fragment's nextLiveTime and 2 from sjjsbTime. Once sjjsbTime has reached zero, every tick
 * reloads the home data. When the shown time reaches zero or less, onFinish cancels the timer and
 * reloads.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.os.CountDownTimer
import com.garrilix.answer.databinding.FramentAnswerHomeBinding
import com.garrilix.common.utils.TimeUtils

class LiveCountDownTimer(
    time: Long, private val fragment: AnswerHomeFragment, private val isReport: Boolean
) : CountDownTimer(time, 1000) {

    private fun binding(): FramentAnswerHomeBinding = fragment.mDatabind

    override fun onTick(millisUntilFinished: Long) {
        if (fragment.isViewDestroyed()) return
        var localNextLiveTime = millisUntilFinished
        if (isReport) {
            // For example, a nextLiveTime of 10,000 becomes 8,000 after one tick and is shown as 8
            // seconds.
            fragment.nextLiveTime = fragment.nextLiveTime - 2000
            localNextLiveTime = fragment.nextLiveTime
        }
        if (isReport) {
            if (fragment.sjjsbTime > 0) {
                fragment.sjjsbTime = fragment.sjjsbTime - 2
            } else {
                fragment.loadHomeData()
            }
        }
        if (localNextLiveTime <= 0) {
            // Called directly so that report mode can end early, as soon as nextLiveTime runs out,
            // even though the timer's own duration has time left.
            onFinish()
            return
        }
        binding().includeLive.tvLiveTime.text = TimeUtils.formatMs(localNextLiveTime / 1000)
    }

    override fun onFinish() {
        if (fragment.isViewDestroyed()) return
        fragment.cancelLiveTimer()
        fragment.loadHomeData()
    }

}
