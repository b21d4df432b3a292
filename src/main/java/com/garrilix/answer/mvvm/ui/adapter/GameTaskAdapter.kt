/*
 * Binds game-task rows through data binding. The item is assigned to the binding variable, and
 * then three views are set directly: the gold text as HTML, the button label from status_name, and
 * the button's enabled state, stroke and background from status. executePendingBindings applies
 * the binding expressions immediately instead of on the next frame.
 */
package com.garrilix.answer.mvvm.ui.adapter

import android.annotation.SuppressLint
import android.text.Html
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.answer.R
import com.garrilix.answer.databinding.ItemGameTaskBinding
import com.garrilix.common.bean.qcjb.GameTaskBean

class GameTaskAdapter : BaseQuickAdapter<GameTaskBean.Result.TaskItemBean, BaseDataBindingHolder<ItemGameTaskBinding>>(R.layout.item_game_task) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseDataBindingHolder<ItemGameTaskBinding>, item: GameTaskBean.Result.TaskItemBean) {
        val binding = holder.dataBinding
        // dataBinding is nullable, so if the holder has no binding, every step below is skipped.
        binding?.item = item
        binding?.apply {
            // Only the amount sits inside the font tag. For example, gold 0.3 renders "up to 0.3
            // yuan" with just "0.3" in red.
            tvGold.text = Html.fromHtml("最高领取<font color='#F23229'>${item.gold}</font>元")
            btnAction.text = item.status_name
            // Only statuses 0, 1 and 2 restyle the button. Any other value leaves the enabled
            // state, stroke and background as a recycled holder last had them.
            when (item.status) {
                0 -> {
                    btnAction.apply {
                        isEnabled = true
                        setStrokeColor(context.getColor(R.color.color_1371C2))
                        setBackgroundResource(R.drawable.btn_blue_small)
                    }
                }
                1 -> {
                    btnAction.apply {
                        isEnabled = true
                        setStrokeColor(context.getColor(R.color.color_2F9B2A))
                        setBackgroundResource(R.drawable.btn_green_small)
                    }
                }
                2 -> {
                    btnAction.apply {
                        isEnabled = false
                        setStrokeColor(context.getColor(R.color.color_A2A2A2))
                        setBackgroundResource(R.drawable.btn_gray_small)
                    }
                }
            }
        }
        binding?.executePendingBindings()
    }
}
