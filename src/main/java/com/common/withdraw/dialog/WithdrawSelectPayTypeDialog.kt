/*
 * Shows a centered popup for choosing one of two payout types and reports the choice through
 * onSelect. onCreate binds the layout, fills the minimum-amount hint from AppConfigLoader, and
 * starts with alipayCheck selected to match the default payType of 2. The two option views toggle
 * each other's selected state and panel visibility. payType is the only state shared between those
 * listeners and the confirm listener. Cancel reports 0 and confirm reports 1 or 2, and every
 * button dismisses the popup before calling the callback.
 */
package com.common.withdraw.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import com.common.withdraw.R
import com.common.withdraw.databinding.DialogWithdrawSelectPayTypeBinding
import com.lxj.xpopup.core.CenterPopupView
import unnamed.AppConfigLoader

@SuppressLint("ViewConstructor")
class WithdrawSelectPayTypeDialog constructor(
    mContext: Activity, amount: Double, private val onSelect: ((payType: Int) -> Unit)
) : CenterPopupView(mContext) {

    /**
     * Holds the current choice: it becomes 1 after wechatCheck is tapped and 2 after alipayCheck
     * is tapped, and it starts at 2 so it matches the initial selection.
     */
    var payType = 2
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_select_pay_type
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.e("xiaoming", "onDestroy---")
    }

    override fun onCreate() {
        super.onCreate()
        val binding = DataBindingUtil.bind<DialogWithdrawSelectPayTypeBinding>(popupImplView)
        if (binding != null) {
            // Falls back to 0.1 when wx_smallest_money is null or not a number. For example, "0.3"
            // shows 0.3 and "abc" shows 0.1.
            val minTip = AppConfigLoader.appConfig.wx_smallest_money?.toFloatOrNull() ?: 0.1f
            binding.minTip.text = "最低${minTip}元"

            binding.cancelButton.setOnClickListener {
                dismiss()
                onSelect.invoke(0)
            }

            // After these three assignments alipayCheck ends up selected and wechatCheck
            // unselected, in line with payType 2.
            binding.wechatCheck.isSelected = true
            binding.alipayCheck.isSelected = true
            binding.wechatCheck.isSelected = false
            binding.alipayLayout.visibility = View.VISIBLE

            binding.wechatCheck.setOnClickListener {
                payType = 1
                binding.wechatCheck.isSelected = true
                binding.alipayCheck.isSelected = false
                binding.wechatLayout.visibility = View.VISIBLE
                binding.alipayLayout.visibility = View.GONE
            }
            binding.alipayCheck.setOnClickListener {
                payType = 2
                binding.alipayCheck.isSelected = true
                binding.wechatCheck.isSelected = false
                binding.alipayLayout.visibility = View.VISIBLE
                binding.wechatLayout.visibility = View.GONE
            }

            // Reports 2 when payType is 2 and 1 for any other value, so confirm never passes 0.
            binding.confirmButton.setOnClickListener {
                if (payType == 2) {
                    dismiss()
                    onSelect.invoke(2)
                } else {
                    dismiss()
                    onSelect.invoke(1)
                }
            }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        Log.e("xiaoming", "onDismiss---")
    }

    fun setChecked(checked: Boolean) {}
}
