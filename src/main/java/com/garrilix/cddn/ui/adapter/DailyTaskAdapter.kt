/*
 * Binds one daily-task card and picks one of three looks from the task's counts. If the finish
 * count is missing, it shows an orange button. If the task is done, it shows a green button, or a
 * grey one once the task is withdrawn. Otherwise it shows a progress bar with a "done/needed"
 * label.
 */
package com.garrilix.cddn.ui.adapter

import android.text.Html
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.common.bean.cddn.DailyTaskBean
import com.garrilix.walk.R
import com.garrilix.walk.databinding.ItemDailyTaskBinding
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.SpUtils

/*
 * 每日任务卡片
 */
class DailyTaskAdapter : BaseQuickAdapter<DailyTaskBean.ItemBean, BaseDataBindingHolder<ItemDailyTaskBinding>>(
    R.layout.item_daily_task,
    null
) {

    override fun convert(holder: BaseDataBindingHolder<ItemDailyTaskBinding>, item: DailyTaskBean.ItemBean) {

        holder.dataBinding?.apply {

            this.item = item
            // Null counts become -1, so -1 in finishNum marks a missing status. For example,
            // finish_num 3 with need_num 3 takes the button branch. finish_num 0 always falls
            // through to the progress bar, because that branch requires finishNum > 0.
            val finishNum = item.finish_num ?: -1
            val needNum = item.need_num ?: -1
            if (finishNum == -1) { //任务状态未返回

                (stvBtn.shapeDrawableBuilder).apply {
                    setGradientColors(
                        context.getColor(R.color.color_FFBB3C),
                        context.getColor(R.color.color_FF603B)
                    )
                }.build()
                stvBtn.visible()
                gpFinishProgress.gone()
            } else if (finishNum > 0 && finishNum >= needNum) {
                //需要判断下是否提现
                val isTx = item.is_tx ?: false

                //如果是成语挑战赛且已提现，记录已提现状态
                if (item.rule_id == 1 && isTx) {
                    // This flag is persisted only for rule 1 once it is withdrawn. Nothing here
                    // ever resets it to false.
                    SpUtils.put("KEY_IDIOM_TASK_WITHDRAWED", true)
                }

                (stvBtn.shapeDrawableBuilder).apply {
                    // Green gradient while not yet withdrawn, grey once withdrawn.
                    val color1 = context.getColor(if (!isTx) R.color.color_1EE234 else R.color.color_C3C3C3)
                    val color2 = context.getColor(if (!isTx) R.color.color_11B41E else R.color.color_8E8E8E)
                    setGradientColors(color1, color2)
                }.build()
                stvBtn.visible()
                gpFinishProgress.gone()
            } else { //展示进度条
                stvBtn.gone()
                gpFinishProgress.visible()

                // Example: finish 2 and need 5 give a bar at 2 of 5 and the label "已完成2/5", with
                // the counts colored.
                progressBar.max = needNum
                progressBar.progress = finishNum
                tvFinishText.text = Html.fromHtml("已完成<font color='#FA6134'>$finishNum/$needNum</font>", Html.FROM_HTML_MODE_COMPACT)

            }

            // Applies the item binding now rather than on the next frame, so a recycled view never
            // shows the previous item's data.
            executePendingBindings()
        }

    }
}
