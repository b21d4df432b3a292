/*
 * Asks the user to confirm a withdrawal, showing the Alipay icon when payType is 2 and the WeChat
 * icon otherwise. The choice goes back through the callback as 0 from the cancel icon or 1 from
 * the confirm button. The callback always runs before dismiss.
 */
package com.ralrolio.common_business.redenveloprain.dialog

import android.annotation.SuppressLint
import android.app.Activity
import androidx.databinding.DataBindingUtil
import com.ralrolio.common_business.R
import com.ralrolio.common_business.databinding.DialogRedWithdrawBinding
import com.lxj.xpopup.core.CenterPopupView
import unnamed.Function1
import unnamed.singleClick

@SuppressLint("ViewConstructor")
class RedWithdrawDialog(
    activity: Activity,
    private val payType: Int, // 1: 微信 2: 支付宝
    private val callback: Function1<Int, Unit>, // type 0：取消提现，1：立即提现
) : CenterPopupView(activity) {

    var binding: DialogRedWithdrawBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_red_withdraw
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(contentView)
        binding?.let {
            it.payTypeTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                if (payType == 2) R.mipmap.red_zfb_small else R.mipmap.icon_wx,
                0,
                0,
                0
            )
            // This is a plain click listener with no 500 ms debounce, unlike confirm.
            it.cancelIv.setOnClickListener {
                callback.invoke(0)
                dismiss()
            }
            // Taps repeated within 500 ms are handed to singleClick to filter.
            singleClick(it.ensureTv, 500) {
                callback.invoke(1)
                dismiss()
            }
        }
    }


}
