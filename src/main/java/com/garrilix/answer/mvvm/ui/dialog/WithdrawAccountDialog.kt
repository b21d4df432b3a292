/*
 * Shows a centered popup after a withdrawal, built from a WithdrawResultBean.Result and a pay
 * type, with taps routed to a WithdrawClickHandler through data binding. initView binds the layout
 * and then calls updateView, which fills the amount and warm tip with fallbacks and picks one of
 * two layouts by is_big. In the big case the close icon and hint are hidden and a confirm button
 * is shown; otherwise the title and tips are filled as HTML. Each click handler dismisses the
 * popup first.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogWithdrawAccountBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.common.bean.qcjb.WithdrawResultBean
import com.garrilix.common.webview.WebViewActivity
import me.hgj.jetpackmvvm.ext.view.gone
import unnamed.ActionCallback2
import unnamed.NetworkHelper

@SuppressLint("ViewConstructor")
class WithdrawAccountDialog(
    mActivity: Activity,
    private val result: WithdrawResultBean.Result?,
    private val payType: Int?,
    private val continueAnswerListener: ActionCallback2<Unit>,
) : BaseCenterPopupView(mActivity) {

    private val activity = mActivity
    private var binding: DialogWithdrawAccountBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_account
    }

    override fun initView() {
        super.initView()
        // updateView depends on binding being set here; called earlier, it would change nothing.
        binding = DataBindingUtil.bind(popupImplView)
        binding?.apply {
            clickHandler = WithdrawClickHandler()
            updateView()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateView() {
        binding?.apply {
            this.payType = this@WithdrawAccountDialog.payType
            // A null result or money shows as "+0.0".
            tvMoney.text = "+${this@WithdrawAccountDialog.result?.money ?: "0.0"}"

            val warm = this@WithdrawAccountDialog.result?.withdraw_tips2 ?: ""
            tvWarm.text = if (TextUtils.isEmpty(warm)) {
                activity.getString(R.string.withdraw_success_warmly_tip)
            } else warm

            if (this@WithdrawAccountDialog.result?.is_big ?: false) {
                ivClose.gone()
                // binding!! cannot throw here, since this apply block only runs when binding is
                // non-null.
                binding!!.layoutHint.visibility = View.GONE
                binding!!.btnConfirm.text = (this@WithdrawAccountDialog.result?.detx_btn_text ?: "").let {
                    if (TextUtils.isEmpty(it)) {
                        "我已阅读并确认"
                    } else it
                }
                binding!!.btnConfirm.visibility = View.VISIBLE
            } else {
                val title = this@WithdrawAccountDialog.result?.withdraw_tips_title ?: ""
                // The title and tips are parsed as HTML only when non-empty; null or empty values
                // get plain fallback text instead.
                tvTipsTitle.text = if (TextUtils.isEmpty(title)) {
                    "提现任务"
                } else Html.fromHtml(title, 63)

                val detail = this@WithdrawAccountDialog.result?.withdraw_tips ?: ""
                tvTips.text = if (TextUtils.isEmpty(detail)) {
                    "已全部完成"
                } else Html.fromHtml(detail, 63)
            }
        }
    }

    inner class WithdrawClickHandler {
        fun onContinueClick() {
            dismiss()
            continueAnswerListener.invoke()
        }

        fun onServiceClick() {
            // Only dismisses and opens the web page; continueAnswerListener is not called on this
            // path.
            dismiss()
            NetworkHelper.initNetwork()
            val intent = Intent(activity, WebViewActivity::class.java)
            val bundle = Bundle()
            // A null result or waiter_url is passed to WebViewActivity as an empty string, never
            // null.
            bundle.putString("Url", this@WithdrawAccountDialog.result?.waiter_url ?: "")
            bundle.putString("Task", "Login")
            bundle.putString("Title", "客服反馈")
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }

        fun onCloseClick() {
            // Closing only dismisses, so continueAnswerListener is not invoked.
            dismiss()
        }
    }
}
