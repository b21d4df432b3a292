/*
 * Fills one row of a task list from a Renwu item: the task name, a "(finished/total)" progress
 * label, an action button whose background, text and enabled state all follow item.status, a left
 * icon loaded by ImageLoader, a divider and a guide animation.
 */
package com.ralrolio.common_business.redenveloprain.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrolio.common_business.R
import com.garrilix.common.bean.Renwu
import unnamed.ImageLoader

class RedTaskItemAdapter : BaseQuickAdapter<Renwu, BaseViewHolder>(R.layout.item_red_task) {

    override fun convert(holder: BaseViewHolder, item: Renwu) {
        holder.apply {
            val leftIcon = getView<ImageView>(R.id.left_icon)
            val bottomLine = getView<View>(R.id.line)
            val guide = getView<LottieAnimationView>(R.id.item_guide_anim)
            val actionView = getView<TextView>(R.id.item_action_tv)
            setText(R.id.item_content_tv, item.renWuName)
            setText(R.id.item_progress_tv, "(${item.finishNums}/${item.renWuNum})")
            // Status 0 is orange and 1 is green; any other value, including unexpected ones, falls
            // to gray. The text below uses the same three-way split, so change both together.
            setBackgroundResource(R.id.item_action_tv, when (item.status) {
                0 -> R.mipmap.item_red_task_orange
                1 -> R.mipmap.item_red_task_green
                else -> R.mipmap.item_red_task_gray
            })
            setText(R.id.item_action_tv, when (item.status) {
                0 -> "去玩玩"
                1 -> "领取奖励"
                else -> "明日再来"
            })
            // Only statuses 0 and 1 can be clicked, so a status of 2 gives a gray, disabled
            // button.
            actionView.isEnabled = item.status == 0 || item.status == 1
            // The !! throws if img_url is null, so every item needs an image URL.
            ImageLoader.load(context, item.img_url!!, leftIcon)
            // The divider is hidden only on the last row; with 5 items, the row at position 4
            // hides it.
            bottomLine.visibility =
                if (adapterPosition == data.size - 1) View.GONE
                else View.VISIBLE
            // Both null and false hide the guide animation.
            guide.visibility = if (item.isShowGuide == true) View.VISIBLE
            else View.GONE
        }
    }

}
