/*
 * Shows a centered XPopup confirm popup reporting that account cancellation succeeded, and runs
 * the caller's callback when the user confirms it.
 */
package com.garrilix.jxcd.ui.dialog

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import com.common.setting.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class LogOutSuccessDialog(
    context: FragmentActivity,
    private val confirmCallback: () -> Unit
) : CenterPopupView(context) {

    override fun show(): BasePopupView {
        // Outside taps and back presses are disabled, so in this code the popup closes through its
        // confirm action.
        return XPopup.Builder(context).dismissOnTouchOutside(false).dismissOnBackPressed(false)
            .asConfirm("注销成功", "", "", "", {
                // dismiss() runs before confirmCallback, so the callback fires after it.
                dismiss()
                confirmCallback.invoke()
            }, null, true, R.layout.dialog_log_out_success)
            .show()
    }
}
