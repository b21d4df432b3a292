package com.ralrolio.common_business.redenveloprain.dialog

import android.annotation.SuppressLint
import android.os.CountDownTimer
import androidx.databinding.DataBindingUtil
import com.ralrolio.common_business.R
import com.ralrolio.common_business.databinding.DialogRedEnvelopRainCheckBinding
import com.garrilix.common.app.CommonApp
import com.garrilix.common.utils.DeviceUtil
import com.lxj.xpopup.core.CenterPopupView
import unnamed.AppConfigLoader
import unnamed.DateUtil
import unnamed.SpUtils
import unnamed.click

@SuppressLint("ViewConstructor")
class RedEnvelopRainCheckDialog protected constructor(context: android.content.Context) : CenterPopupView(context) {

    /**
     * Set only by the secondary constructor; building through the protected one leaves it
     * uninitialised and a click would throw.
     */
    private lateinit var callback: (Int) -> Unit
    /**
     * Must be set before the popup is created; 2 picks the Alipay title and button style, any
     * other value the WeChat ones.
     */
    var type = 0
    var binding: DialogRedEnvelopRainCheckBinding? = null
    var timer: CountDownTimer? = null

    constructor(context: android.content.Context, callback: (Int) -> Unit) : this(context) {
        this.callback = callback
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_red_envelop_rain_check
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
        params.height = DeviceUtil.getScreenHeightPx(CommonApp.instance)+ 100
        popupContentView.setLayoutParams(params)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // An empty name is shown when no bound user name is stored.
        val userName = SpUtils.getString("bind_user_name","")
        binding = DataBindingUtil.bind(popupImplView)
        binding?.run {
            titleTv.text = if (type == 2) "支付宝转账" else "微信零钱"
            ensureTv.setBackgroundResource(if (type == 2)  R.drawable.red_check_ensure_zfb_shape else R.drawable.red_check_ensure_wx_shape)
            // Shows today's date, formatted when the popup is created, not when it is shown.
            dateTv.text = DateUtil.format(System.currentTimeMillis(), "yyyy年MM月dd日")
            nameTv.text = userName
            closeIv.click { dismiss()
                // 0 means closed; confirm and the countdown both report 1.
                callback(0)
            }
            ensureTv.click {
                timer?.cancel()
                dismiss()
                callback(1)
            }

            // Config seconds in milliseconds; a missing config gives 0, so the button keeps a
            // plain confirm label and no timer runs.
            val autoJumpTime = (AppConfigLoader.appConfig?.auto_jump_time ?: 0) * 1000.toLong()
            if (autoJumpTime > 0) {
                startAutoJumpTimer()
            } else {
                ensureTv.text = "确认"
            }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        timer?.cancel()
    }

    // 启动倒计时
    private fun startAutoJumpTimer() {
        // Only reached after onCreate found a positive value, so config is present here.
        val autoJumpTime = AppConfigLoader.appConfig.auto_jump_time * 1000.toLong()
        timer = object : CountDownTimer(autoJumpTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Adding 1 rounds up, e.g. 4200 ms left shows "确认(5s)".
                binding?.ensureTv?.text = "确认(${(millisUntilFinished / 1000 + 1)}s)"
            }
            override fun onFinish() {
                timer?.cancel()
                dismiss()
                callback(1)
            }
        }
        timer?.start()
    }

}
