package com.ralrolio.common_business.redenveloprain.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.ralrolio.common_business.R
import com.ralrolio.common_business.databinding.DialogRedCountConsumeFinishBinding
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.common.app.CommonApp
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.utils.DeviceUtil
import com.lxj.xpopup.core.CenterPopupView
import me.hgj.jetpackmvvm.ext.view.gone
import unnamed.AppConfigLoader

@SuppressLint("ViewConstructor")
class RedCountConsumeFinishDialog(private val activity: Activity,
    private val callback: (Int) -> Unit): CenterPopupView(activity) {

    /**
     * Bound in onCreate from popupImplView, so it stays null until the popup is first created.
     */
    var binding: DialogRedCountConsumeFinishBinding? = null
    /**
     * Started only when auto_jump_time is positive; cancelled on confirm, dismiss and destroy so
     * the callback cannot fire after the popup is gone.
     */
    var timer: CountDownTimer? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_red_count_consume_finish
    }

    override fun getMaxWidth(): Int {
        return DeviceUtil.getScreenWidthPx(CommonApp.instance)
    }

    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
    }

    override fun beforeShow() {
        super.beforeShow()
        val params = popupContentView.getLayoutParams()
        // Content is made 100 px taller than the screen height so the background colour also
        // covers the area under bars.
        params.height = DeviceUtil.getScreenHeightPx(CommonApp.instance)+ 100
        popupContentView.setLayoutParams(params)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        if (dialog != null) {
            val params = dialog?.window?.attributes
            // Only runs when dialog is non-null; the dim of 0.7 darkens the page behind the popup.
            params!!.dimAmount = 0.7f
            dialog?.window?.attributes = params
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        setBackgroundColor(context.resources.getColor(R.color.color2190A0))
        binding = DataBindingUtil.bind(popupImplView)
        binding?.run {
            // VIP users get the ad container hidden instead of an ad load.
            loadAd(adContainer, BottomADParam(true,"红包雨二次报名",""))
            skipTv.setOnClickListener {
                dismiss()
                // 0 means skipped; confirm and the countdown both report 1.
                callback(0)
            }

            confirmTv.setOnClickListener {
                dismiss()
                timer?.cancel()
                callback(1)
            }

            // Config seconds turned into milliseconds; a missing config or value gives 0, which
            // hides the countdown and never starts the timer.
            val autoJumpTime = (AppConfigLoader.appConfig?.auto_jump_time?:0).toLong() * 1000
            countdownTv.visibility =
                if (autoJumpTime <= 0) View.GONE else View.VISIBLE

            if(autoJumpTime > 0){
                startAutoJumpTimer()
            }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        timer?.cancel()
    }

    // 启动倒计时
    private fun startAutoJumpTimer() {
        val autoJumpTime = (AppConfigLoader.appConfig?.auto_jump_time?:0).toLong() * 1000
        timer = object : CountDownTimer(autoJumpTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Adding 1 rounds the seconds shown up, e.g. 2500 ms left shows "3S" rather than
                // "2S".
                binding?.countdownTv?.text = "${millisUntilFinished / 1000 + 1}S后自动开启"
            }
            override fun onFinish() {
                timer?.cancel()
                // Auto jump acts like pressing confirm: dismiss, then callback(1).
                dismiss()
                callback(1)
            }
        }
        timer?.start()
    }

    //底部广告
    fun loadAd(layout: FrameLayout?, adParam: BottomADParam){
        if (CommonApp.instance.isVip()) {
            layout?.gone()
        }else{
            AdPresenter.create(activity).apply {
                setParams(adParam.isDialog, adParam.module_type, adParam.did)
                loadInto(
                    activity,
                    layout
                )
            }
        }
    }

}
