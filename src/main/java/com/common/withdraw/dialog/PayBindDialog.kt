/*
 * Shows a centered popup saying that an Alipay payout (payType 2) or a WeChat payout (any other
 * value) failed because that account is not bound. Confirm passes payType to callback and
 * dismisses. Cancel runs the optional cancelCallback and dismisses.
 */
package com.common.withdraw.dialog

import android.annotation.SuppressLint
import android.app.Activity

import androidx.databinding.DataBindingUtil

import com.common.withdraw.R
import com.common.withdraw.databinding.DialogWithdrawBindPayBinding
import com.garrilix.common.app.CommonApp
import com.garrilix.common.utils.DeviceUtil
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class PayBindDialog(
    activity: Activity,
    private val payType:Int,
    private val callback:(Int)->Unit,
    private val cancelCallback: (() -> Unit)? = null,
) :
    CenterPopupView(activity) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_bind_pay
    }

    /**
     * Uses the full screen width, so the layout's own width is not capped by the popup's default
     * maximum.
     */
    override fun getMaxWidth(): Int {
        return DeviceUtil.getScreenWidthPx(CommonApp.instance)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()

        // If contentView has no binding, bind yields null, and neither the texts nor the button
        // listeners are set.
        DataBindingUtil.bind<DialogWithdrawBindPayBinding>(contentView)?.apply {
            icon.setImageResource(if(payType == 2) R.mipmap.withdraw_zfb else R.mipmap.withdraw_wx)
            title.text = "${if(payType == 2) "支付宝" else "微信"}打款失败"
            content.text = "你的账号当前还未绑定${if(payType == 2) "支付宝" else "微信"} \n绑定成功后方可提现～"
            cancelBtn.setOnClickListener {
                cancelCallback?.invoke()
                dismiss()
            }
            confirmBtn.setOnClickListener {
                callback.invoke(payType)
                dismiss()
            }
        }
    }

}
