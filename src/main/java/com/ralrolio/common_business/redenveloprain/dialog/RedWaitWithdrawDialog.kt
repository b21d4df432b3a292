/*
 * Shows a dimmed popup saying how many coins (coinsDiff) the user still lacks, with fixed WeChat
 * text and green styling. Each onCreate writes 2 under "red_sign_withdraw_type". A bottom ad is
 * loaded unless the app is ad-free. The close icon only dismisses. The confirm button and the
 * auto-close countdown both dismiss and then invoke the callback. While the countdown runs, it
 * rewrites the confirm label every second. The timer is cancelled in the ᘓ override.
 */
package com.ralrolio.common_business.redenveloprain.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.widget.FrameLayout
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.ralrolio.common_business.R
import com.ralrolio.common_business.databinding.DialogRedWaitWithdrawBinding
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.common.app.CommonApp
import com.garrilix.common.bean.qcjb.BottomADParam
import com.lxj.xpopup.core.CenterPopupView
import me.hgj.jetpackmvvm.ext.view.gone
import unnamed.ActionCallback2
import unnamed.AppConfigLoader
import unnamed.SoundEffect
import unnamed.SpUtils
import unnamed.singleClick

@SuppressLint("ViewConstructor")
class RedWaitWithdrawDialog(
    private val activity: Activity,
    private val coinsDiff: Int,
    private val callback: ActionCallback2<Unit>,
) : CenterPopupView(activity) {


    /**
     * Null until onCreate binds it; onTick reads it through a safe call.
     */
    var binding: DialogRedWaitWithdrawBinding? = null
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_red_wait_withdraw
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()

        // Dimming is applied only when a dialog exists: 0.7 dim amount plus FLAG_DIM_BEHIND.
        if (dialog != null) {
            val attributes = dialog.window?.attributes
            attributes!!.dimAmount = 0.7f
            dialog.window?.attributes = attributes
            dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        // This value is written on every onCreate, before any view is bound.
        SpUtils.putInt("red_sign_withdraw_type", 2)

        binding = DataBindingUtil.bind(contentView)
        binding?.let {
            it.titleTv.text = "100元即将打款到${"微信"}"
            it.subtitleTv.text = "仅差${coinsDiff}金币提现到微信"

            // The icon goes only at the start position; the zeros mean no drawable on the other
            // sides.
            it.payTypeTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.mipmap.icon_wx,
                0,
                0,
                0
            )
            it.statusTv.text = "${"微信"}打款测试成功"
            // Each shape builder gets its solid color and then build() is called, so the status
            // badge and the confirm button take their green fills.
            val statusShapeBuilder = it.statusShapeTv.shapeDrawableBuilder
            statusShapeBuilder.solidColor(context.resources.getColor(R.color.color_38C622))
            statusShapeBuilder.build()
            it.statusTv.setTextColor(context.resources.getColor(R.color.color_38C622))
            val ensureShapeBuilder = it.ensureTv.shapeDrawableBuilder
            ensureShapeBuilder.solidColor(context.resources.getColor(R.color.color_1CBB20))
            ensureShapeBuilder.build()

            // 加载广告
            loadAd(it.adContainer, BottomADParam(true, "金币相差100元小于10金币待提现弹窗", ""))

            // 关闭
            it.closeIv.setOnClickListener @SoundEffect {
                dismiss()
            }

            // 确认
            singleClick(it.ensureTv, 500) {
                dismiss()
                callback.invoke()
            }

            val closeDialogTime = AppConfigLoader.appConfig?.auto_jump_time ?: 0
            // 开启倒计时关闭倒计时，时间为配置时间
            if (closeDialogTime * 1000L > 0L) {
                // When the timer runs, onTick supplies the label; otherwise the plain "确认" text is
                // set.
                startCountDown()
            } else {
                it.ensureTv.text = "确认"
            }

        }


    }

    /**
     * Created only by startCountDown.
     */
    var timer: CountDownTimer? = null

    /**
     * 开始计时
     */
    private fun startCountDown() {
        val accessibilityCloseTime =
            AppConfigLoader.appConfig.auto_jump_time
        // A config value of 5 gives 5000 ms total with 1000 ms ticks.
        timer = object : CountDownTimer(accessibilityCloseTime * 1000L, 1000) {
            override fun onFinish() {
                dismiss()
                callback.invoke()
            }

            override fun onTick(millisUntilFinished: Long) {
                binding?.ensureTv?.let {
                    // Integer division plus one: 4999 ms gives 4+1 = 5, so the label reads
                    // "确认(5s)". Its lowest value is 1s, because the quotient is never negative.
                    it.text = "确认(${millisUntilFinished / 1000 + 1}s)"
                }
            }
        }.start()
    }

    /**
     * 取消定时任务
     */
    override fun ᘓ() {
        super.ᘓ()
        // Stops the countdown so onFinish cannot dismiss or call back later.
        timer?.cancel()
    }

    /**
     * 加载广告
     */
    fun loadAd(bannerContainer: FrameLayout?, bottomADParam: BottomADParam) {
        // Ad-free users get the container hidden, and no presenter is touched.
        if (CommonApp.instance.isAdFree()) {
            bannerContainer?.gone()
            return
        }
        val adPresenter = AdPresenter.getInstance(activity)
        // Params from BottomADParam are set before showAd puts the ad into the container.
        adPresenter.setParams(bottomADParam.isDialog, bottomADParam.module_type, bottomADParam.did)
        adPresenter.showAd(activity, bannerContainer)
    }
}
