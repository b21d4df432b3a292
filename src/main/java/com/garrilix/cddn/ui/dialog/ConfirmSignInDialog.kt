/*
 * Shows a centered sign-in confirmation popup with a banner ad and reports the user's confirm or
 * cancel choice as true or false through confirmListener. The companion show() dismisses a
 * still-showing popup it tracked earlier, builds the new one capped at the screen size, shows it
 * and tracks it. onDismiss() drops the tracked reference only when it points at this instance.
 * onCreate() binds the layout and wires ClickProxy.
 */
package com.garrilix.cddn.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.utils.DeviceUtil
import com.garrilix.common.utils.DialogUtils
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogConfirmSignInBinding
import com.lxj.xpopup.core.BasePopupView

@SuppressLint("ViewConstructor")
class ConfirmSignInDialog(
    activity: Activity,
    private val confirmListener: (Boolean) -> Unit
) : BaseCenterPopup(activity) {

    private var binding: DialogConfirmSignInBinding? = null

    override fun onDismiss() {
        super.onDismiss()
        // The comparison is by identity, so dismissing an older popup does not clear a newer one
        // stored by show().
        if (currentPopup === this) {
            currentPopup = null
        }
    }

    companion object {
        /**
         * This companion has its own tracker, so it never dismisses popups created by the other
         * dialog classes.
         */
        private var currentPopup: BasePopupView? = null

        fun show(activity: Activity, confirmListener: (Boolean) -> Unit): BasePopupView {
            if (currentPopup != null && currentPopup?.isShow == true) {
                currentPopup?.dismiss()
            }
            val builder = DialogUtils.createPopupBuilder(activity)
            // The size limits are the screen's pixel dimensions, read again on every show() call.
            builder.maxHeight(DeviceUtil.getScreenHeightPx(activity))
            builder.maxWidth(DeviceUtil.getScreenWidthPx(activity))
            val popupView: BasePopupView = ConfirmSignInDialog(activity) { confirmListener(it) }
            builder.asCustom(popupView)
            popupView.show()
            // The popup is stored only after it is shown, and it is returned non-null.
            currentPopup = popupView
            return currentPopup!!
        }
    }

    override fun getImplLayoutId() = R.layout.dialog_confirm_sign_in

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        showBannerAd(binding?.adContainer,"签到挽留弹窗底部")
        // This is a safe call, so a null binding leaves the buttons without a handler.
        binding?.setClickProxy(ClickProxy())
    }

    inner class ClickProxy {
        fun onConfirm() {
            // The listener gets true before dismiss() is requested, which is the reverse of the
            // order in BindPayTypeDialog.
            confirmListener(true)
            dismiss()
        }

        fun onCancel() {
            // Same order as onConfirm, with false for cancel.
            confirmListener(false)
            dismiss()
        }
    }
}
