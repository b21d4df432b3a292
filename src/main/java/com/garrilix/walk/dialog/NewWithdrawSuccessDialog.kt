/*
 * Shows a centered popup confirming a finished withdrawal. onCreate binds the layout, normalizes
 * the amount and requests a bottom ad. It then styles the card for WeChat (channel 1) or Alipay
 * (any other channel), picks the button image from style, and last renders the amount with rounded
 * character backgrounds. ActionListener, set as the binding's handler, supplies onConfirm and
 * onCancel; each dismisses and then reports a Boolean to the caller. The companion show() builds
 * the popup through a shared builder capped at screen height.
 */
package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils

import androidx.databinding.DataBindingUtil

import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.utils.DeviceUtil
import com.garrilix.common.utils.DialogUtils
import com.garrilix.walk.databinding.DialogNewWithdrawSuccessBinding
import com.garrilix.walk.utils.AdUtils
import com.lxj.xpopup.core.BasePopupView

import unnamed.DpUtils
import unnamed.RoundedBackgroundSpan

/**
 * 新版提现成功弹窗。
 *
 * 按 [channel] 切换微信/支付宝的背景、文案与图标，按 [style] 切换按钮图。
 */
@SuppressLint("ViewConstructor")
class NewWithdrawSuccessDialog(
    private val activity: Activity,
    private var amount: String?,
    /** 按钮样式：1、2/3、4 与其它值各对应一张按钮图；为 0 时确认按钮可能回调 true */
    private val style: Int,
    /** 1=微信提现，其它=支付宝提现 */
    private val channel: Int,
    private val closeListener: (Boolean) -> Unit
) : BaseCenterPopup(activity) {

    /**
     * Null until onCreate binds popupImplView; every later use goes through a safe call.
     */
    private var binding: DialogNewWithdrawSuccessBinding? = null

    override fun getImplLayoutId(): Int = com.garrilix.walk.R.layout.dialog_new_withdraw_success

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)

        // Only the exact string "0" is rewritten. Both the tip text and setAmountSpans then see
        // "0.00", which has four characters, so every span position exists.
        if (TextUtils.equals(amount, "0")) amount = "0.00"

        showBottomAd(
            binding?.flBottomAdRoot,
            BottomADParam(
                true,
                "答题首页支付宝提现成功弹窗底部",
                ""
            )
        )
        binding?.run {
            handler = ActionListener()
            if (channel == 1) {
                cslRoot.setBackgroundResource(com.garrilix.walk.R.drawable.bg_wechat_withdraw)
                tvChannelTitle.text = "微信提现"
                tvChannelTitle.setTextColor(Color.parseColor("#2FC422"))
                ivChannelIcon.setImageResource(com.garrilix.walk.R.drawable.icon_withdraw_wechat)
            } else {
                cslRoot.setBackgroundResource(com.garrilix.walk.R.drawable.bg_alipay_withdraw)
                tvChannelTitle.text = "支付宝提现"
                tvChannelTitle.setTextColor(Color.parseColor("#1A8EFB"))
                ivChannelIcon.setImageResource(com.garrilix.walk.R.mipmap.icon_withdraw_alipay)
            }
            tvSuccessTip.text = Html.fromHtml("恭喜成功提现<font color='#FEDC32'>${amount}元</font>", 0)
            // Styles 2 and 3 share one image, and any value outside 1 to 4, including 0, falls to
            // the default image.
            ivBtn.setImageResource(
                when (style) {
                    1 -> com.garrilix.walk.R.mipmap.btn_tomorrow_take
                    2, 3 -> com.garrilix.walk.R.mipmap.btn_take_jxtx
                    4 -> com.garrilix.walk.R.mipmap.btn_continue_earn
                    else -> com.garrilix.walk.R.mipmap.btn_alert_tomorrow
                }
            )
        }

        // Runs after binding?.run, so tvAmount is built from the already normalized amount; with a
        // null binding the spans are built but never shown.
        setAmountSpans()
    }

    /**
     * 为金额倒数第 4、2、1 位字符各加一个 [RoundedBackgroundSpan]，颜色随提现通道变化。
     */
    private fun setAmountSpans() {
        val spannable = SpannableString(amount)
        val len = spannable.length
        val goldBg = context.getColor(
            if (channel == 1) com.garrilix.walk.R.color.color_22AC1A
            else com.garrilix.walk.R.color.color_0077E6
        )
        // Converted to pixels once and shared by all three spans: 24dp goes to the span's width,
        // 4dp to its padding and 3dp to the corner radius.
        val holePadH = DpUtils.dpToPx(24)
        val holePadV = DpUtils.dpToPx(4)
        val cornerRadius = DpUtils.dpToPx(3)
        // Positions count from the end. For "12.50" (len 5), spans land on index 1 '2', index 3
        // '5' and index 4 '0', leaving the dot at index 2 plain. Shorter strings get only the
        // spans that fit; "5" gets just the last one.
        when {
            len >= 4 -> {
                spannable.setSpan(
                    RoundedBackgroundSpan(goldBg, cornerRadius.toFloat(), width = holePadH.toFloat(), padding = holePadV.toFloat()),
                    len - 4, len - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        if (len >= 2) {
            spannable.setSpan(
                RoundedBackgroundSpan(goldBg, cornerRadius.toFloat(), width = holePadH.toFloat(), padding = holePadV.toFloat()),
                len - 2, len - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        if (len >= 1) {
            spannable.setSpan(
                RoundedBackgroundSpan(goldBg, cornerRadius.toFloat(), width = holePadH.toFloat(), padding = holePadV.toFloat()),
                len - 1, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding?.tvAmount?.text = spannable
    }

    inner class ActionListener {
        /**
         * Dismisses first, then reports true only when style is 0 and AdUtils.isRestricted returns
         * false; every other case reports false, the same as onCancel.
         */
        fun onConfirm() {
            dismiss()
            if (style == 0 && !AdUtils.isRestricted(activity)) {
                closeListener.invoke(true)
            } else {
                closeListener.invoke(false)
            }
        }
        fun onCancel() {
            dismiss()
            closeListener.invoke(false)
        }
    }

    companion object {
        fun show(
            activity: Activity,
            amount: String?,
            style: Int,
            channel: Int,
            block: (Boolean) -> Unit
        ) {
            // The builder's height cap reaches the popup through asCustom, so that call has to
            // come before popup.show().
            val builder = DialogUtils.createPopupBuilder(activity)
            builder.maxHeight(DeviceUtil.getScreenHeightPx(activity))
            val popup: BasePopupView =
                NewWithdrawSuccessDialog(activity, amount, style, channel) { isSwitch ->
                    block.invoke(isSwitch)
                }
            builder.asCustom(popup)
            popup.show()
        }
    }
}
