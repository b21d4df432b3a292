/*
 * Shows a centered tip popup whose title and message depend on tipType. A value of 0 picks the
 * low-balance text, and any other value picks the used-up daily withdrawal count text. It uses the
 * same screen-width sizing, extra height and 0.7 window dimming as the success popup. Both the
 * close and confirm buttons dismiss it and report 0 to onResult, so the caller gets the same
 * result from either.
 */
package com.common.withdraw.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.common.withdraw.R
import com.common.withdraw.databinding.DialogWithdrawTipBinding
import com.garrilix.common.app.CommonApp
import com.garrilix.common.utils.DeviceUtil
import com.lxj.xpopup.core.CenterPopupView

/**
 * 提现提示弹窗
 */
@SuppressLint("ViewConstructor")
class WithdrawTipDialog constructor(
    mContext: Activity, private val tipType: Int, private val onResult: ((result: Int) -> Unit)
) : CenterPopupView(mContext) {


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_tip
    }

    override fun getMaxWidth(): Int {
        return DeviceUtil.getScreenWidthPx(CommonApp.instance)
    }

    override fun onShow() {
        super.onShow()
        val layoutParams = popupContentView.layoutParams
        // Screen height plus 100 px, so the content reaches past the bottom edge of the screen.
        layoutParams.height = DeviceUtil.getScreenHeightPx(CommonApp.instance) + 100
        popupContentView.layoutParams = layoutParams
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        if (dialog != null) {
            val attributes = dialog?.window?.attributes
            // The dim level of 0.7 only takes effect together with the FLAG_DIM_BEHIND added two
            // lines below.
            attributes!!.dimAmount = 0.7f
            dialog?.window?.setAttributes(attributes)
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        val binding = DataBindingUtil.bind<DialogWithdrawTipBinding>(popupImplView)
        if (binding != null) {
            // tipType 0 selects the balance pair for both the title and the message, and every
            // other value, for example 1, selects the daily-limit pair.
            binding.titleText.text = if (tipType == 0) "账户红包余额不足" else "可提现次数不足"
            binding.messageText.text =
                if (tipType == 0) "赚更多红包再来提现吧~" else "今日“极速提现”提现次数已\n用完，明日再来提现吧~"
            // Close and confirm share the same behavior: dismiss first, then invoke onResult with
            // 0.
            binding.closeButton.setOnClickListener {
                dismiss()
                onResult.invoke(0)
            }

            binding.confirmButton.setOnClickListener {
                dismiss()
                onResult.invoke(0)
            }
        }
    }
}
