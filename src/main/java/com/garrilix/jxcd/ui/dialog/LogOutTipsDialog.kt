/*
 * Shows a centered XPopup confirm popup warning that the account will be cancelled within 15 days,
 * and passes control to the caller's callback once the user confirms.
 */
package com.garrilix.jxcd.ui.dialog

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import com.common.setting.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class LogOutTipsDialog(
    context: FragmentActivity,
    private val confirmCallback: () -> Unit
) : CenterPopupView(context) {

    override fun show(): BasePopupView {
        // Outside taps and back presses keep the builder defaults here. The cancel listener is
        // null, so cancelling never reaches confirmCallback.
        return XPopup.Builder(context).asConfirm(
            "注销账号",
            "您正在操作账户注销申请，15天内您的账号将被注销成功。注销完成后，该设备无法再次注册使用App，账户内所有信息也将被一起清空，请您谨慎操作。",
            "", "", {
                // confirmCallback runs only from the confirm action, and always after dismiss().
                dismiss()
                confirmCallback.invoke()
            },
            null, false, R.layout.dialog_log_out_tips)
            .show()
    }
}
