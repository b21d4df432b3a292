/*
 * Binds one daily sign-in entry to each row, showing its day number and money amount. A first pass
 * styles the day label by whether the entry is today. A second pass then styles the money badge by
 * signed state, shows or hides the check image and enables or disables the row container. Because
 * the second pass runs last, its money background is the one that shows.
 */
package com.garrilix.answer.mvvm.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garrilix.answer.R
import com.garrilix.common.bean.qcjb.AnswerSignInBean
import com.garrilix.common.widget.adapter.BaseAdapterHelper
import com.garrilix.common.widget.adapter.CommonAdapter
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

class SignInAdapter(mContext: Context, list: List<AnswerSignInBean.Result.Daily_gold>?)
    : CommonAdapter<AnswerSignInBean.Result.Daily_gold>(mContext, R.layout.item_answer_home_sign_in, list) {

    @SuppressLint("SetTextI18n")
    override fun onUpdate(helper: BaseAdapterHelper?, item: AnswerSignInBean.Result.Daily_gold?, position: Int) {
        // Only this cast is nullable; the three casts below are non-null, so a missing view or
        // helper there throws.
        val itemDayLayout = helper?.getView(R.id.cl_main) as ConstraintLayout?
        val dayTv = helper?.getView(R.id.tv_day) as TextView
        val moneyTv = helper?.getView(R.id.tv_money) as TextView
        val stateIv = helper?.getView(R.id.iv_sign_success) as ImageView
        // A null item yields the literal text "null" inside both labels.
        dayTv.text = "第${item?.day}天"
        moneyTv.text = "¥${item?.video_money}"

        if (item?.is_today == true) {
            dayTv.setTextColor(dayTv.context.getColor(R.color.white))
            dayTv.setBackgroundResource(R.mipmap.bg_sign_in_day)
            dayTv.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            moneyTv.setBackgroundResource(R.mipmap.bg_item_signed_in)
        } else {
            dayTv.setTextColor(dayTv.context.getColor(R.color.color_896433))
            // Resource 0 removes the background, so a non-today label shows no day badge.
            dayTv.setBackgroundResource(0)
            dayTv.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        }

        // Only the value 0 counts as unsigned; any other value, or a null item, takes the signed
        // branch, e.g. is_signed 1 shows the check and disables the row.
        if (item?.is_signed == 0) {
            stateIv.gone()
            if(item?.is_today==true){
                moneyTv.setBackgroundResource(R.mipmap.bg_item_signing)
            }else{
                moneyTv.setBackgroundResource(R.mipmap.bg_item_unsigned_in)
            }
            itemDayLayout?.isEnabled = true
        } else {
            stateIv.visible()
            moneyTv.setBackgroundResource(R.mipmap.bg_item_signed_in)
            itemDayLayout?.isEnabled = false
        }
    }
}
