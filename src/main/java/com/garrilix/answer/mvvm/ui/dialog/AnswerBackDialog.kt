/*
 * Shows a centered result popup whose title and subtitle come from dataBean.tip_obj as HTML. Its
 * visible buttons and submit image depend on dataBean.p. bindViews fills the texts, wires each
 * control to a private handler and, when p is 5, starts a countdown that rewrites the title once a
 * second. Each handler reports a string to the callback and dismisses: "ksp", "qcj" or "qqd" for
 * continue with p 3, 2 or 4; "finish" for either cancel control; "txw" for the notify image with p
 * 5. The timer lives in a field and is cancelled in onDismiss.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.common.app.CommonApp
import com.garrilix.common.bean.qcjb.AnswerBackBean
import com.garrilix.common.utils.TimeUtils
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.EventReporter

@SuppressLint("ViewConstructor")
class AnswerBackDialog(
    val activity: Activity,
    val dataBean: AnswerBackBean.Outres,
    private val callback: ((String?) -> Unit)
) : BaseCenterPopupView(activity) {


    override fun getImplLayoutId(): Int = R.layout.dialog_answer_back

    override fun bindViews() {
        super.bindViews()
        findViewById<ImageView>(R.id.closeIv)?.setOnClickListener {
            onCloseIconClick(it)
        }
        val tipObj = dataBean.tip_obj
        if (tipObj.title_msg.isNullOrEmpty().not()) {
            val title = findViewById<TextView>(R.id.titleTv)
            // Only p == 5 gets a live countdown; any other value renders the title once.
            if (dataBean.p == 5) {
                try {
                    val str = tipObj.title_msg
                    if (str != null) {
                        // 截取标题中 mm:ss 格式的倒计时
                        val index = str.indexOf(":")
                        // Takes the two characters before the first colon through the two after
                        // it, e.g. "还剩05:30" gives "05:30". A missing colon (index -1) or one too
                        // near either end makes substring throw, and so do non-digit parts in
                        // toInt; the catch then shows the static title.
                        val time = str.substring(index - 2, index + 3)

                        val split = time.split(":")
                        // For "05:30": 5 * 60 + 30 = 330 seconds.
                        val seconds = if (split.size > 1)
                            (split[0].toInt() * 60) + split[1].toInt()
                        else split[0].toInt()

                        startCountDown(time, seconds, str, title)
                    }

                } catch (e: Exception) {
                    // On a parse failure the title is still shown, just without a countdown.
                    title?.text = Html.fromHtml(tipObj.title_msg, Html.FROM_HTML_MODE_COMPACT)
                }
            } else {
                title?.text = Html.fromHtml(tipObj.title_msg, Html.FROM_HTML_MODE_COMPACT)
            }
        }

        val desTv = findViewById<TextView>(R.id.desTv)
        if (tipObj.title_msg_sub.isNullOrEmpty().not()) {
            desTv.visible()
            desTv.text = Html.fromHtml(tipObj.title_msg_sub, Html.FROM_HTML_MODE_COMPACT)
        } else {
            desTv.gone()
        }

        val cancelBtn = findViewById<ImageView>(R.id.cancelBtnIv)
        val submitBtn = findViewById<ImageView>(R.id.submitBtnIv)
        val openNotifyIv = findViewById<ImageView>(R.id.openNotifyIv)
        val cancelBtnTv = findViewById<TextView>(R.id.cancelBtnTv)
        cancelBtnTv.setOnClickListener {
            onCancelTextClick(it)
        }
        cancelBtn.setOnClickListener {
            onCancelIconClick(it)
        }
        submitBtn.setOnClickListener {
            onContinueClick(it)
        }
        openNotifyIv.setOnClickListener {
            onOpenNotifyClick(it)
        }
        // p == 5 shows only the notify image and cancel text; 2, 3 and 4 each set their own submit
        // image; 0, 1 and every other value share the same default image.
        when (dataBean.p) {
            5 -> {
                cancelBtn.gone()
                submitBtn.gone()
                openNotifyIv.visible()
                cancelBtnTv.visible()
            }

            4 -> {
                submitBtn.setImageResource(R.mipmap.al_btn_qqd)
                cancelBtn.visible()
                submitBtn.visible()
                openNotifyIv.gone()
                cancelBtnTv.gone()
            }

            3 -> {
                submitBtn.setImageResource(R.mipmap.al_btn_ksp)
                cancelBtn.visible()
                submitBtn.visible()
                openNotifyIv.gone()
                cancelBtnTv.gone()
            }

            2 -> {
                submitBtn.setImageResource(R.mipmap.al_btn_qcj)
                cancelBtn.visible()
                submitBtn.visible()
                openNotifyIv.gone()
                cancelBtnTv.gone()
            }

            0, 1 -> {
                submitBtn.setImageResource(R.mipmap.al_btn_jxcg)
                cancelBtn.visible()
                submitBtn.visible()
                openNotifyIv.gone()
                cancelBtnTv.gone()
            }

            else -> {
                submitBtn.setImageResource(R.mipmap.al_btn_jxcg)
                cancelBtn.visible()
                submitBtn.visible()
                openNotifyIv.gone()
                cancelBtnTv.gone()
            }
        }
    }

    /**
     * Non-null once a countdown has been started; reset to null in onDismiss.
     */
    private var countDownTimer: CountDownTimer? = null

    private fun startCountDown(timeStr: String, seconds: Int, titleStr: String, title: TextView?) {
        // Without this check, a repeated bindViews would start a second timer writing to the same
        // title.
        if (countDownTimer != null) {
            // 避免重复启动
            return
        }
        // Runs for seconds * 1000 ms and ticks every 1000 ms, e.g. 330 s gives 330000 ms.
        countDownTimer = object : CountDownTimer(seconds * 1000L, 1000) {//ms
            override fun onFinish() {
                // Replaces the slice in the original titleStr, not in the current text, so the
                // match still works after earlier ticks.
                val replace = titleStr.replace(timeStr, "00:00")
                title?.text = Html.fromHtml(replace, Html.FROM_HTML_MODE_COMPACT)
            }

            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, e.g. 329400 ms gives 329 s. The formatted value
                // replaces every occurrence of the original slice in titleStr.
                val time = TimeUtils.formatMs(millisUntilFinished / 1000)
                val replace = titleStr.replace(timeStr, time)
                title?.text = Html.fromHtml(replace, Html.FROM_HTML_MODE_COMPACT)
            }
        }
        countDownTimer?.start()
    }

    private fun onContinueClick(view: View) {
        // Only p 2, 3 and 4 send a value; for other p the click is only tracked and the dialog
        // dismissed.
        when (dataBean.p) {
            3 -> {
                callback.invoke("ksp")
            }

            2 -> {
                callback.invoke("qcj")
            }

            4 -> {
                callback.invoke("qqd")
            }

            else -> {}

        }
        // Tracked for every continue click, whatever p is.
        EventReporter.getInstance().track(CommonApp.adState, "cganswer_continue_click")
        dismiss()
    }

    private fun onCancelIconClick(view: View) {
        // The cancel image and the cancel text both report "finish".
        callback.invoke("finish")
        dismiss()
    }

    private fun onCancelTextClick(view: View) {
        callback.invoke("finish")
        dismiss()
    }

    private fun onOpenNotifyClick(view: View) {
        // "txw" is sent only when p is 5; otherwise the click just dismisses.
        when (dataBean.p) {
            5 -> {
                callback.invoke("txw")
            }

            else -> {}
        }
        dismiss()
    }

    private fun onCloseIconClick(view: View) {
        // Dismisses without calling the callback.
        dismiss()
    }

    override fun onDismiss() {
        // Cancelling stops ticks from writing to a dismissed view, and clearing the field lets
        // startCountDown run again.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDismiss()
    }
}
