/*
 * Counts down in one-second ticks and shows the remaining time in the pass progress bar, with the
 * value in red. When it finishes, it hides the progress bar, shows the notice text and cancels the
 * timer. After 600 ms it marks the wait as over and reloads the home data.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.text.Html
import com.garrilix.answer.databinding.FramentAnswerHomeBinding
import com.garrilix.common.utils.TimeUtils
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

class CgCountDownTimer(
    time: Long, private val fragment: AnswerHomeFragment
) : CountDownTimer(time, 1000) {

    private fun binding(): FramentAnswerHomeBinding = fragment.mDatabind

    @SuppressLint("SetTextI18n")
    override fun onTick(millisUntilFinished: Long) {
        if (fragment.isViewDestroyed()) return
        // Only the formatted value sits inside the font tag, so the label keeps its default
        // colour; FROM_HTML_MODE_LEGACY needs API 24 or newer.
        binding().includePassProgressBar.tvRemainTime.text = Html.fromHtml(
            "剩余时间:<font color='#F0393A'>${TimeUtils.formatDhms(millisUntilFinished / 1000)}</font>",
            Html.FROM_HTML_MODE_LEGACY
        )
    }

    override fun onFinish() {
        if (fragment.isViewDestroyed()) return
        binding().includePassProgressBar.root.gone()
        binding().tvNoticeInfo.visible()
        fragment.cancelCgTimer()
        // The flag is set before loadHomeData so that the reload can see the countdown has ended.
        binding().root.postDelayed({
            fragment.waitingCountdownEnd = true
            fragment.loadHomeData()
        }, 600L)
    }

}
