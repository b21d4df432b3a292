/*
 * Shows a centered popup with a withdrawn amount, where the close icon and the confirm text both
 * just dismiss it. The caller's callback runs from onDismiss instead of from the click listeners.
 */
package com.ralrolio.common_business.ninelottery_zfb.dialog

import android.annotation.SuppressLint
import android.app.Activity
import androidx.databinding.DataBindingUtil
import com.ralrolio.common_business.R
import com.ralrolio.common_business.databinding.DialogNineWithdrawSuccessBinding
import com.garrilix.common.app.CommonApp
import com.garrilix.common.utils.DeviceUtil
import com.lxj.xpopup.core.CenterPopupView
import unnamed.ActionCallback2
import unnamed.SingleClick

/**
 * 提现成功
 */
@SuppressLint("ViewConstructor")
class NineLotteryWithdrawSuccessDialog(activity: Activity, private val money:String, private val callback: ActionCallback2<Unit>) :
    CenterPopupView(activity) {
    override fun getImplLayoutId() =  R.layout.dialog_nine_withdraw_success
    override fun getMaxWidth() =  DeviceUtil.getScreenWidthPx(CommonApp.context)

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        DataBindingUtil.bind<DialogNineWithdrawSuccessBinding>(contentView)?.apply {
            // The money string is shown exactly as passed in, with no formatting.
            moneyTv.setText(money)
            closeIv.setOnClickListener @SingleClick {
                dismiss()
            }
            ensureTv.setOnClickListener @SingleClick {
                dismiss()
            }

        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Because the callback runs here and not in the listeners, it also fires when the popup is
        // dismissed by means other than the two buttons.
        callback.invoke()
    }

}
