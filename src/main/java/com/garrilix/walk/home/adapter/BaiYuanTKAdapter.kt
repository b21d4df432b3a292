/*
 * Shows a list of roll entries, each with an avatar and a line of text, as an almost endless loop.
 * The adapter reports Int.MAX_VALUE items and maps every adapter position back onto the data with
 * a modulo. setData replaces the whole list and redraws every row.
 */
package com.garrilix.walk.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garrilix.common.app.CommonApp
import com.garrilix.common.bean.walk.BaiYuanListBean
import com.garrilix.walk.R

import unnamed.ImageLoader

class BaiYuanTKAdapter : RecyclerView.Adapter<BaiYuanTKAdapter.ViewHolder>() {

    /**
     * Starts empty, so binding does nothing until setData supplies entries.
     */
    private var rollList: List<BaiYuanListBean.RollData> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaiYuanTKAdapter.ViewHolder =
        BaiYuanTKAdapter.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_bai_yuan_list, parent, false)
        )


    fun setData(data: List<BaiYuanListBean.RollData>) {
        rollList = data
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaiYuanTKAdapter.ViewHolder, position: Int) {
        if (rollList.isEmpty()) return
        // Wraps the endless position onto the list: with 5 entries, position 12 binds entry 12 % 5
        // = 2. The empty check above keeps the modulo from dividing by zero.
        val position = position % rollList.size
        val item = rollList[position]
        // A null avatar address is passed on as an empty string rather than null.
        ImageLoader.loadAvatar(CommonApp.instance, item.touxiang ?: "", holder.icon)
        holder.text.text = item.text;
    }

    override fun getItemCount(): Int {
        // The count stays fixed even when the list is empty, so onBindViewHolder has to handle
        // that case itself.
        return Int.MAX_VALUE
    }


    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.huo_dong_iv)
        val text: TextView = view.findViewById(R.id.huo_dong_tv)
    }

}
