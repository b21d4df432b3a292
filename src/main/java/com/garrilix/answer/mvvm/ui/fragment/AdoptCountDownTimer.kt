/*
 * Counts down in one-second ticks and writes the remaining hours, minutes and seconds into
 * tvCountdown. When it finishes, it hides the gpNoWithdraw group and has the fragment cancel this
 * timer. Each callback first checks isViewDestroyed, because the timer can outlive the fragment's
 * view and binding.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.os.CountDownTimer
import com.garrilix.answer.databinding.FramentAnswerHomeBinding
import com.garrilix.common.utils.TimeUtils
import me.hgj.jetpackmvvm.ext.view.gone

class AdoptCountDownTimer(
    time: Long, private val fragment: AnswerHomeFragment
) : CountDownTimer(time, 1000) {

    private fun binding(): FramentAnswerHomeBinding = fragment.mDatabind

    override fun onTick(millisUntilFinished: Long) {
        if (fragment.isViewDestroyed()) return
        // The milliseconds are truncated to whole seconds, so 3,725,900 ms is passed as 3725 s.
        binding().tvCountdown.text = TimeUtils.formatHms(millisUntilFinished / 1000)
    }

    override fun onFinish() {
        if (fragment.isViewDestroyed()) return
        binding().gpNoWithdraw.gone()
        fragment.cancelAdoptTimer()
    }

}
