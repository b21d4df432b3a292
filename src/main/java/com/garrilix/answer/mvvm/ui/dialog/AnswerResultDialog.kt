/*
 * Shows a centered result popup in one of two layouts chosen by resultType. A value of 0 shows a
 * fixed cash-reward line. Any other value shows the number of levels passed, a message and the
 * remaining attempts from result. The button handlers pass 0 or 1 to callBack and dismiss, while
 * the close handler dismisses and then calls closeListener.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogAnswerResultBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.bean.qcjb.AnswerQYResultBean
import com.garrilix.common.utils.ClickUtils

@SuppressLint("ViewConstructor")
class AnswerResultDialog(
    mActivity: Activity,
    private val resultType: Int,
    private val result: AnswerQYResultBean.Result?,
    private val callBack: (Int) -> Unit,
    private val closeListener: () -> Unit,
) : BaseCenterPopup(
    mActivity
) {

    private var binding: DialogAnswerResultBinding? = null

    override fun getImplLayoutId() = R.layout.dialog_answer_result

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)

        binding?.apply {
            setResultType(resultType)
            setClickListener(ResultDialogActions())
        }

        if (resultType == 0) {
            // The size span covers the four digits at indices 4 to 7, and the colour span also
            // covers index 8.
            val spannableString = SpannableString("您已获得1000元现金奖励")
            spannableString.setSpan(
                AbsoluteSizeSpan(39, true),
                4,
                8,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            spannableString.setSpan(
                ForegroundColorSpan(context.getColor(R.color.color_F34229)),
                4,
                9,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            binding?.rewardText?.text = spannableString
        } else {
            // Both spans run from index 5 to just before the last character, so they cover only
            // the number. With cg_num 12 the text has 8 characters and the spans cover indices 5
            // and 6.
            val spannableString = SpannableString("您一共闯过${result?.cg_num}关")
            spannableString.setSpan(
                AbsoluteSizeSpan(44, true),
                5,
                spannableString.length - 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                ForegroundColorSpan(context.getColor(R.color.color_F34229)),
                5,
                spannableString.length - 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding?.apply {
                titleText.text = spannableString
                contentText.text = result?.cg_msg
                // A missing or non-positive count changes the button text, and onButtonClick reads
                // that text to decide whether to close without calling back.
                if ((result?.bm_surplus_count ?: 0) <= 0) {
                    confirmButton.text = "我知道了"
                }
                remainText.text = "还剩${result?.bm_surplus_count}次机会"
            }
        }
    }

    inner class ResultDialogActions {
        fun onCloseClick() {
            dismiss()
            closeListener()
        }

        fun onButtonClick(v: View) {
            // Acts only when ClickUtils.isFastClick() returns true, and callBack runs before
            // dismiss.
            if (ClickUtils.isFastClick()) {
                // This must match the literal set in onCreate; otherwise callBack(0) fires even
                // when no attempts are left.
                if (TextUtils.equals((v as TextView).text, "我知道了")) {
                    dismiss()
                } else {
                    callBack(0)
                    dismiss()
                }
            }
        }

        fun onConfirmClick() {
            if (ClickUtils.isFastClick()) {
                callBack(1)
                dismiss()
            }
        }
    }
}
