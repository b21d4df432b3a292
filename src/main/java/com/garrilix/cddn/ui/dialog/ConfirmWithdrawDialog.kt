/*
 * Shows a centered withdrawal confirmation popup with a banner ad and passes the user's confirm
 * (true) or cancel (false) choice to confirmListener. The companion showDialog() dismisses the
 * popup it tracked earlier if that one is still showing, builds a screen-sized replacement, shows
 * it and stores it. onDismiss() clears the stored reference only for the instance that was stored.
 * onCreate() binds the layout and wires ClickProxy, whose handlers call the listener before
 * dismissing.
 */
package com.garrilix.cddn.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.utils.DeviceUtil
import com.garrilix.common.utils.DialogUtils
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogConfirmWithdrawBinding
import com.lxj.xpopup.core.BasePopupView

@SuppressLint("ViewConstructor")
class ConfirmWithdrawDialog(
    activity: Activity,
    private val confirmListener: (Boolean) -> Unit
) : BaseCenterPopup(activity) {

    private var binding: DialogConfirmWithdrawBinding? = null

    override fun onDismiss() {
        super.onDismiss()
        // The identity check stops a stale popup's dismissal from clearing a newer popup tracked
        // by showDialog().
        if (currentPopup === this) {
            currentPopup = null
        }
    }

    companion object {
        /**
         * This tracker is private to this class's companion and is shared by all showDialog()
         * calls.
         */
        private var currentPopup: BasePopupView? = null

        @JvmStatic
        fun showDialog(activity: Activity, confirmListener: (Boolean) -> Unit): BasePopupView {
            // @JvmStatic lets Java code call ConfirmWithdrawDialog.showDialog directly, without
            // going through Companion.
            if (currentPopup != null && currentPopup?.isShow == true) {
                currentPopup?.dismiss()
            }
            val builder = DialogUtils.createPopupBuilder(activity)
            // maxHeight and maxWidth receive the screen height and width in pixels.
            builder.maxHeight(DeviceUtil.getScreenHeightPx(activity))
            builder.maxWidth(DeviceUtil.getScreenWidthPx(activity))
            // The lambda only forwards to confirmListener.
            val popupView: BasePopupView = ConfirmWithdrawDialog(activity) { confirmListener(it) }
            builder.asCustom(popupView)
            popupView.show()
            // The popup is stored after show() so that a later showDialog() call can dismiss it.
            currentPopup = popupView
            return currentPopup!!
        }
    }

    override fun getImplLayoutId() = R.layout.dialog_confirm_withdraw

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // The binding is null until here, and every later use of it goes through a safe call.
        binding = DataBindingUtil.bind(popupImplView)
        showBannerAd(binding?.adContainer,"提现挽留弹窗底部")
        // If the binding is null, the confirm and cancel buttons get no handler.
        binding?.setClickProxy(ClickProxy())
    }

    inner class ClickProxy {
        fun onConfirm() {
            // The listener receives true before dismiss() is requested.
            confirmListener(true)
            dismiss()
        }

        fun onCancel() {
            // The listener receives false, and then the popup is dismissed.
            confirmListener(false)
            dismiss()
        }
    }
}
