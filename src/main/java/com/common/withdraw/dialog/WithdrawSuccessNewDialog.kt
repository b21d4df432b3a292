/*
 * Shows a centered popup, as wide as the screen, announcing a credited amount and a new withdrawal
 * task, with two buttons that report 0 (cancel) or 1 (confirm) to onResult. onShow stretches the
 * content taller than the screen. onCreate dims the window behind, binds the layout and copies
 * money, payType, taskSuffix and subtitle into the views. Those fields must therefore be set
 * before onCreate runs, and an unset lateinit field throws when it is read. Only this class or its
 * subclasses can call the protected constructor.
 */
package com.common.withdraw.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import android.util.Log
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.common.withdraw.R
import com.common.withdraw.databinding.DialogWithdrawSuccessNewBinding
import com.garrilix.common.app.CommonApp
import com.garrilix.common.utils.DeviceUtil
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class WithdrawSuccessNewDialog protected constructor(context: Context) : CenterPopupView(context) {
    private lateinit var taskSuffix: String
    private var money: Float = 0f
    /**
     * Read once in onCreate: 2 gives the icon_success_zfb drawable, and any other value, including
     * the default 0, gives icon_success_wx.
     */
    private var payType: Int = 0

    private lateinit var subtitle: String
    private lateinit var onResult: ((result: Int) -> Unit)

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_success_new
    }

    override fun getMaxWidth(): Int {
        return DeviceUtil.getScreenWidthPx(CommonApp.instance)
    }

    override fun onShow() {
        super.onShow()
        val layoutParams = popupContentView.layoutParams
        // Adds 100 px to the screen height. For example, a 2400 px tall screen gives 2500 px of
        // content.
        layoutParams.height = DeviceUtil.getScreenHeightPx(CommonApp.instance) + 100
        popupContentView.layoutParams = layoutParams
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        if (dialog != null) {
            val attributes = dialog?.window?.attributes
            // Sets the dim level to 0.7; the FLAG_DIM_BEHIND added below makes the window apply
            // it.
            attributes!!.dimAmount = 0.7f
            dialog?.window?.setAttributes(attributes)
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        val binding = DataBindingUtil.bind<DialogWithdrawSuccessNewBinding>(popupImplView)
        if (binding != null) {
            Log.e("xiaoming", "moneyTv:${binding.moneyTv}")
            // Uses Float's default toString, so 5f shows as "+5.0".
            binding.moneyTv.text = "+${money}"

            binding.payTypeLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(
                if (payType == 2) R.mipmap.icon_success_zfb else R.mipmap.icon_success_wx, 0, 0, 0
            )

            // Html.fromHtml turns <br> into a line break, so taskSuffix appears on its own line,
            // and any markup inside it is rendered as well.
            binding.taskText.text = Html.fromHtml("收到一个新的提现任务<br>${taskSuffix}")

            binding.subtitleText.text = subtitle

            binding.cancelButton.setOnClickListener {
                dismiss()
                onResult.invoke(0)
            }

            binding.confirmButton.setOnClickListener {
                dismiss()
                onResult.invoke(1)
            }
        }
    }
}
