/*
 * Shows a full-screen centred popup with the red-envelope count, a coin-difference text, a bottom
 * ad slot and one button that closes it. onCreate dims and stretches the window, binds the layout,
 * fills the texts, loads the ad and, when the configured auto-jump time is positive, starts a
 * countdown. A tap on the button and the end of the countdown both dismiss the popup and then run
 * callback. The timer is kept in a field and cancelled in onDismiss and onDestroy.
 */
package com.ralrolio.common_business.redenveloprain.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.ralrolio.common_business.R
import com.ralrolio.common_business.databinding.DialogRedDiffCoinResultBinding
import com.garrilix.common.app.CommonApp
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.utils.DeviceUtil
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.lxj.xpopup.core.CenterPopupView
import me.hgj.jetpackmvvm.ext.view.gone
import unnamed.AppConfigLoader
import unnamed.ClickUtils

/**
 * 红包雨 达到99.99的兑换比例 但是又未达到100元提现   积分 expChange弹窗样式
 */
@SuppressLint("ViewConstructor")
class RedFallResultCoinDiffDialog(
    private val activity: Activity,
    private val amount: Int,
    private val diffCoin: String,
    private val callback: () -> Unit
) : CenterPopupView(activity) {

    /**
     * Null until onCreate binds the content view; the countdown's onTick reads it through safe
     * calls.
     */
    var binding: DialogRedDiffCoinResultBinding? = null
    var timer: CountDownTimer? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_red_diff_coin_result

    override fun getMaxWidth(): Int = DeviceUtil.getScreenWidthPx(CommonApp.app)

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops any further ticks from writing to views after the popup is
        // destroyed.
        timer?.cancel()
    }

    /**
     * 让我们添加视图的view 高度超出屏幕 100px
     */
    override fun initPopupContent() {
        super.initPopupContent()
        val contentLayoutParams =
            popupContentView.layoutParams as ViewGroup.LayoutParams
        // The content view is made 100 px taller than the screen, so a 2400 px screen gives a 2500
        // px content height.
        contentLayoutParams.height = DeviceUtil.getScreenHeightPx(CommonApp.app) + 100
        popupContentView.layoutParams = contentLayoutParams
    }


    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // The window attributes are changed only when the dialog exists, and the `!!` below also
        // requires it to have a window.
        if (dialog != null) {
            //设置 强制全屏
            val layoutParams = dialog?.window?.attributes
            // Under Android's window rules, dimAmount only takes effect once FLAG_DIM_BEHIND is
            // added, as is done after the attributes are set back.
            layoutParams!!.dimAmount = 0.5f //设置为半透明
            layoutParams.height = (WindowManager.LayoutParams.MATCH_PARENT) //全屏
            dialog?.window?.attributes = layoutParams
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        // If bind yields null, the block is skipped and no text, ad, countdown or click handler is
        // set up.
        binding = DataBindingUtil.bind<DialogRedDiffCoinResultBinding>(contentView)?.apply {

            amountTv.text = amount.toString()

            //还差0.00积分可提现0.01
            diffCoinTv.text = diffCoin

            loadAd(adContainer, BottomADParam(true, "红包雨-金额>=99.99结果弹窗",""))

            /**
             * 自动跳转 0  关闭 大于0 自动跳转
             */
            val autoJumpTime = AppConfigLoader.appConfig?.auto_jump_time ?: 0
            // A missing config is treated as 0, so no countdown runs. INVISIBLE rather than GONE
            // keeps the label's space in the layout.
            val isAutoJump = autoJumpTime > 0
            countDownTv.visibility = if (isAutoJump) View.VISIBLE else View.INVISIBLE

            if (isAutoJump) {
                startCountDown()
            }

            //关闭
            ClickUtils.click(moneyChangeTv, 500) {
                // The popup is dismissed before callback runs.
                dismiss()
                callback()
            }

        }
    }

    private fun startCountDown() {
        // The countdown lasts auto_jump_time seconds and ticks once a second; for example, 3 gives
        // a 3000 ms countdown.
        timer =
            object : CountDownTimer(AppConfigLoader.appConfig.auto_jump_time * 1000L, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Integer division rounds down, so adding 1 keeps the label from showing 0s
                    // early: 2400 ms left shows "3s" and 400 ms shows "1s".
                    binding?.countDownTv?.text =
                        "${millisUntilFinished / 1000 + 1}s" + "自动兑换"
                }

                override fun onFinish() {
                    // On finish the popup closes and callback runs, just as a button tap would.
                    timer?.cancel()
                    dismiss()
                    callback()
                }

            }.start()
    }

    override fun onDismiss() {
        super.onDismiss()
        // Cancelling on dismiss means that after a tap closes the popup, the countdown cannot
        // later call dismiss and callback again.
        timer?.cancel()
    }

    /**
     * 底部广告
     */
    fun loadAd(frameLayout: FrameLayout?, adParam: BottomADParam) {
        // VIP users get no ad request, and the container is hidden.
        if (CommonApp.app.isVip()) {
            frameLayout?.gone()
            return
        }

        // The same activity is passed to create and to loadInto, and the presenter's parameters
        // come straight from adParam's three fields.
        AdPresenter.create(activity).run {
            setParams(adParam.isDialog, adParam.module_type, adParam.did)
            loadInto(activity, frameLayout)
        }
    }

}
