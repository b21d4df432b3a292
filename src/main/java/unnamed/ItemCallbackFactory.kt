package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Factory that builds the ItemDragSwipeCallback for a given BaseQuickAdapter.
 */
interface ItemCallbackFactory {
    fun createItemCallback(adapter: BaseQuickAdapter<*, *>): ItemDragSwipeCallback
}
