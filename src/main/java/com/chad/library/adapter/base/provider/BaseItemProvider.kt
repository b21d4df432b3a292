package com.chad.library.adapter.base.provider

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import unnamed.inflate

/**
 * 为多类型列表中的一种条目提供布局、ViewHolder 和数据绑定
 */
abstract  class BaseItemProvider<T> {
    /**
     * Must be assigned before any inflation or callback reads it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    /**
     * Lazy without locking, so it is created on first access and only safe to touch from one
     * thread, normally the main thread.
     */
    private val clickViewIds: ArrayList<Int> by lazy(LazyThreadSafetyMode.NONE) { arrayListOf() }

    private val longClickViewIds: ArrayList<Int> by lazy(LazyThreadSafetyMode.NONE) { arrayListOf() }

    /**
     * layout id
     * @return layout
     */
    @LayoutRes
    abstract fun Ḁ(): Int

    /**
     * 默认空实现，子类可重写
     *
     * @param viewHolder
     * @param viewType
     */
    open fun ޖ(viewHolder: BaseViewHolder, viewType: Int) {}

    /**
     * 创建VH
     * 拿itemLayout渲染生成itemView，itemView传给BaseViewHolder构造方法生成baseViewHolder
     * 可以重写，来自定义ViewHolder
     */
    open fun ࡘ(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Inflates the layout returned by Ḁ() into parent; override this method to use a custom
        // ViewHolder instead.
        return BaseViewHolder(parent.inflate(Ḁ()))
    }

    /**
     * 更新VH的数据
     * @param helper A fully-initialized helper.
     * @param item   The item that needs to be displayed.
     */
    abstract fun ᕻ(helper: BaseViewHolder, item: T)

    /**
     * 默认空实现，子类可重写
     * @param holder ViewHolder
     */
    open fun ਬ(holder: BaseViewHolder) {}

    /**
     * 默认空实现，子类可重写
     * @param holder ViewHolder
     */
    open fun Ꮞ(holder: BaseViewHolder) {}

    /**
     * 获取要被点击ID列表
     */
    fun ᅾ(): ArrayList<Int> {
        // Returns the live list, not a copy, so ids added by callers change which views get click
        // handling.
        return clickViewIds
    }

    /**
     * 获取要被长按的ID列表
     */
    fun Ṛ(): ArrayList<Int> {
        // Also the live list; callers fill it to register long-click views.
        return longClickViewIds
    }



    /**
     * 点击回调，默认不处理
     *
     * @param helper A view helper
     * @param view   The view that is clicked
     * @param data   The data of this item
     * @param position The position of this item
     */
    open fun ॽ(helper: BaseViewHolder, view: View, data: T, position: Int) {}

    /**
     * 点击回调，默认不处理
     *
     * @param helper A view helper
     * @param view   The view that is clicked
     * @param data   The data of this item
     * @param position The position of this item
     */
    open fun ᆨ(helper: BaseViewHolder, view: View, data: T, position: Int) {}

    /**
     * 长按回调，默认不消费事件
     *
     * @param helper A view helper
     * @param view   The view that is long clicked
     * @param data   The data of this item
     * @param position The position of this item
     * @return Whether to consume or not, false by default.
     */
    open fun ய(helper: BaseViewHolder, view: View, data: T, position: Int): Boolean {
        // Returning false leaves the long press unconsumed, so it can still reach other handlers.
        return false
    }

    /**
     * 长按回调，默认不消费事件
     *
     * @param helper A view helper
     * @param view   The view that is long clicked
     * @param data   The data of this item
     * @param position The position of this item
     * @return Whether to consume or not, false by default.
     */
    open fun ᙇ(helper: BaseViewHolder, view: View, data: T, position: Int): Boolean {
        return false
    }

    /**
     * 带 payloads 的局部更新，默认空实现
     * @param helper A fully-initialized helper.
     * @param item The item that needs to be displayed.
     * @param payloads payloads info
     */
    open fun ჟ(helper: BaseViewHolder, item: T, payloads: List<Any>) {}
}
