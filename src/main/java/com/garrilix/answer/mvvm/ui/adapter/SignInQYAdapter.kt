/*
 * Renders one daily sign-in cell. Its look is chosen from select, is_signed and is_today, plus the
 * status text and, for days other than today, a comparison of day with today. A selected and
 * signed cell takes an early return. Every other cell follows either the today branch or the
 * not-today branch. Each path sets the day label's colour, background and gravity, the money
 * background, the energy icon and the stamp's visibility, so a recycled holder never keeps a
 * previous day's look.
 */
package com.garrilix.answer.mvvm.ui.adapter

import android.text.TextUtils
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.answer.R
import com.garrilix.common.bean.qcjb.AnswerSignInBean
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

class SignInQYAdapter : BaseQuickAdapter<AnswerSignInBean.Result.Daily_gold, BaseViewHolder>(R.layout.item_answer_qy_sign_in) {

    override fun convert(holder: BaseViewHolder, item: AnswerSignInBean.Result.Daily_gold) {
        val dayText = holder.getView<TextView>(R.id.tv_day)
        val moneyText = holder.getView<TextView>(R.id.tv_money)
        val successImg = holder.getView<ImageView>(R.id.iv_sign_success)
        val redPocketIcon = holder.getView<ImageView>(R.id.iv_red_pocket)

        // is_today and select are compared with true, so null counts as false. The label reads
        // "today" for the current day and "day N" otherwise.
        dayText.text = if (item.is_today == true) "今天" else "第${item.day}天"
        moneyText.text = item.money_title.toString()
        // Only is_signed == 1 enables the cell. Any other value, including null, disables it.
        holder.itemView.isEnabled = item.is_signed == 1

        //选中当前日期且已签到
        if (item.select == true && item.is_signed == 1) {
            //是今天
            if (item.is_today == true) {
                dayText.setTextColor(dayText.context.getColor(R.color.white))
                dayText.setBackgroundResource(R.mipmap.bg_sign_in_day)
                dayText.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.TOP)
                moneyText.setBackgroundResource(R.mipmap.bg_item_signing)
                redPocketIcon.setImageResource(R.mipmap.home_energy)
                successImg.gone()
                return
            }
            //不是今天
            dayText.setTextColor(dayText.context.getColor(R.color.white))
            dayText.setBackgroundResource(R.mipmap.bg_sign_in_day_red)
            dayText.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.TOP)
            moneyText.setBackgroundResource(R.mipmap.bg_item_signing_bu)
            redPocketIcon.setImageResource(R.mipmap.img_energy_red)
            successImg.gone()
            return
        }

        //是今天
        if (item.is_today == true) {
            //是否选中当前日期
            if (item.select == true) {
                dayText.setTextColor(dayText.context.getColor(R.color.white))
                dayText.setBackgroundResource(R.mipmap.bg_sign_in_day)
                dayText.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.TOP)
            } else {
                dayText.setTextColor(dayText.context.getColor(R.color.color_896433))
                dayText.setBackgroundResource(0)
                dayText.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM)
            }

            //未签到 过期/已领取
            if (item.is_signed != 1) {
                successImg.visible()
                moneyText.setBackgroundResource(R.mipmap.bg_item_unsigned_in)
                redPocketIcon.setImageResource(R.mipmap.img_energy_gray)
                if (TextUtils.equals("未领取", item.status)) {
                    successImg.setImageResource(R.mipmap.pic_sign_yiguoqi)
                } else {
                    successImg.setImageResource(R.mipmap.pic_sign_yilingqu)
                }
            } else {
                moneyText.setBackgroundResource(R.mipmap.bg_item_signing_none)
                redPocketIcon.setImageResource(R.mipmap.home_energy)
                successImg.gone()
            }
        }
        //不是今天
        else {
            dayText.setTextColor(dayText.context.getColor(R.color.color_896433))
            dayText.setBackgroundResource(0)
            dayText.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM)

            if (item.is_signed != 1) {
                moneyText.setBackgroundResource(R.mipmap.bg_item_unsigned_in)
                //未签到 过期/已领取
                if (TextUtils.equals("未领取", item.status)) {
                    // A null day or today counts as 0. For example, day 2 with today 5 gives 2 <
                    // 5, so the cell shows the expired stamp with a grey icon. Day 6 with today 5
                    // is a later day: it keeps the normal icon and hides the stamp. If both are
                    // null, 0 < 0 is false, so the cell is treated as a later day.
                    if ((item.day ?: 0) < (item.today ?: 0)) {
                        successImg.visible()
                        redPocketIcon.setImageResource(R.mipmap.img_energy_gray)
                        successImg.setImageResource(R.mipmap.pic_sign_yiguoqi)
                    } else {
                        redPocketIcon.setImageResource(R.mipmap.home_energy)
                        successImg.gone()
                    }
                } else {
                    // Any status other than "未领取" on an unsigned day is shown as already claimed,
                    // whether the day is earlier or later than today.
                    successImg.visible()
                    redPocketIcon.setImageResource(R.mipmap.img_energy_gray)
                    successImg.setImageResource(R.mipmap.pic_sign_yilingqu)
                }
            } else {
                //已签到
                moneyText.setBackgroundResource(R.mipmap.bg_item_signing_bu_none)
                // A signed day that is not today reaches this point only when unselected, because
                // selected signed days returned earlier.
                redPocketIcon.setImageResource(R.mipmap.img_energy_red)
                successImg.gone()
            }
        }
    }

}
