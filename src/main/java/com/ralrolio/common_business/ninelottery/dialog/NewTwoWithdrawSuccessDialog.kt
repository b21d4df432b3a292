/*
 * Shows a centered popup after a withdrawal succeeds. The companion show method caps a popup
 * builder to the screen size, attaches a new dialog and shows it. On creation the dialog binds its
 * layout and turns a "0" amount into "0.00". It then loads a bottom ad unless the user is VIP, and
 * picks its texts by withdrawType (1 versus anything else) and source (4 versus anything else).
 * Both buttons dismiss the dialog before calling closeListener, and only confirm can pass true.
 */
package com.ralrolio.common_business.ninelottery.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.ralrolio.common_business.R
import com.ralrolio.common_business.databinding.DialogNewTwoWithdrawSuccessCommonBinding
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.common.app.CommonApp
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.utils.DeviceUtil
import com.garrilix.common.utils.DialogUtils
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.ActivityChecker
import unnamed.AopClick

/**
 * 提现成功弹窗
 */
@SuppressLint("ViewConstructor")
class NewTwoWithdrawSuccessDialog(
    private val activity: Activity,
    private var amount: String?,
    private var withdrawType: Int?,
    private val source: Int,
    private val imageRes: Int,
    private val closeListener: (Boolean) -> Unit,
) : CenterPopupView(activity) {

    companion object {
        fun show(
            activity: Activity,
            amount: String?,
            withdrawType: Int?,
            source: Int,
            imageRes: Int,
            closeListener: (Boolean) -> Unit
        ) {
            // The max height and width equal the screen's pixel size, so the popup never grows
            // past the screen.
            val popupBuilder = DialogUtils.createPopupBuilder(activity)
            popupBuilder.maxHeight(DeviceUtil.getScreenHeightPx(activity))
            popupBuilder.maxWidth(DeviceUtil.getScreenWidthPx(activity))
            val customPopup = NewTwoWithdrawSuccessDialog(
                activity,
                amount,
                withdrawType,
                source,
                imageRes,
                closeListener
            )
            popupBuilder.asCustom(customPopup)
            customPopup.show()
            // onPopupShown has an empty body, so this call has no effect.
            onPopupShown(customPopup)
        }

        // 弹窗显示后无额外处理
        @JvmStatic
        fun onPopupShown(popupView: BasePopupView) {
        }
    }

    /**
     * Stays null until onCreate binds popupImplView. Every use goes through a safe call, so a
     * failed bind skips the texts, while loadAd still gets a null container.
     */
    private var binding: DialogNewTwoWithdrawSuccessCommonBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_new_two_withdraw_success_common
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        // Only the exact string "0" is replaced; values such as "0.0" or null are left as they
        // are.
        if (TextUtils.equals(amount, "0")) {
            amount = "0.00"
        }
        // The ad load starts before the click handler, icon and texts are bound.
        loadAd(
            binding?.laylAds,
            BottomADParam(true, "提现成功弹窗底部", "")
        )
        binding?.let { binding ->
            binding.click = Controller()
            binding.icon = imageRes
            binding.tvContent.text = if (withdrawType == 1) {
                "请注意支付宝到账信息，\n预计1小时内到账！"
            } else {
                activity.getString(R.string.system_withdraw_tip)
            }
            // Source 4 shows the continue_earn string; every other source shows the fixed
            // remind-me-tomorrow text.
            binding.tvConfirm.text = if (source == 4) {
                activity.getString(R.string.continue_earn)
            } else {
                "提醒我明日继续领"
            }

        }
        bindAmountText()
    }

    // 弹窗按钮点击处理，关闭弹窗后回调结果
    inner class Controller {

        @AopClick
        fun close() {
            // The dialog is dismissed before the listener runs, so the callback never sees it
            // still showing.
            dismiss()
            closeListener.invoke(false)
        }

        @AopClick
        fun confirm() {
            dismiss()
            // True is passed only when source is 0 and ActivityChecker.check(activity) returns
            // false. Source 0 with a true check, or any other source, gives false.
            if (source == 0 && !ActivityChecker.check(activity)) {
                closeListener.invoke(true)
            } else {
                closeListener.invoke(false)
            }
        }
    }

    private fun bindAmountText() {
        binding?.let { binding ->
            if (withdrawType == 1) {
                // With withdrawType 1 the certificate image is hidden and the amount gets a
                // leading plus sign, for example "+1.00".
                binding.ivWithdrawCertificate.gone()
                binding.tvAmount.text = "+$amount"
            } else {
                binding.ivWithdrawCertificate.visible()
                val amountText = SpannableString("$amount" + "元")
                val amountTextLength = amountText.length
                // Both spans cover only the last character, the appended unit. For "0.00元" (length
                // 5) that is index 4 to 5, sized 27 dp because the second argument is true.
                amountText.setSpan(
                    AbsoluteSizeSpan(27, true),
                    amountTextLength - 1,
                    amountTextLength,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                amountText.setSpan(
                    ForegroundColorSpan(activity.getColor(R.color.color_F73F33)),
                    amountTextLength - 1,
                    amountTextLength,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.tvAmount.text = amountText
            }
        }
    }

    fun loadAd(adContainer: FrameLayout?, param: BottomADParam) {
        // VIP users get the container hidden and no ad request is made.
        if (CommonApp.isVip) {
            adContainer?.gone()
            return
        }
        val adPresenter = AdPresenter.getInstance(activity)
        // Copies the dialog flag, module label and id from BottomADParam; this dialog passes an
        // empty id.
        adPresenter.setAdParam(param.isDialog, param.module_type, param.did)
        adPresenter.showAd(activity, adContainer)
    }
}
