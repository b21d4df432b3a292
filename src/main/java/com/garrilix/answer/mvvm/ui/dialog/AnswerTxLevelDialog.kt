/*
 * Shows a centered popup telling the user how many more levels remain before withdrawal, with an
 * HTML message taken from the level bean. Once the popup appears, a logged-in user sees the close
 * button only after a three-second background delay, while other users see it at once. The submit
 * and close buttons both just dismiss. Every dismissal ends in onDismiss, which invokes the
 * dismissBack callback passed in by the caller.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Html
import android.view.View
import android.widget.TextView
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.common.app.CommonApp
import com.garrilix.common.bean.ccy.IdiomCGInfoBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.ActionCallback2
import unnamed.ActivityUtil

/**
 * Each of these properties looks up its child view by id every time it is read; inside the class
 * they resolve against the popup view itself.
 */
private val View.closeIv: View get() = findViewById(R.id.closeIv)
private val View.moneyTv: TextView get() = findViewById(R.id.moneyTv)
private val View.nextLevelTv: TextView get() = findViewById(R.id.nextLevelTv)
private val View.submitBtnIv: View get() = findViewById(R.id.submitBtnIv)

@SuppressLint("ViewConstructor")
class AnswerTxLevelDialog constructor(
    val activity: Activity,
    val dataBean: IdiomCGInfoBean.IdiomLevel,
    private val dismissBack: ActionCallback2<Unit>
) : BaseCenterPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_answer_tx_level

    override fun doAfterShow() {
        super.doAfterShow()
        if (CommonApp.userManager.isLogin()) {
            // The delay runs on GlobalScope and is not tied to the popup's lifetime, so the
            // activity is checked again on the main thread before the view is touched.
            GlobalScope.launch {
                //延迟显示关闭按钮
                delay(3000L)
                withContext(Dispatchers.Main) {
                    if (ActivityUtil.isActivityValid(activity)) {
                        closeIv?.visible()
                    }
                }
            }
        } else {
            closeIv?.visible()
        }


    }

    override fun bindViews() {
        super.bindViews()
        // When tktxMsg is null, the money text keeps whatever the layout sets.
        dataBean.tktxMsg?.let {
            moneyTv?.text = Html.fromHtml(it, Html.FROM_HTML_MODE_COMPACT)
        }

        // The remaining count includes the current level: with gkNum 10 and currentGk 4 this gives
        // 10 - (4 - 1) = 7.
        nextLevelTv.text =
            "${(dataBean.gkNum - (dataBean.currentGk - 1))}关后可提现"

        submitBtnIv.setOnClickListener {
            dismissFromSubmitClick(it)
        }
        closeIv.setOnClickListener { it ->
            dismissFromCloseClick(it)
        }
    }

    private fun dismissFromCloseClick(view: View) {
        dismiss()

    }

    private fun dismissFromSubmitClick(view: View) {

        dismiss()
    }

    // Runs however the popup closes, whether from either button or otherwise, so the caller is
    // always notified.
    override fun onDismiss() {
        super.onDismiss()
        dismissBack.invoke()
    }


}
