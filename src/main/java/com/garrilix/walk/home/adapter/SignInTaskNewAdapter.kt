/*
 * Renders daily sign-in cells in one of two layouts, chosen by item type 0 or 1. Each cell is
 * styled by comparing its day to today's number: earlier days show as expired or claimed, later
 * days as locked, and the matching day is highlighted. Both item types use the same view ids, so
 * both layouts must contain every id. In a grid, the seventh cell spans two columns.
 */
package com.garrilix.walk.home.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.garrilix.common.bean.walk.SignInDataHomeBean
import com.garrilix.walk.R

import me.hgj.jetpackmvvm.ext.view.gone

class SignInTaskNewAdapter :
    BaseMultiItemQuickAdapter<SignInDataHomeBean.DailyGold, BaseViewHolder>(null) {

    /**
     * The item's type value selects which of these two layouts is inflated for its row.
     */
    init {
        addItemType(0, R.layout.item_sign_in_task_new_0)
        addItemType(1, R.layout.item_sign_in_task_new_1)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val manager = recyclerView.layoutManager
        if (manager is GridLayoutManager) {
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Only position 6, the seventh cell, takes two spans.
                    if (position == 6) {
                        return 2
                    }
                    return 1
                }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: SignInDataHomeBean.DailyGold) {
        val itemLay = holder.getView<View>(R.id.itemLay)
        val signDayTv = holder.getView<TextView>(R.id.signDayTv)
        val signStatusTv = holder.getView<TextView>(R.id.signStatusTv)
        val signStatusIv = holder.getView<ImageView>(R.id.signStatusIv)
        val goldTipsTv = holder.getView<ShapeTextView>(R.id.goldTipsTv)
        signDayTv.text = "第${item.day}天"
        // Example: with today at 3, days 1 and 2 take this past branch, day 3 takes the last
        // branch, and day 4 onward takes the locked branch.
        if (item.day < item.today) {
            // Past days always hide the corner tag, whatever jiaobiao holds.
            goldTipsTv.gone()
            itemLay.setBackgroundResource(R.drawable.shape_bg_sign_task_item_none)
            signDayTv.setBackgroundResource(R.drawable.shape_bg_sign_task_item_text_none)
            signDayTv.setTextColor(Color.parseColor("#999999"))
            signStatusTv.setTextColor(Color.parseColor("#818181"))
            // Setting the background to 0 removes the white pill that the current-day branch
            // applies, since a holder can be recycled between days.
            signStatusTv.setBackgroundResource(0)
            // A past day with is_signed 0 counts as missed; any other value shows it as claimed.
            if (item.is_signed == 0) {
                signStatusTv.text = "已过期"
                signStatusIv.setImageResource(R.mipmap.sign_in_dialog_icon_sign_cha)
            } else {
                signStatusTv.text = "已领取"
                signStatusIv.setImageResource(R.mipmap.sign_in_dialog_icon_sign_gou)
            }
        } else if (item.day > item.today) {
            itemLay.setBackgroundResource(R.drawable.shape_bg_sign_task_item_def)
            signDayTv.setBackgroundResource(R.drawable.shape_bg_sign_task_item_text_def)
            signDayTv.setTextColor(Color.parseColor("#99FFFFFF"))
            signStatusTv.setTextColor(Color.parseColor("#99F8511E"))
            signStatusTv.setBackgroundResource(0)
            signStatusTv.text = "待解锁"
            signStatusIv.setImageResource(R.mipmap.sign_in_dialog_icon_gold_mask)
            // The corner tag appears only when jiaobiao has text; null or empty hides it.
            goldTipsTv.visibility =
                if (item.jiaobiao.isNullOrEmpty()) View.GONE else View.VISIBLE
            goldTipsTv.text = item.jiaobiao
            // The ShapeTextView's drawable builder gets a new fill color, and intoBackground
            // applies it so the change shows.
            goldTipsTv.shapeDrawableBuilder.setSolidColor(Color.parseColor("#FD776C"))
                .intoBackground()
            goldTipsTv.setTextColor(Color.parseColor("#99FFFFFF"))
        } else {
            // Reached only when the day equals today.
            itemLay.setBackgroundResource(R.drawable.shape_bg_sign_task_item_select)
            signDayTv.setBackgroundResource(0)
            signDayTv.setTextColor(Color.parseColor("#FFFFFF"))
            signStatusTv.setTextColor(Color.parseColor("#F8511E"))
            signStatusTv.setBackgroundResource(R.drawable.bg_shape_white_16)

            signStatusTv.text = "待提现"
            signStatusIv.setImageResource(R.mipmap.sign_in_dialog_icon_gold)
            goldTipsTv.visibility =
                if (item.jiaobiao.isNullOrEmpty()) View.GONE else View.VISIBLE
            goldTipsTv.text = item.jiaobiao
            goldTipsTv.shapeDrawableBuilder.setSolidColor(Color.parseColor("#FF2B2B"))
                .intoBackground()
            goldTipsTv.setTextColor(Color.parseColor("#FFFFFF"))

        }

    }

}
