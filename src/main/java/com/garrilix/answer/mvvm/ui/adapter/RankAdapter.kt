/*
 * Binds ranking rows through data binding. Each row's displayed position is offset from its
 * adapter position, and its reward text switches between guan and an HTML gold amount according to
 * displayMode.
 */
package com.garrilix.answer.mvvm.ui.adapter

import android.annotation.SuppressLint
import android.text.Html
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.answer.R
import com.garrilix.answer.databinding.ItemRankBinding
import com.garrilix.common.bean.qcjb.RankBean

class RankAdapter : BaseQuickAdapter<RankBean.Result.RankItemBean,BaseDataBindingHolder<ItemRankBinding>>(R.layout.item_rank) {

    /**
     * 0 shows item.guan; any other value shows the gold amount.
     */
    private var displayMode = 0

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseDataBindingHolder<ItemRankBinding>, item: RankBean.Result.RankItemBean) {
        val binding = holder.dataBinding
        binding?.item = item
        // The first row, at layout position 0, is labelled 4, and each later row counts up from
        // there.
        binding?.position = holder.layoutPosition+4
        binding?.tvReward?.text = if (displayMode == 0) {
            item.guan
        } else {
            Html.fromHtml("已获<font color='#F0393A'>${item.gold}元</font>")
        }

        binding?.executePendingBindings()
    }

    /**
     * This only stores the mode. Rows that are already bound keep their old text until they are
     * rebound.
     */
    fun setDisplayMode(mode: Int) {
        this.displayMode = mode
    }
}
