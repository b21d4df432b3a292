/*
 * Shows a native feed ad as a row in a chat message list, with the sender's round avatar beside
 * it. onCreateViewHolder inflates the data-bound layout, and onBindViewHolder loads the avatar,
 * hands the message bean to the layout and, when needed, sets up the ad. The message's isLoadedAD
 * flag and the ad container's tag record which message the holder has already set up. Closing the
 * ad triggers the same tap handler that removes the row from the adapter's item list.
 */
package com.garrilix.walk.plays.view.bider

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.garrilix.ad.msdk.helper.ADHelper
import com.garrilix.common.bean.walk.HongBaoMessage4Bean
import com.garrilix.walk.databinding.ChatAdLeftViewBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import me.drakeet.multitype.ItemViewBinder

import unnamed.AbstractAdListener
import unnamed.NativeFeedBean

class ChatADLeftViewBinder : ItemViewBinder<HongBaoMessage4Bean, ChatADLeftViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ChatAdLeftViewBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: HongBaoMessage4Bean) {
        val binding = holder.binding
        Glide.with(binding.userAvatar.context).load(item.touxiang).apply(RequestOptions.bitmapTransform(
            CircleCrop())).into(binding.userAvatar)
        binding.setBean(item)
        // The ad and tap handler are set up whenever this holder gets a message it does not show
        // yet; rebinding the same message to the same holder skips both.
        if (!item.isLoadedAD || binding.flAdContainer.tag !== item) {
            item.isLoadedAD = true
            binding.flAdContainer.tag = item
            // Removes this ad message from the list
            binding.vTouch.setOnClickListener {
                // -1 is RecyclerView.NO_POSITION, which a holder reports when it is no longer laid
                // out, so a late tap or ad close does nothing.
                if (holder.layoutPosition != -1) {
                    this.adapter.items.removeAt(holder.layoutPosition)
                    this.adapter.notifyItemRemoved(holder.layoutPosition)
                    // Items after the removed row shift up by one, so each of them is rebound;
                    // with 10 rows and a tap on position 3, itemCount is already 9 after removeAt,
                    // giving a range of 6 rows starting at 3.
                    this.adapter.notifyItemRangeChanged(
                        holder.layoutPosition,
                        this.adapter.itemCount - holder.layoutPosition
                    )
                }
            }
            ADHelper.showFeedAdNativeSingle(
                holder.itemView.context as Activity, binding.flAdContainer, NativeFeedBean(
                    module_type = "同城红包群消息",
                    isRemoveView = false
                ), object : AbstractAdListener() {
                    override fun onAdClose() {
                        // The ad close callback reuses the tap handler to drop the row, running on
                        // the main thread after a 100 ms delay.
                        GlobalScope.launch(Dispatchers.Main) {
                            delay(100)
                            binding.vTouch.performClick()
                        }
                    }
                }
            )
        }
    }

    inner class ViewHolder(mDatabind: ChatAdLeftViewBinding) :
        RecyclerView.ViewHolder(mDatabind.root) {
        val binding: ChatAdLeftViewBinding = mDatabind
    }
}
