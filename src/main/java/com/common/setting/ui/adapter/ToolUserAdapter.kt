/*
 * Binds each user-menu row: a red dot when redDot has text, an optional icon, the title, and a
 * note that shows the cache size or a cancellation warning; the divider is hidden on the last row.
 */
package com.common.setting.ui.adapter

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.setting.R
import com.garrilix.common.utils.CacheUtils
import unnamed.ImageLoader
import unnamed.SettingModel

class ToolUserAdapter : BaseQuickAdapter<SettingModel.Item, BaseViewHolder>(R.layout.tool_item_user) {

    override fun convert(holder: BaseViewHolder, item: SettingModel.Item) {
        holder.setVisible(R.id.stv_red_dot, !item.redDot.isNullOrBlank())
        holder.setText(R.id.tvUserTitle, item.title)
        // A blank icon removes the image view from the layout (GONE) rather than only hiding it.
        holder.setGone(R.id.ivUserSetting, item.icon.isBlank())

        ImageLoader.load(context, item.icon, holder.getView<ImageView>(R.id.ivUserSetting))
        // This is an exact title match, whereas the warning below matches any title containing 注销.
        if (item.title == "清除缓存") {
            holder.setText(R.id.tv_more, "${CacheUtils.getTotalCacheSize(holder.itemView.context)}MB")
        }
        if (item.title.contains("注销")) {
            holder.setText(R.id.tv_more, "注销后无法恢复")
            holder.setTextColor(R.id.tv_more, ContextCompat.getColor(context, R.color.red))
        }

        // The last row is itemCount − 1; with no bound adapter the target is -1, so the divider
        // stays visible.
        if (holder.layoutPosition == (holder.bindingAdapter?.itemCount ?: 0) - 1) {
            holder.setVisible(R.id.view_line, false)
        } else {
            holder.setVisible(R.id.view_line, true)
        }
    }
}
