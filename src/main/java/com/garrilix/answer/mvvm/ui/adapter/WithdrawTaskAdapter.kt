/*
 * Binds withdrawal-rule rows through data binding. Each row shows a progress bar of user_level
 * against level, the money text with a placeholder when it is missing, and a withdraw button whose
 * label, background, stroke and enabled state come from withdraw_status. executePendingBindings
 * applies the binding expressions immediately.
 */
package com.garrilix.answer.mvvm.ui.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.answer.R
import com.garrilix.answer.databinding.ItemWithdrawTaskBinding
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean

class WithdrawTaskAdapter : BaseQuickAdapter<AnswerWithdrawBean.Result.Rule_list, BaseDataBindingHolder<ItemWithdrawTaskBinding>>(R.layout.item_withdraw_task) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseDataBindingHolder<ItemWithdrawTaskBinding>, item: AnswerWithdrawBean.Result.Rule_list) {
        val binding = holder.dataBinding
        binding?.item = item
        binding?.apply {
            // A null level gives a max of 0, so the bar shows no progress.
            progressBar.max = item.level ?: 0

            // Progress is capped at the target and null counts as 0. For example, user_level 7
            // against level 5 gives 5, a full bar. A null user_level gives 0.
            val current = Math.min(item.user_level ?: 0, item.level ?: 0)
            progressBar.progress = current
            // A null or empty money_text shows the "???元" placeholder instead of a blank.
            tvMoney.text = if(item.money_text.isNullOrEmpty()) "???元" else item.money_text

            // Status 1 shows "go challenge" in blue, and status 2 shows "withdraw now" in orange;
            // both are enabled. Status 3 shows "withdrawn" and status 5 shows "transferring"; both
            // are grey and disabled.
            when (item.withdraw_status) {
                1 -> {
                    btnWithdraw.apply {
                        text = "去闯关"
                        setBackgroundResource(R.mipmap.btn_withdraw_blue)
                        setStrokeColor(context.getColor(R.color.color_1371C2))
                        isEnabled = true
                    }
                }
                2 -> {
                    btnWithdraw.apply {
                        text = "立即提现"
                        setBackgroundResource(R.mipmap.btn_withdraw_orange)
                        setStrokeColor(context.getColor(R.color.color_CD660A))
                        isEnabled = true
                    }
                }
                3 -> {
                    btnWithdraw.apply {
                        text = "已提现"
                        setBackgroundResource(R.mipmap.btn_withdraw_gray)
                        setStrokeColor(context.getColor(R.color.color_A2A2A2))
                        isEnabled = false
                    }
                }
                5 -> {
                    btnWithdraw.apply {
                        text = "正在转账"
                        setBackgroundResource(R.mipmap.btn_withdraw_gray)
                        setStrokeColor(context.getColor(R.color.color_A2A2A2))
                        isEnabled = false
                    }
                }
                else -> {
                    // Any other status, including 4 or null, only enables the button. Its text,
                    // background and stroke stay as the layout or a recycled holder last set them.
                    btnWithdraw.isEnabled = true
                }
            }
        }
        binding?.executePendingBindings()
    }
}
