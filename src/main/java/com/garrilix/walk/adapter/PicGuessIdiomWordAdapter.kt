/*
 * Shows one character per row in the tvWord text; convert only forwards to setWord, which turns
 * the character into a one-letter string.
 */
package com.garrilix.walk.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.walk.R

class PicGuessIdiomWordAdapter() : BaseQuickAdapter<Char, BaseViewHolder>(R.layout.item_dati_result_answer_text) {

    override fun convert(holder: BaseViewHolder, item: Char) {
        setWord(holder, item)
    }

    protected fun setWord(holder: BaseViewHolder, item: Char) {
        holder.setText(R.id.tvWord, item.toString())
    }
}
