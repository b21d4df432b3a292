/*
 * Binds answer-key items into key cells: completed items hide their text, other items follow
 * isHide, and each item's isKeyEnable flag is copied onto both the cell and its text. Each item
 * also carries two one-shot flags that convert clears after acting on them, so a later rebind does
 * not repeat them. isAutoClick clicks the cell during binding. isShowGuide queues a highlight
 * guide over the key text, and dismissing that guide stores a preference, clicks the cell and then
 * invokes dismissCallback.
 */
package com.garrilix.answer.mvvm.ui.adapter

import android.app.Activity
import android.util.Log
import com.binioter.guideview.GuideBuilder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.answer.R
import com.garrilix.common.bean.ccy.AnswerKeyBean
import unnamed.ActionCallback2
import unnamed.DpUtils
import unnamed.GuideShape
import unnamed.PrefsHelper

/**
 * Optional listener invoked only when the guide is dismissed, after the preference is written and
 * the cell has been clicked.
 */
class AnswerIdiomKeyAdapter(private val dismissCallback: ActionCallback2<Unit>? = null) : BaseQuickAdapter<AnswerKeyBean, BaseViewHolder>(R.layout.model_item_answer_idiom_key) {
    /**
     * The holder's context is cast to Activity, so this throws ClassCastException if the list is
     * inflated with a non-Activity context. The highlight's corner radius of 10 dp is converted to
     * pixels by DpUtils.
     */
    fun showGuide(holder: BaseViewHolder) {
        GuideBuilder().apply {
            setTargetView(holder.itemView.findViewById(R.id.idiomKeyTv))
            setAlpha(180)
            setHighTargetCorner(DpUtils.dp2px(10f))
            setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener{
                override fun onDismiss() {
                    // These steps run in order: the flag is saved, then the cell's own click
                    // listener runs as if the user had tapped it, and only then is the caller
                    // notified.
                    PrefsHelper.put("KEY_ANSWER_GUIDE_2",true)
                    holder.itemView.performClick()
                    dismissCallback?.invoke()
                }
                override fun onShown() {

                }
            })
            addComponent(GuideShape())
        }.createGuide().show(holder.itemView.context as Activity)
    }

    override fun convert(holder: BaseViewHolder, item: AnswerKeyBean) {
        holder.setText(R.id.idiomKeyTv, item.answer_str)
        if (item.isComplete) {
            holder.itemView.isEnabled = false
            holder.setVisible(R.id.idiomKeyTv, false)
        } else {
            holder.setVisible(R.id.idiomKeyTv, !item.isHide)
        }
        // 放到最后
        holder.itemView.isEnabled = item.isKeyEnable
        holder.setEnabled(R.id.idiomKeyTv, item.isKeyEnable)
        // performClick runs the cell's click listener synchronously during binding. The flag is
        // reset right away, so rebinding the same item does not click it again.
        if (item.isAutoClick){
            holder.itemView.performClick()
            item.isAutoClick = false
        }

        if (item.isShowGuide==true){
            Log.d("答题引导22", "")
            item.isShowGuide = false
            // The flag is cleared before posting, so only one guide is queued per item. Posting
            // defers the guide until binding has returned on the UI thread.
            holder.itemView.post { showGuide(holder) }
        }
    }
}
