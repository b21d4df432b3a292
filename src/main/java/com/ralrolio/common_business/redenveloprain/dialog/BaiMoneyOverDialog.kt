/*
 * Shows a centred popup that attaches a bottom ad unless the user is ad-free. When the config
 * value auto_jump_time is positive, it counts down once per second on a label and then calls
 * closeListener. The skip button runs the same finish path early. Dismissing the popup cancels the
 * countdown, so the listener is not called after the popup is gone.
 */
package com.ralrolio.common_business.redenveloprain.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.ralrolio.common_business.R
import com.ralrolio.common_business.databinding.DialogBaiMoneyOverBinding
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.common.app.CommonApp
import com.garrilix.common.bean.qcjb.BottomADParam
import com.lxj.xpopup.core.CenterPopupView
import me.hgj.jetpackmvvm.ext.view.gone
import unnamed.ActionCallback2
import unnamed.AppConfigLoader

@SuppressLint("ViewConstructor")
class BaiMoneyOverDialog(activity: Activity, private val closeListener: ActionCallback2<Unit>) :
        CenterPopupView(activity) {

    private var binding: DialogBaiMoneyOverBinding? = null
    private var timer: CountDownTimer? = null
    private val activity = activity

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bai_money_over
    }

    override fun onShow() {
        super.onShow()
        // The config gives seconds, turned here into milliseconds: 5 becomes 5000. A missing
        // config or 0 hides the label and starts no timer.
        val l =(AppConfigLoader.appConfig?.auto_jump_time?:0) * 1000L
        binding?.autoJumpView?.visibility = if (l <= 0) View.GONE else View.VISIBLE
        if(l > 0) {
            startTimer()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Cancelling here stops onTick and onFinish from running after dismissal.
        cancelTimer()
    }

    @SuppressLint("SetTextI18n")
    private fun startTimer() {
        // Clears any earlier countdown so that two timers never drive the same label.
        cancelTimer()
        val i = AppConfigLoader.appConfig?.auto_jump_time ?: 0
        timer = object : CountDownTimer((i * 1000L), 1000) {

            override fun onFinish() {
                // Once the activity is destroyed, finishing does nothing: no view update and no
                // listener call.
                if (activity.isDestroyed) {
                    return
                }
                binding?.autoJumpView?.gone()
                // Nulls the field, so a later skip or dismiss finds no timer. When reached through
                // skip, it also stops the countdown that is still running.
                cancelTimer()
                closeListener.invoke()
            }

            override fun onTick(millisUntilFinished: Long) {
                if (activity.isDestroyed) {
                    return
                }
                // Integer division truncates, so 4999 ms shows 4.
                binding?.autoJumpView?.text = "${millisUntilFinished / 1000}S后自动跳转"
            }
        }.also {
            it.start()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // The binding exists only from here on, which is why onShow and the timer reach it through
        // null-safe calls.
        binding = DataBindingUtil.bind(popupImplView)
        binding?.skipClickListener = SkipClickListener()
        val qcjbBottomADParam = BottomADParam(true, "百元现金活动结束弹窗底部", "")
        loadAd(binding?.adLayout, qcjbBottomADParam)
    }

    inner class SkipClickListener {

        fun skip() {
            // Reuses the natural finish path. If auto jump is disabled there is no timer, and skip
            // does nothing.
            timer?.onFinish()
        }
    }

    private fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    fun loadAd(layout: FrameLayout?, param: BottomADParam) {
        // For ad-free users the ad container is hidden and no presenter is created.
        if (CommonApp.isAdFree()) {
            layout?.gone()
            return
        }
        val mPresenter = AdPresenter.create(activity)
        mPresenter.configure(param.isDialog, param.module_type, param.did)
        mPresenter.attach(activity, layout)
    }
}
