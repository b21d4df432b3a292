/*
 * Renders daily sign-in reward cells through data binding, giving each item one of four looks:
 * claimable today, expired, claimed, or a default blue style. The conditions are tested in order,
 * so an item that is today and unsigned takes the claimable look whatever its status text says.
 * When attached to a grid, the seventh cell is made twice as wide.
 */
package com.garrilix.walk.home.adapter

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.common.bean.walk.SignInDataHomeBean
import com.garrilix.walk.R
import com.garrilix.walk.databinding.ItemNewerSignInBinding

import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

class NewerSignInAdapter :
    BaseQuickAdapter<SignInDataHomeBean.DailyGold, BaseDataBindingHolder<ItemNewerSignInBinding>>(
        R.layout.item_newer_sign_in
    ) {

    /**
     * Installs the span lookup only when the host uses a GridLayoutManager; any other layout
     * manager keeps its own sizing.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val manager = recyclerView.layoutManager
        if (manager is GridLayoutManager) {
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Position 6 is the seventh cell, which takes two columns while every other
                    // cell takes one.
                    if (position == 6) {
                        return 2
                    }
                    return 1
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseDataBindingHolder<ItemNewerSignInBinding>, item: SignInDataHomeBean.DailyGold) {
        // If the holder has no binding, nothing is bound for that item.
        holder.dataBinding?.apply {
            when {
                //当天可领取
                item.is_today && item.is_signed == 0 -> {
                    clBg.setBackgroundResource(R.drawable.bg_signin_red)
                    tvDay.apply {
                        text = "可领取"
                        // -0x1 is the ARGB int with all bits set, which is opaque white.
                        setTextColor(-0x1)
                    }
                    tvMoney.apply {
                        val spannableString =
                            SpannableString(item.max_money ?: "0")
                        // The span covers the whole amount string. Because its second argument is
                        // true, its size of 34 is in dp, and for that text it overrides the 20sp
                        // textSize set on the view.
                        spannableString.setSpan(
                            AbsoluteSizeSpan(34, true), 0,
                            spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        textSize = 20f
                        text = spannableString
                        setTextColor(context.getColor(R.color.color_FC4D1E))
                        visible()
                    }
                    // Each branch sets the visibility of all four optional views, because a
                    // recycled holder keeps whatever state the previous item left behind.
                    ivOutDate.gone()
                    tvSubscript.apply {
                        setTextColor(context.getColor(R.color.color_FC4D1E))
                        visible()
                    }
                    tvSuperscript.apply {
                        setTextColor(context.getColor(R.color.color_88FC4D1E))
                        visible()
                    }
                }

                // TextUtils.equals returns false for a null status, so such an item skips this
                // branch and the next one and lands in the default look.
                TextUtils.equals(item.status, "已失效") -> {
                    clBg.setBackgroundResource(R.drawable.bg_signin_gray)
                    tvDay.text = "第${item.day}天"
                    tvDay.setTextColor(tvDay.context.getColor(R.color.color_999999))
                    // The overlay picture is set as the background and made visible to mark the
                    // cell as no longer active.
                    ivOutDate.apply {
                        setBackgroundResource(
                            if (TextUtils.equals(item.status, "已失效")) R.mipmap.icon_out_of_date
                            else R.mipmap.pic_signin_took
                        )
                        visible()
                    }
                    tvMoney.gone()
                    tvSubscript.gone()
                    tvSuperscript.gone()
                }

                // Claimed cells share the gray background and the hidden amount views with expired
                // ones, and they differ only in the overlay picture.
                TextUtils.equals(item.status, "已领取") -> {
                    clBg.setBackgroundResource(R.drawable.bg_signin_gray)
                    tvDay.text = "第${item.day}天"
                    tvDay.setTextColor(tvDay.context.getColor(R.color.color_999999))
                    ivOutDate.apply {
                        setBackgroundResource(
                            if (TextUtils.equals(item.status, "已失效")) R.mipmap.icon_out_of_date
                            else R.mipmap.pic_signin_took
                        )
                        visible()
                    }
                    tvMoney.gone()
                    tvSubscript.gone()
                    tvSuperscript.gone()
                }

                else -> {
                    // Default look for every remaining item, for example a day that is not today,
                    // or a today item that is signed but whose status matches neither text.
                    clBg.setBackgroundResource(R.drawable.bg_signin_blue)
                    tvDay.apply {
                        text = "第${item.day}天"
                        setTextColor(-0x1)
                    }
                    tvMoney.apply {
                        val spannableString =
                            SpannableString(item.max_money ?: "0")
                        spannableString.setSpan(
                            AbsoluteSizeSpan(34, true), 0,
                            spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        text = spannableString
                        textSize = 20f
                        setTextColor(context.getColor(R.color.color_5AAEF6))
                        visible()
                    }
                    ivOutDate.gone()
                    tvSubscript.apply {
                        setTextColor(context.getColor(R.color.color_5AAEF6))
                        visible()
                    }
                    tvSuperscript.apply {
                        setTextColor(context.getColor(R.color.color_96CFFF))
                        visible()
                    }
                }
            }
            // Applies the pending binding changes immediately instead of on the next frame, so the
            // cell is laid out with its final content.
            executePendingBindings()
        }
    }
}
