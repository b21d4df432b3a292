package com.garrilix.dgcd.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pages of a video list, one fragment per item made by [createPage] from its position and item.
 * [setData] replaces the items, [addData] appends a loaded page.
 */
class VideoListFragmentAdapter<T>(
    fragment: Fragment,
    private val createPage: (position: Int, data: T) -> Fragment
) : FragmentStateAdapter(fragment) {

    private val items = mutableListOf<T>()
    private val ids = mutableListOf<Long>()
    private var nextId = 0L

    fun setData(list: List<T>) {
        items.clear()
        items.addAll(list)
        ids.clear()
        list.forEach { _ -> ids.add(nextId++) }
        notifyDataSetChanged()
    }

    fun addData(list: List<T>) {
        if (list.isEmpty()) return
        val start = items.size
        items.addAll(list)
        list.forEach { _ -> ids.add(nextId++) }
        notifyItemRangeInserted(start, list.size)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long = ids[position]

    override fun containsItem(itemId: Long): Boolean = ids.contains(itemId)

    override fun createFragment(position: Int): Fragment = createPage(position, items[position])
}
