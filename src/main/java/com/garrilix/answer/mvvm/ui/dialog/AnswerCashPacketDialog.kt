/*
 * Shows a centered red-packet reward popup. bindViews loads a bottom ad unless ads are blocked,
 * then fills the balance, message and gold amount from dataBean. It also registers the dialog
 * itself as click listener for the close icon and the submit text. Either click calls the
 * no-argument callback and then dismisses.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Html
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.CommonApp
import com.garrilix.common.bean.ccy.RedPackageBean
import com.garrilix.common.bean.qcjb.BottomADParam
import unnamed.ActionCallback2

@SuppressLint("ViewConstructor")
class AnswerCashPacketDialog(
    activity: Activity,
    val dataBean: RedPackageBean,
    private val callback: ActionCallback2<Unit>
) : BaseCenterPopup(activity), View.OnClickListener {

    private fun loadBottomAd() {
        // When ads are blocked the container is left empty, but the rest of bindViews still runs.
        if (CommonApp.adState.isAdBlocked()) {
            return
        }
        val layout = findViewById<FrameLayout>(R.id.adContainerFly)
        layout?.let {
            showBottomAd(
                layout,
                BottomADParam(true, "千元答题闯关红包", "")
            )
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_answer_pass_red
    }

    /**
     * Both registered views call the callback; any other view routed here would only dismiss.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.submitTv -> {
                callback.invoke()
            }

            R.id.closeIv -> {
                callback.invoke()
            }
        }
        dismiss()
    }

    override fun bindViews() {
        super.bindViews()
        loadBottomAd()
        findViewById<ImageView>(R.id.closeIv)?.setOnClickListener(this)
        findViewById<TextView>(R.id.submitTv)?.setOnClickListener(this)
        findViewById<TextView>(R.id.userRedTv)?.text =
            "账户余额：${dataBean.balance}元"

        findViewById<TextView>(R.id.levelTxTv)?.text = dataBean.red_msg

        // gold is converted to a string, inserted into the string resource, and the result is
        // parsed as HTML.
        findViewById<TextView>(R.id.moneyTv)?.text =
            Html.fromHtml(
                context.getString(R.string.answer_lottery_money, dataBean.gold.toString()),
                Html.FROM_HTML_MODE_COMPACT
            )

    }


}
