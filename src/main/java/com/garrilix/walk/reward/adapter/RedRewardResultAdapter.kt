/*
 * Binds each UserRedBean in the list to a red_reward_result_item row through data binding.
 */
package com.garrilix.walk.reward.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.common.bean.reward.UserRedBean
import com.garrilix.walk.R
import com.garrilix.walk.databinding.RedRewardResultItemBinding

class RedRewardResultAdapter :
    BaseQuickAdapter<UserRedBean, BaseDataBindingHolder<RedRewardResultItemBinding>>(R.layout.red_reward_result_item) {

    override fun convert(holder: BaseDataBindingHolder<RedRewardResultItemBinding>, item: UserRedBean) {
        holder.dataBinding?.let {
            it.setUserRedBean(item)
            // Applies the binding at once, so a reused row shows this item's values before it is
            // drawn.
            it.executePendingBindings()
        }
    }
}
