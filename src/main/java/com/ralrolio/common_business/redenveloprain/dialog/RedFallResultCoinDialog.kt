/*
 * Shows a full-screen coin result popup with a dimmed backdrop, the coin figure, an
 * exchange-amount label and, for non-VIP users, an ad in adContainer. The popup closes either when
 * the money label is tapped or when the optional auto_jump_time countdown ends. Both paths dismiss
 * it and run the single no-argument callback. The timer is kept as a field so onDestroy can cancel
 * it.
 */
package com.ralrolio.common_business.redenveloprain.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.ralrolio.common_business.R
import com.ralrolio.common_business.databinding.DialogRedCoinResultBinding
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.common.app.CommonApp
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.utils.DeviceUtil
import com.lxj.xpopup.core.CenterPopupView
import me.hgj.jetpackmvvm.ext.view.gone
import unnamed.AppConfigLoader
import unnamed.clickNoRepeat

@SuppressLint("ViewConstructor")
class RedFallResultCoinDialog(
    private val activity: Activity,
    private val type: Int,
    private val money: String,
    private val callback: () -> Unit
) : CenterPopupView(activity) {
    var timer: CountDownTimer? = null
    var binding: DialogRedCoinResultBinding? = null
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_red_coin_result
    }

    override fun getMaxWidth(): Int {
        return DeviceUtil.getScreenWidthPx(CommonApp.instance)
    }

    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
    }

    override fun initPopupContent() {
        super.initPopupContent()
        var params=this.popupContentView.layoutParams
        params.height=DeviceUtil.getScreenHeightPx(CommonApp.instance)+100
        this.popupContentView.layoutParams=params
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // Window attributes are only reachable through dialog. Height -1 equals MATCH_PARENT, and
        // FLAG_DIM_BEHIND makes the 0.5 dimAmount take effect.
        if (dialog != null) {
            val attributes = dialog?.window?.attributes
            attributes!!.dimAmount = 0.5f
            attributes.height = -1
            dialog?.window?.attributes = attributes
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        binding = DataBindingUtil.bind(contentView)
        binding?.let {
            // coinTv shows the type constructor argument, not money.
            it.coinTv.setText(type.toString())
            it.moneyChangeTv.text = "可兑换${money}"
            val interval = (AppConfigLoader.appConfig?.auto_jump_time ?: 0) * 1000L
            // INVISIBLE, unlike GONE, keeps the label's space in the layout when no countdown
            // runs.
            it.countdownTv.visibility = if (interval > 0) View.VISIBLE else View.INVISIBLE
            if (interval > 0) {
                startCountdown()
            }
            loadAd(it.adContainer, BottomADParam(true, "红包雨结果弹窗", ""))
            // The countdown is cancelled before dismissing, so its onFinish cannot run callback a
            // second time.
            it.moneyChangeTv.clickNoRepeat(500L) {
                timer?.cancel()
                dismiss()
                callback()
            }

        }
    }

    /**
     * VIP users get the container hidden and no ad request. Otherwise the presenter from
     * AdPresenter.getInstance is set up from param's isDialog, module_type and did, and then
     * showAd renders into the container.
     */
    fun loadAd(canvasContainer: FrameLayout?, param: BottomADParam) {
        if (CommonApp.instance.isVip()) {
            canvasContainer?.gone()
            return
        }
        var mAdPresenter = AdPresenter.getInstance(activity)
        mAdPresenter.setAdParams(param.isDialog, param.module_type, param.did)
        mAdPresenter.showAd(activity, canvasContainer)
    }

    private fun startCountdown() {
        // Runs only when onCreate saw a positive interval. For example, auto_jump_time 5 gives a
        // 5000 ms timer that ticks once a second.
        val interval = AppConfigLoader.appConfig.auto_jump_time * 1000L
        timer = object : CountDownTimer(
            interval,
            1000L
        ) {
            // Dismisses first and then runs callback, the same order as the money label tap.
            override fun onFinish() {
                timer?.cancel()
                dismiss()
                callback()
            }

            override fun onTick(millisUntilFinished: Long) {
                // Adding 1 to the whole seconds left makes the first tick read the full count. For
                // example, 4999 ms left shows 5.
                binding?.countdownTv?.text = "${millisUntilFinished / 1000 + 1}s自动兑换"
            }
        }
        timer?.start()
    }
}
