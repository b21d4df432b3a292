/*
 * Binds one task card per HomeFloatItemBean: icon, title, HTML content, a finished/needed counter,
 * a percent progress bar and a button whose art, enabled state and content visibility follow the
 * item's status.
 */
package com.garrilix.walk.adapter

import android.text.Html
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.common.bean.HomeFloatItemBean
import com.garrilix.walk.R
import com.garrilix.walk.databinding.ItemDialogHomeFloatBinding
import unnamed.ImageLoader

class HomeFloatItemAdapter : BaseQuickAdapter<HomeFloatItemBean, BaseDataBindingHolder<ItemDialogHomeFloatBinding>>(R.layout.item_dialog_home_float) {

    override fun convert(holder: BaseDataBindingHolder<ItemDialogHomeFloatBinding>, item: HomeFloatItemBean) {
        // Rows without a data binding are left as they are.
        val binding = holder.dataBinding ?: return

        ImageLoader.load(context, item.icon ?: "", binding.itemCoverIv)
        binding.tvTitle.text = item.title
        binding.tvContent.text = Html.fromHtml(item.content)
        // finishNum must be non-null here or this line throws; a negative count is shown as 0.
        binding.tvProgress.text = "${if (item.finishNum!! > 0) item.finishNum else 0}/${item.needNum}"
        binding.btn.text = item.btnContent

        // Skipped when needNum is null or zero, which avoids dividing by zero; for example,
        // finishNum 3 and needNum 4 give 75.
        if ((item.needNum ?: 0) > 0) {
            binding.progressBar.progress = (100 * 1f * (item.finishNum ?: 0) / item.needNum!!).toInt()
        }

        // Statuses 0 and 1 enable the button with different art, status 2 hides the content and
        // disables it, and any other value changes none of these views.
        when (item.status) {
            0 -> {
                binding.tvContent.visibility = View.VISIBLE
                binding.btn.setBackgroundResource(R.mipmap.home_float_task_to_finish)
                binding.btn.isEnabled = true
            }
            1 -> {
                binding.tvContent.visibility = View.VISIBLE
                binding.btn.setBackgroundResource(R.mipmap.home_float_task_withdraw)
                binding.btn.isEnabled = true
            }
            2 -> {
                binding.tvContent.visibility = View.GONE
                binding.btn.setBackgroundResource(R.mipmap.home_float_task_tomorrow)
                binding.btn.isEnabled = false
            }
        }
    }
}
