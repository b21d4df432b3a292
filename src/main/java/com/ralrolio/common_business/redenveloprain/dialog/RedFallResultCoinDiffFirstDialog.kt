/*
 * Shows the same full-screen result popup as RedFallResultCoinDiffDialog, but its prefix, hint,
 * button label and countdown wording switch on exchangeable. onCreate dims the window, binds the
 * shared layout, fills the texts, loads the bottom ad, wires the button and then starts the
 * countdown when the configured auto-jump time is positive. A button tap and the end of the
 * countdown both dismiss the popup and then run callback. The timer field is cancelled in
 * onDismiss and onDestroy.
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
 * 红包雨 第一次达到99.99的兑换比例 但是又未达到100元提现   积分 expChange弹窗样式
 */
@SuppressLint("ViewConstructor")
class RedFallResultCoinDiffFirstDialog(
    private val activity: Activity,
    private val amount: Int,  //红包数量
    private val diffCoin: String,
    private val money: String,  //人民币金额
    private val exchangeable: Boolean,  //是否有可兑换
    private val callback: () -> Unit
) : CenterPopupView(activity) {

    /**
     * Set by onCreate and read with safe calls from the countdown's onTick.
     */
    var binding: DialogRedDiffCoinResultBinding? = null
    var timer: CountDownTimer? = null

    override fun getImplLayoutId(): Int =  R.layout.dialog_red_diff_coin_result

    override fun getMaxWidth(): Int =   DeviceUtil.getScreenWidthPx(CommonApp.app)

    override fun onDestroy() {
        super.onDestroy()
        // Stops ticks from touching views once the popup is destroyed.
        timer?.cancel()
    }

    /**
     * 让我们添加视图的view 高度超出屏幕 100px
     */
    override fun initPopupContent() {
        super.initPopupContent()
        val contentLayoutParams =
            popupContentView.layoutParams as ViewGroup.LayoutParams
        // The content is 100 px taller than the screen, so 2400 px gives 2500 px.
        contentLayoutParams.height = DeviceUtil.getScreenHeightPx(CommonApp.app) + 100
        popupContentView.layoutParams = contentLayoutParams
    }

    /**
     * 底部广告
     */
    fun loadAd(frameLayout: FrameLayout?, adParam: BottomADParam) {
        if (CommonApp.app.isVip()) {
            frameLayout?.gone()
            return
        }
        AdPresenter.create(activity).run {
            setParams(adParam.isDialog, adParam.module_type, adParam.did)
            loadInto(activity, frameLayout)
        }
    }


    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // Requires the dialog's window when the dialog exists, because of the `!!` on its
        // attributes.
        if (dialog != null) {
            //设置 强制全屏
            val layoutParams = dialog?.window?.attributes
            layoutParams!!.dimAmount = 0.5f //设置为半透明
            layoutParams.height = (WindowManager.LayoutParams.MATCH_PARENT) //全屏
            dialog?.window?.attributes = layoutParams
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        // Nothing below runs if bind returns null, including the countdown.
        binding = DataBindingUtil.bind<DialogRedDiffCoinResultBinding>(contentView)?.apply {
            amountTv.text=amount.toString()
            //提示或者共赚取
            prefixTv.text= if(exchangeable)"共"else "还差"
            diffCoinTv.text=diffCoin
            //可兑换时显示兑换提示，否则显示提现提示
            hintTv.text= if(exchangeable)"金币可兑换"else "金币 可提现0.01元"
            //开心收下 或者  可兑换0.01元
            moneyChangeTv.text=if(exchangeable)("可兑换"+money+"元") else ("开心收下" )

            loadAd(adContainer, BottomADParam(true, "红包雨-金额<99.99结果弹窗",""))

            //点击 开心收下
            ClickUtils.click( moneyChangeTv, 500) {
                // The popup is dismissed before callback runs.
                dismiss()
                callback()
            }

            /**
             * 自动跳转 0  关闭 大于0 自动跳转
             */
            val autoJumpTime = AppConfigLoader.appConfig?.auto_jump_time?:0
            // A missing config counts as 0, so there is no countdown; INVISIBLE keeps the label's
            // layout space.
            val isAutoJump = autoJumpTime > 0
            countDownTv.visibility = if (isAutoJump) View.VISIBLE else View.INVISIBLE

            if (isAutoJump) {
                startCountDown()
            }


        }
    }

    private fun startCountDown() {
        // Total length is auto_jump_time × 1000 ms with a 1000 ms tick, so 5 gives 5000 ms.
        timer=object :CountDownTimer(AppConfigLoader.appConfig.auto_jump_time*1000L,1000){
            override fun onFinish() {
                // The end of the countdown runs the same dismiss-then-callback path as the button.
                timer?.cancel()
                dismiss()
                callback()
            }

            override fun onTick(millisUntilFinished: Long) {
                // Rounds up the seconds left and names the action from exchangeable: with 4200 ms
                // left and exchangeable false, the label reads "5s自动跳转".
                binding?.countDownTv?.text="${millisUntilFinished / 1000 + 1}s"+ "自动${if(exchangeable)"兑换"else "跳转"}"
            }

        }.start()
    }

    override fun onDismiss() {
        super.onDismiss()
        // Cancelling on dismiss stops a pending countdown from calling callback after a tap has
        // already closed the popup.
        timer?.cancel()
    }
}
