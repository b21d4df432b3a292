/*
 * Renders one level badge per item. An optional message sits above the badge and animates when
 * present. The badge's text colour, label and background are chosen by gkStatus. Because holders
 * are recycled, every branch sets the message's text, visibility and animation, and sets all three
 * badge properties, so nothing carries over from a previous item.
 */
package com.garrilix.answer.mvvm.ui.adapter

import android.graphics.Color
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.answer.R
import com.garrilix.common.bean.ccy.IdiomCGInfoBean

class AnswerLevelAdapter : BaseQuickAdapter<IdiomCGInfoBean.IdiomLevel, BaseViewHolder>(R.layout.item_answer_idiom_level) {

    override fun convert(holder: BaseViewHolder, item: IdiomCGInfoBean.IdiomLevel) {
        val tvAnswerPass = holder.getView<TextView>(R.id.passNumTv)
        val txDesTv = holder.getView<TextView>(R.id.txDesTv)
        // A null or empty message hides the view and clears its animation, so a recycled holder
        // stops animating the previous item's message.
        if (item.withdraMsg.isNullOrEmpty()) {
            txDesTv.text=("")
            txDesTv.visibility=(View.GONE)
            txDesTv.clearAnimation()
        } else {
            txDesTv.text=(item.withdraMsg)
            txDesTv.visibility=(View.VISIBLE)
            // A fresh Animation is loaded on each bind and attached to the view, replacing any
            // earlier one.
            txDesTv.animation=(AnimationUtils.loadAnimation(txDesTv.context, R.anim.dialog_anwer_level_anim))
        }

        // Statuses 0 and 1 and any unlisted value show the level number on two lines: for example,
        // gkNum 5 gives "5", a newline, then "关". Status 2 shows a white "current level" label on
        // the selected background. Status 3 shows only an ellipsis.
        when (item.gkStatus){
            0->{
                tvAnswerPass.setTextColor(Color.parseColor("#6E3C28"))
                tvAnswerPass.text="${item.gkNum}\n关"
                tvAnswerPass.setBackgroundResource(R.mipmap.answer_img_guanqia_normal)
            }
            2 -> {
                tvAnswerPass.setTextColor(Color.WHITE)
                tvAnswerPass.text="当前\n关卡"
                tvAnswerPass.setBackgroundResource(R.mipmap.answer_img_guanqia_selected)
            }
            1->{
                // In parseColor's #AARRGGBB form, this is the same brown as status 0 with alpha
                // 0x80. Status 1 badges are therefore drawn half-transparent.
                tvAnswerPass.setTextColor(Color.parseColor("#806E3C28"))
                tvAnswerPass.text="${item.gkNum}\n关"
                tvAnswerPass.setBackgroundResource(R.mipmap.answer_img_guanqia_normal)
            }
            3 -> {
                tvAnswerPass.setTextColor(Color.parseColor("#6E3C28"))
                tvAnswerPass.text="……"
                tvAnswerPass.setBackgroundResource(R.mipmap.answer_img_guanqia_normal)
            }
            else->{
                // This is identical to status 0, so any unlisted or unknown status renders as a
                // normal numbered level.
                tvAnswerPass.setTextColor(Color.parseColor("#6E3C28"))
                tvAnswerPass.text="${item.gkNum}\n关"
                tvAnswerPass.setBackgroundResource(R.mipmap.answer_img_guanqia_normal)
            }
        }
    }

}
