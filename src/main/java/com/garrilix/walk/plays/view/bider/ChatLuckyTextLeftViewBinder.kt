/*
 * Shows a text message row in a chat list. onCreateViewHolder inflates the data-bound layout, and
 * each bind loads the sender's avatar and passes the message bean to that layout.
 */
package com.garrilix.walk.plays.view.bider

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.garrilix.common.bean.walk.HongBaoMessage3Bean
import com.garrilix.walk.databinding.ChatLuckyTextLeftViewBinding

import me.drakeet.multitype.ItemViewBinder

class ChatLuckyTextLeftViewBinder : ItemViewBinder<HongBaoMessage3Bean, ChatLuckyTextLeftViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ChatLuckyTextLeftViewBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: HongBaoMessage3Bean) {
        val binding = holder.binding
        // Glide's CircleCrop trims the avatar to a circle, and the request is tied to the avatar
        // view's context.
        Glide.with(binding.userAvatar.context).load(item.touxiang).apply(RequestOptions.bitmapTransform(
            CircleCrop())).into(binding.userAvatar)
        // The layout's binding expressions read the rest of the row from this bean.
        binding.setBean(item)
    }

    inner class ViewHolder(mDatabind: ChatLuckyTextLeftViewBinding) :
        RecyclerView.ViewHolder(mDatabind.root) {
        val binding: ChatLuckyTextLeftViewBinding = mDatabind
    }
}
