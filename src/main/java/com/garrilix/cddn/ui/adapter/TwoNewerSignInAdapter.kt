/*
 * Shows the sign-in days as a grid of cells, picking layout 0 or 1 for each item by its type. When
 * the grid is a GridLayoutManager, the seventh cell spans two columns. Each cell is styled by its
 * status text. Expired or withdrawn days share a grey look, and is_signed then decides between
 * "expired" and "claimed". Locked days and any other status (the current day) get a colored look.
 * A corner badge appears only on days 1, 3 and 7.
 */
package com.garrilix.cddn.ui.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.TextUtils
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

/*
 * 签到列表
 */
class TwoNewerSignInAdapter : BaseMultiItemQuickAdapter<SignInDataHomeBean.DailyGold, BaseViewHolder>() {

    init {
        addItemType(0, R.layout.item_two_sign_in_0)
        addItemType(1, R.layout.item_two_sign_in_1)

    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            // Position 6, the seventh item, takes two spans and every other position takes one.
            // This lookup is installed only when the adapter is attached, so a layout manager set
            // afterwards does not get it.
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {

                    return when (position) {
                        6 -> 2
                        else -> 1
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: SignInDataHomeBean.DailyGold) {

        val ivBg = holder.getView<ImageView>(R.id.iv_bg)
        val stvMaxMoney: TextView = holder.getView<ShapeTextView>(R.id.stv_max_money)
        val tvDay = holder.getView<TextView>(R.id.tv_day)
        val tvStatus = holder.getView<TextView>(R.id.tv_status)
        val ivGolds = holder.getView<ImageView>(R.id.iv_golds)

        tvDay.text = "第${item.day}天"

        // The status is matched as exact text. Any status other than these three strings,
        // including null, falls into the last branch.
        if (TextUtils.equals(item.status, "已过期") || TextUtils.equals(item.status, "已提现")) { //已过期或已提现
            stvMaxMoney.gone()

            ivBg.setBackgroundResource(R.drawable.bg_signin_out_date_took)
            tvDay.setTextColor(context.getColor(R.color.color_999999))
            tvStatus.setTextColor(tvStatus.context.getColor(R.color.color_818181))
            // Clears the white background that the current-day branch sets, because views are
            // recycled between cells.
            tvStatus.setBackgroundResource(0)

            // A value of 0 means the day was never signed, so it reads as expired. Any other value
            // reads as claimed.
            if (item.is_signed == 0) {
                tvStatus.text = "已过期"
                ivGolds.setImageResource(R.mipmap.ic_signin_out_date)
            } else {
                tvStatus.text = "已领取"
                ivGolds.setImageResource(R.mipmap.ic_signin_took)
            }

        } else if (TextUtils.equals(item.status, "待解锁")) { //待解锁

            ivBg.setBackgroundResource(R.drawable.bg_signin_unlock)
            stvMaxMoney.text = item.jiaobiao
            // Visibility is set in both of the other branches because this view may come back
            // hidden from an expired cell.
            stvMaxMoney.visibility = if (item.day == 1 || item.day==3 || item.day==7) View.VISIBLE else View.GONE

            tvDay.setTextColor(Color.WHITE)
            tvStatus.setTextColor(tvStatus.context.getColor(R.color.color_FC302B))
            tvStatus.setBackgroundResource(0)
            tvStatus.text = "待解锁"
            ivGolds.setImageResource(R.mipmap.ic_big_golds)

        } else { //今日任务

            // The badge text is set on every bind so a recycled view never keeps the previous
            // day's text.
            stvMaxMoney.text = item.jiaobiao
            stvMaxMoney.visibility = if (item.day == 1 || item.day==3 || item.day==7) View.VISIBLE else View.GONE

            ivBg.setBackgroundResource(R.drawable.bg_signin_today) //背景

            tvDay.setTextColor(Color.WHITE)
            tvStatus.text = "待提现"  //待提现
            tvStatus.setTextColor(tvStatus.context.getColor(R.color.color_FD7234))
            tvStatus.setBackgroundResource(R.drawable.bg_shape_white_radius_8)
            ivGolds.setImageResource(R.mipmap.ic_big_golds)

        }

    }
}
