/*
 * Centered popup that warns about withdrawing privacy consent and names the app from its string
 * resource. The callback runs only from tvCancel, always with true, before the popup dismisses;
 * tvConfirm only dismisses.
 */
package com.common.setting.ui.dialog

import android.content.Context
import android.widget.TextView
import com.common.setting.R
import com.hjq.shape.view.ShapeTextView
import com.lxj.xpopup.core.CenterPopupView

class WithdrawPrivacyDialog(
    context: Context,
    private val confirmCallback: (agreement: Boolean) -> Unit
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_confirm
    }

    override fun onCreate() {
        super.onCreate()
        // The \n breaks the warning onto two lines.
        findViewById<TextView>(R.id.tv_sub_title).text = "如您撤回隐私协议，将无法体验\n ${context.getString(R.string.app_name)}的全部功能"
        findViewById<ShapeTextView>(R.id.tvCancel).setOnClickListener {
            confirmCallback.invoke(true)
            dismiss()
        }
        findViewById<ShapeTextView>(R.id.tvConfirm).setOnClickListener {
            dismiss()
        }
    }

    override fun getPopupHeight(): Int {
        return 0
    }

    override fun getPopupWidth(): Int {
        return 0
    }
}
