/*
 * Shows a centered popup that displays a pay type and a hint text, and reports the user's cancel
 * or confirm choice to a Boolean callback. The companion show() dismisses the popup it tracked
 * earlier if that one is still showing, builds a new one capped at the screen size, shows it and
 * tracks it. onDismiss() clears the tracked reference. onCreate() binds the layout, loads a banner
 * ad, attaches ClickProxy and then pushes payType and hint into the binding.
 */
package com.garrilix.cddn.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.utils.DeviceUtil
import com.garrilix.common.utils.DialogUtils
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogBindPayTypeBinding
import com.lxj.xpopup.core.BasePopupView

@SuppressLint("ViewConstructor")
class BindPayTypeDialog(
    activity: Activity,
    private val payType: Int?,
    private val hint: String?,
    private val bindListener: (Boolean) -> Unit
) : BaseCenterPopup(activity) {

    private var binding: DialogBindPayTypeBinding? = null

    companion object {
        /**
         * One reference shared by every caller of show(); it holds the last popup show() produced
         * until that popup is dismissed.
         */
        private var currentPopup: BasePopupView? = null

        // Dismisses a popup that is still showing before a new one is shown
        @JvmStatic
        @JvmOverloads
        fun show(
            activity: Activity,
            payType: Int? = 2,
            hint: String? = activity.getString(R.string.no_bind),
            bindListener: (Boolean) -> Unit
        ): BasePopupView {
            // Because of @JvmOverloads, Java callers also get shorter overloads that drop the
            // trailing defaulted parameters and keep bindListener, so show(activity, listener)
            // uses payType 2 and the no_bind string.
            if (currentPopup != null && currentPopup?.isShow == true) {
                currentPopup?.dismiss()
            }
            val builder = DialogUtils.createPopupBuilder(activity)
            // maxHeight and maxWidth receive the screen height and width in pixels, read each time show() runs.
            builder.maxHeight(DeviceUtil.getScreenHeightPx(activity))
            builder.maxWidth(DeviceUtil.getScreenWidthPx(activity))
            // The lambda only forwards to bindListener, so the dialog holds a wrapper around the
            // caller's callback.
            val popupView: BasePopupView = BindPayTypeDialog(activity, payType, hint) { bindListener(it) }
            builder.asCustom(popupView)
            popupView.show()
            // The popup is stored after show() so that the next show() call can find and dismiss
            // it.
            currentPopup = popupView
            return currentPopup!!
        }
    }

    private fun bindData() {
        binding?.let { binding ->
            binding.setPayType(payType)
            binding.tvTip.text = hint
        }
    }

    override fun getImplLayoutId() = R.layout.dialog_bind_pay_type

    override fun onDismiss() {
        super.onDismiss()
        // The identity check keeps a newer tracked popup when an older one finishes dismissing
        // later.
        if (currentPopup === this) {
            currentPopup = null
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // The binding stays null until this point, so the hint, the pay type and the click handler
        // can only be set from here on.
        binding = DataBindingUtil.bind(popupImplView)
        showBannerAd(binding?.flAdContainer,"未绑定支付宝提示弹窗底部")
        binding?.let { binding ->
            binding.setClickHandler(ClickProxy())
            // bindData() runs after the click handler is set and does nothing if the binding is
            // null.
            bindData()
        }
    }

    inner class ClickProxy {
        fun onCancel() {
            // Dismisses first and then calls the callback with false for cancel.
            dismiss()
            bindListener(false)
        }

        fun onConfirm() {
            // Same order as onCancel, with true for confirm.
            dismiss()
            bindListener(true)
        }
    }
}
