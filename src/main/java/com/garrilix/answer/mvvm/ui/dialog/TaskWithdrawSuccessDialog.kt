/*
 * Shows a centered popup confirming a withdrawal from a WithdrawResult, with a bottom ad, the
 * amount, tips and an action button whose text and close-icon visibility depend on isIs_big. The
 * layout's clickHandler is bound to a TaskClickHandler. Closing dismisses the popup and then,
 * unless the ad switch for the result's type is off, shows interstitial 1009 before calling
 * onCloseCallback. onDismissCallback fires from onDismiss on every dismissal and is separate from
 * onCloseCallback.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogTaskWithdrawSuccessBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.utils.AdSwitchUtils
import com.garrilix.common.webview.WebViewActivity
import unnamed.ActionCallback2
import unnamed.InterstitialListener
import unnamed.NetworkHelper

@SuppressLint("ViewConstructor")
class TaskWithdrawSuccessDialog(
    mActivity: Activity,
    private val result: WithdrawResult? = WithdrawResult(),
    private val onCloseCallback: ActionCallback2<Unit>? = null,
    private val onDismissCallback: ActionCallback2<Unit>? = null,
) : BaseCenterPopup(mActivity) {
    private var binding: DialogTaskWithdrawSuccessBinding? = null
    private val activity = mActivity

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_task_withdraw_success
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        super.initView()
        // binding is only set here, once popupImplView exists; before initView runs, every
        // binding?. call in this class does nothing.
        binding = DataBindingUtil.bind(popupImplView)
        // Only the types "lmkhb" and "mrrwtx" get a bottom-ad location label; any other type, or a
        // null result, passes an empty location.
        val location = when (result?.type) {
            "lmkhb" -> "零门槛到账弹窗底部"
            "mrrwtx" -> "每日任务任务到账弹窗底部"
            else -> ""
        }
        showBottomAd(binding?.bottomAd, BottomADParam(true, location, ""))
        binding?.apply {
            clickHandler = TaskClickHandler()
            // A null isIs_big counts as false; when it is true the close icon is gone, so the
            // popup can only be left through the bound buttons.
            ivClose.visibility = if (result?.isIs_big ?: false) View.GONE else View.VISIBLE
            payType = result?.payType
            tvTips1.text = result?.withdraw_tips1
            btnAction.text = if (result?.isIs_big ?: false) {
                result?.detx_btn_text
            } else "继续赚钱"

            // No default is applied, so a null result or money renders literally as "+null".
            tvMoney.text = "+${result?.money}"
            // TextUtils.isEmpty treats both null and "" as empty, so either case falls back to the
            // fixed detail text.
            tvDetail.text = result?.withdraw_tips2.let {
                if (TextUtils.isEmpty(it)) {
                    "详情可在提现明细中查看"
                } else it
            }
        }
    }

    private fun showInterstitialAd() {
        // Dismissing first means onDismissCallback runs before any ad or onCloseCallback; if the
        // activity is already destroyed, the method returns without calling onCloseCallback.
        dismiss()
        if (activity.isDestroyed) return
        // Skip the interstitial when it is switched off for this withdraw type
        when (result?.type) {
            "lmkhb" -> if (!AdSwitchUtils.isAdAllowed("lmktxgbtccp")) {
                onCloseCallback?.invoke()
                return
            }
            "mrrwtx" -> if (!AdSwitchUtils.isAdAllowed("mrtxgbtccp")) {
                onCloseCallback?.invoke()
                return
            }
            else -> {}
        }
        // onCloseCallback runs only after the interstitial is closed or skipped; onAdShow does
        // nothing.
        InterFullSinglePresenter.getInstance(activity)
            .show(1009, object : InterstitialListener {
                override fun onAdShow() {}
                override fun onAdClose() {
                    onCloseCallback?.invoke()
                }

                override fun onAdSkip() {
                    onCloseCallback?.invoke()
                }
            },activity)
    }

    override fun onDismiss() {
        super.onDismiss()
        onDismissCallback?.invoke()
    }

    inner class TaskClickHandler {
        fun onCloseClick() {
            showInterstitialAd()
        }

        fun onServiceClick() {
            // For big withdrawals this opens the customer-service web page and calls
            // onCloseCallback without dismissing the popup or showing an ad; otherwise it behaves
            // exactly like the close button.
            if (result?.isIs_big ?: false) {
                NetworkHelper.initNetwork()
                val intent = Intent(activity, WebViewActivity::class.java)
                val bundle = Bundle()
                bundle.putString("Url", result?.waiter_url)
                bundle.putString("Task", "Login")
                bundle.putString("Title", "客服反馈")
                intent.putExtras(bundle)
                activity.startActivity(intent)
                onCloseCallback?.invoke()
            } else showInterstitialAd()
        }
    }
}
