/*
 * Shows a centered popup after a withdrawal, filling its text from a WithdrawResult and reporting
 * back through closeListener with a Boolean flag. The static show builds a popup capped at screen
 * size, wraps a new dialog in it and shows it. onCreate then binds the layout, requests a bottom
 * ad into flAdContainer, and sets the tip, button label and amount. WithdrawButtonListener is set
 * as the binding's click variable, so layout clicks reach onClose or onConfirm, and each of these
 * calls closeListener exactly once and dismisses.
 */
package com.garrilix.cddn.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.utils.DeviceUtil
import com.garrilix.common.utils.DialogUtils
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogNewTwoWithdrawSuccessBinding
import com.garrilix.walk.utils.AdUtils
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.NetworkHelper

@SuppressLint("ViewConstructor")
class NewTwoWithdrawSuccessDialog(
    private val mActivity: Activity,
    private val bean: WithdrawResult,
    private val closeListener: (isContinue: Boolean) -> kotlin.Unit
) : BaseCenterPopup(mActivity) {


    companion object {
        @JvmStatic
        fun show(
            mActivity: Activity,
            bean: WithdrawResult,
            closeListener: (isContinue: Boolean) -> kotlin.Unit
        ) {
            val builder = DialogUtils.createPopupBuilder(mActivity)
            builder.maxHeight(DeviceUtil.getScreenHeightPx(mActivity))
            builder.maxWidth(DeviceUtil.getScreenWidthPx(mActivity))
            // The lambda only forwards the flag to the caller's listener.
            val view = NewTwoWithdrawSuccessDialog(mActivity, bean) { closeListener(it) }
            builder.asCustom(view)
            view.show()
        }
    }

    private var binding: DialogNewTwoWithdrawSuccessBinding? = null

    override fun onCreate() {
        super.onCreate()
        // Every later step goes through binding?., so if bind returns null the popup shows the raw
        // layout and only the ad request still runs.
        binding = DataBindingUtil.bind(popupImplView)
        showBottomAd(
            binding?.flAdContainer,
            BottomADParam(true, "提现成功弹窗底部", "")
        )
        binding?.run {
            click = WithdrawButtonListener()
            payType = bean.payType
            // The tip layout is hidden for big withdrawals and shown otherwise.
            layoutBigTip.visibility = if (bean.isIs_big) View.GONE else View.VISIBLE
            //体现提示信息
            val wtipText =
                if (bean.withdrawType == 1 || !TextUtils.isEmpty(
                        bean.withdraw_tips2
                    )
                ) bean.withdraw_tips2 else mActivity.getString(R.string.system_withdraw_tip)
            // withdraw_tips2 is used whenever withdrawType is 1, even if it is empty, or when it
            // is non-empty; for example, withdrawType 2 with an empty withdraw_tips2 falls back to
            // system_withdraw_tip.
            tvTips.text = wtipText
            Log.e("devtest", "bean.isIs_big:${bean.isIs_big}");
            // Big withdrawals take the server-supplied detx_btn_text; otherwise btnType 4 gets
            // continue_earn and any other btnType gets the fixed reminder text.
            val btnText = if (bean.isIs_big) {
                bean.detx_btn_text
            } else {
                if (bean.btnType == 4) {
                    mActivity.getString(R.string.continue_earn)
                } else {
                    "提醒我明日继续领"
                }
            }
            tvBtn.text = btnText
        }
        // Runs after the binding block and rereads binding itself, so it is also skipped when
        // binding is null.
        setMoneyText()
    }

    /**
     * 设置显示的金额
     */
    private fun setMoneyText() {
        binding?.run {
            // withdrawType 1 hides the certificate image and shows "+money"; any other type shows
            // the image and "money元" with the suffix styled.
            if (bean.withdrawType == 1) {
                ivWithdrawCertificate.gone()
                tvMoney.text = "+${bean.money}"
            } else {
                ivWithdrawCertificate.visible()
                val string = "${bean.money}元"
                val stringSpan = SpannableString(string)
                // last equals the full length, so both spans cover the same final character.
                val last = stringSpan.length
                // Only the trailing 元 is styled: for money "0.3" the text "0.3元" has length 4, and
                // both spans cover [3,4) at 27dp.
                stringSpan.setSpan(
                    AbsoluteSizeSpan(27, true),
                    stringSpan.length - 1,
                    stringSpan.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                stringSpan.setSpan(
                    ForegroundColorSpan(mActivity.getColor(R.color.color_F73F33)),
                    last - 1,
                    last,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                tvMoney.text = stringSpan
            }
        }
    }

    /**
     * DataBindingUtil.bind in onCreate expects this layout to be a data-binding layout, otherwise binding
     * stays null and every binding?.run block is skipped.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_new_two_withdraw_success
    }

    /**
     * Its methods are reached through the click variable set in onCreate.
     */
    inner class WithdrawButtonListener {
        fun onClose() {
            // Dismisses first, then reports false.
            dismiss()
            closeListener.invoke(false)
        }

        fun onConfirm() {
            // Big withdrawals open WebViewActivity with waiter_url and fixed Task and Title
            // extras, then report false.
            if (bean.isIs_big) {
                NetworkHelper.initNetwork()
                val intent = Intent(mActivity, WebViewActivity::class.java)
                val bundle = Bundle()
                bundle.putString("Url", bean.waiter_url)
                bundle.putString("Task", "Login")
                bundle.putString("Title", "客服反馈")
                intent.putExtras(bundle)
                mActivity.startActivity(intent)
                closeListener.invoke(false)
            } else {
                if (bean.btnType == 0) {
                    // With btnType 0 the listener gets true only when AdUtils.showAd returns
                    // false.
                    val isSuccess = AdUtils.showAd(mActivity)
                    if (!isSuccess) {
                        closeListener.invoke(true)
                    } else {
                        closeListener.invoke(false)
                    }
                } else {
                    closeListener.invoke(false)
                }
            }
            // Unlike onClose, dismiss runs after the listener in every branch.
            dismiss()
        }
    }

}
