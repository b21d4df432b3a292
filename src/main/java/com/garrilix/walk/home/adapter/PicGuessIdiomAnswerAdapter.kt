/*
 * Binds answer tiles whose picture and title appear only when the item is marked as shown.
 * Distraction items keep both hidden.
 */
package com.garrilix.walk.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.walk.R
import com.garrilix.walk.home.model.PicGuessIdiomAnswerModel

class PicGuessIdiomAnswerAdapter :
    BaseQuickAdapter<PicGuessIdiomAnswerModel, BaseViewHolder>(R.layout.item_pic_guess_idiom_answer) {

    override fun convert(holder: BaseViewHolder, item: PicGuessIdiomAnswerModel) {
        holder.setText(R.id.tvTitle, item.title)
        // The distraction check comes first so that isShow can never reveal a distraction item.
        if (item.isDistractions) {
            holder.setVisible(R.id.ivPic, false)
            holder.setVisible(R.id.tvTitle, false)
        } else {
            holder.setVisible(R.id.ivPic, item.isShow)
            holder.setVisible(R.id.tvTitle, item.isShow)
        }
    }

}
