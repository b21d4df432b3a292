/*
 * Open base for drag and swipe handling in which every method body throws NullPointerException.
 * The open hooks (long-press drag, move, drag and swipe start and end, selection, overlay drawing)
 * work only when a subclass overrides them without calling super. The four final methods,
 * isItemSwipeEnabled, canDropOver, startDrag and attachToRecyclerView, throw on any instance.
 */
package unnamed

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Takes no arguments and holds no state.
 */
open class ItemDragSwipeCallback() {
    open fun isLongPressDragEnabled(): Boolean {
        throw NullPointerException()
    }

    fun isItemSwipeEnabled(): Boolean {
        throw NullPointerException()
    }

    fun canDropOver(): Boolean {
        throw NullPointerException()
    }

    open fun moveItem(source: ViewHolder, target: ViewHolder) {
        throw NullPointerException()
    }

    open fun onItemDragStart(source: ViewHolder) {
        throw NullPointerException()
    }

    open fun onItemSwipeStart(source: ViewHolder) {
        throw NullPointerException()
    }

    open fun onItemDragEnd(source: ViewHolder) {
        throw NullPointerException()
    }

    open fun onItemSwipeEnd(source: ViewHolder) {
        throw NullPointerException()
    }

    fun startDrag(holder: BaseViewHolder) {
        throw NullPointerException()
    }

    open fun onItemSelected(viewHolder: ViewHolder) {
        throw NullPointerException()
    }

    fun attachToRecyclerView(recyclerView: RecyclerView) {
        throw NullPointerException()
    }

    /**
     * An override here must not call super, because the base body throws before anything is drawn.
     */
    open fun drawItemOverlay(
        c: Canvas,
        holder: ViewHolder,
        dX: Float,
        dY: Float,
        isCurrentlyActive: Boolean
    ) {
        throw NullPointerException()
    }
}
