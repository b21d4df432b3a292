/*
 * Shows the result of a successful withdrawal: a payment-type icon, two tip lines, the amount and
 * an optional bottom ad. The submit button has three modes, chosen in the same order in onCreate
 * for its label and in onSubmitClick for its action. A large withdrawal (isIs_big) opens a
 * customer service web page. An unset calendar reminder is enabled on the first tap. Any other
 * case closes the dialog through callback(0).
 */
package com.garrilix.walk.dialogk

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.CommonApp
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.walk.R
import com.garrilix.walk.utils.AdUtils
import unnamed.NetworkHelper

@SuppressLint("ViewConstructor")
class KNewTxSuccessDialog(
    private val activity: Activity,
    private val dataBean: WithdrawResult,
    private val callback: (Int) -> Unit
) : BaseCenterPopup(activity) {

    /**
     * onCreate reloads this from AdUtils, so a value passed to setChecked before onCreate runs is
     * replaced.
     */
    private var checked = false

    private fun loadAd() {
        // No ad container is filled when ads are turned off for the app.
        if (CommonApp.instance.isAdClosed()) return
        findViewById<FrameLayout>(R.id.adContainerFly)?.apply {
            showBottomAd(
                this, BottomADParam(
                    true,
                    "提现成功弹窗",
                    ""
                )
            )
        }
    }

    private fun onSubmitClick(tvSubmitBtn: TextView, view: View) {
        // The large-withdrawal branch takes priority and dismisses without calling callback.
        // Because the close button is hidden in this case, the submit button is the only exit the
        // dialog shows.
        if (dataBean.isIs_big) {
            //打开提现客服窗口
            NetworkHelper.initNetwork()
            val intent = Intent(activity, WebViewActivity::class.java)
            val bundle = Bundle()
            bundle.putString("Url", dataBean.waiter_url)
            bundle.putString("Task", "Login")
            bundle.putString("Title", "客服反馈")
            intent.putExtras(bundle)
            activity.startActivity(intent)
            dismiss()
        } else if (!checked && dataBean.isShowCalendarRemind) {
            //开启日历提醒行为
            AdUtils().updateSignIn(
                39321, activity, null,
                true
            )
            checked = true
            tvSubmitBtn.text = "继续赚钱"
        } else {
            callback.invoke(0)
            dismiss()
        }
    }

    private fun onCloseButtonClick(view: View) {
        callback.invoke(0)
        dismiss()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_tx_success_new_k
    }

    fun setChecked(checked: Boolean) {
        this.checked = checked
    }


    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        loadAd()
        checked = AdUtils.isSignInChecked(activity)
        val ivTop = findViewById<ImageView>(R.id.topIv)
        if (ivTop != null) {
            // A payType of 2 selects the Alipay icon. Any other value gets the WeChat icon.
            if (dataBean.payType == 2) {
                //支付宝提现,使用支付宝头像
                ivTop.setImageResource(R.mipmap.tx_icon_zfb_blue)
            } else {
                //微信提现，使用微信头像
                ivTop.setImageResource(R.mipmap.dialog_icon_wechat_top)
            }
        }
        val tvTitle = findViewById<TextView>(R.id.titleTv)
        if (tvTitle != null) {
            tvTitle.text = dataBean.withdraw_tips1
        }
        val tvDes = findViewById<TextView>(R.id.desTv)
        if (tvDes != null) {
            tvDes.text = dataBean.withdraw_tips2
        }
        val tvMoney = findViewById<TextView>(R.id.moneyTv)
        if (tvMoney != null) {
            tvMoney.text = "+${dataBean.money}"
        }
        val tvSubmitBtn = findViewById<TextView>(R.id.submitBtnTv)
        if (tvSubmitBtn != null) {
            // This must match the branch order in onSubmitClick, or the label will not describe
            // what a tap does.
            tvSubmitBtn.text = when {
                dataBean.isIs_big -> dataBean.detx_btn_text
                !checked && dataBean.isShowCalendarRemind -> "提醒我明日签到"
                else -> "继续赚钱"
            }
            tvSubmitBtn.setOnClickListener { onSubmitClick(tvSubmitBtn, it) }
        }
        val ivCloseBtn = findViewById<ImageView>(R.id.close_btn)
        ivCloseBtn?.let { iv ->
            iv.visibility = if (dataBean.isIs_big) View.GONE else View.VISIBLE
            iv.setOnClickListener { onCloseButtonClick(it) }
        }
    }
}
