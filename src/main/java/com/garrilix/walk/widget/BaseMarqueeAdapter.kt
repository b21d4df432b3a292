package com.garrilix.walk.widget

import android.view.View

/**
 * Feeds an [XMarqueeView]: one item view per entry of [items], made by [createView] and filled by
 * [bindView]. [setData] swaps the entries and makes the attached marquee rebuild its views.
 */
abstract class BaseMarqueeAdapter<T>(list: List<T>?) {

    @JvmField
    protected var items: MutableList<T> = ArrayList(list ?: emptyList())

    private var observer: (() -> Unit)? = null

    val itemCount: Int
        get() = items.size

    abstract fun createView(parent: XMarqueeView): View

    abstract fun bindView(parent: View, convertView: View, position: Int)

    fun setData(list: List<T>?) {
        items = ArrayList(list ?: emptyList())
        notifyDataChanged()
    }

    fun notifyDataChanged() {
        observer?.invoke()
    }

    internal fun setOnDataChangedListener(listener: (() -> Unit)?) {
        observer = listener
    }
}
