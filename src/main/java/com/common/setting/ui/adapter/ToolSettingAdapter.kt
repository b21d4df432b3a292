/*
 * Binds each settings row: the title, a right-hand note chosen from the title, and a divider that
 * is hidden on the last row.
 */
package com.common.setting.ui.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.setting.R
import com.garrilix.common.utils.CacheUtils
import unnamed.SettingModel

class ToolSettingAdapter :
    BaseQuickAdapter<SettingModel.Item, BaseViewHolder>(R.layout.tool_item_setting) {

    override fun convert(holder: BaseViewHolder, item: SettingModel.Item) {
        holder.setText(R.id.tvUserTitle, item.title)
        // The colour is reset on every bind because a recycled holder may still carry the red set
        // for a 注销 row.
        holder.setTextColor(R.id.tv_more, Color.parseColor("#2B2B2B"))
        when {
            item.title.contains("缓存") -> {
                holder.setText(R.id.tv_more, "${CacheUtils.getTotalCacheSize(holder.itemView.context)}MB")
            }

            item.title.contains("注销") -> {

                holder.setText(R.id.tv_more, "注销后无法恢复")
                holder.setTextColor(R.id.tv_more, Color.parseColor("#FF0000"))
            }

            else -> {
                holder.setText(R.id.tv_more, "")
            }
        }

        // The last position is itemCount − 1, so with 5 rows only position 4 loses its divider;
        // with no bound adapter the target is -1 and no row matches.
        if (holder.layoutPosition == (holder.bindingAdapter?.itemCount ?: 0) - 1) {
            holder.setVisible(R.id.view_line, false)
        } else {
            holder.setVisible(R.id.view_line, true)
        }
    }
}
