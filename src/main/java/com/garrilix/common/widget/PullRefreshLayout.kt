package com.garrilix.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * Pull-to-refresh around one scrolling child: pulling down while the child is at its top drags
 * the content; letting go past [triggerDistance] shows a spinner and calls
 * [OnRefreshListener.onRefresh]. The owner ends the refresh with [setRefreshing] (false).
 */
class PullRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** Told when the user asked for a refresh. */
    fun interface OnRefreshListener {
        fun onRefresh()
    }

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val triggerDistance = 64f * resources.displayMetrics.density
    private val spinner = ProgressBar(context).apply { visibility = View.GONE }
    private var listener: OnRefreshListener? = null
    private var refreshing = false
    private var downY = 0f
    private var dragging = false

    init {
        val size = (36 * resources.displayMetrics.density).toInt()
        addView(spinner, LayoutParams(size, size, Gravity.CENTER_HORIZONTAL or Gravity.TOP).apply {
            topMargin = (12 * resources.displayMetrics.density).toInt()
        })
    }

    fun setOnRefreshListener(listener: OnRefreshListener?) {
        this.listener = listener
    }

    fun isRefreshing(): Boolean = refreshing

    /** Shows (true) or ends (false) the refreshing state; this does not call the listener. */
    fun setRefreshing(refreshing: Boolean) {
        this.refreshing = refreshing
        spinner.visibility = if (refreshing) View.VISIBLE else View.GONE
        spinner.bringToFront()
        if (!refreshing) moveContent(0f)
    }

    private fun content(): View? = (0 until childCount).map { getChildAt(it) }.firstOrNull { it !== spinner }

    private fun contentAtTop(): Boolean = content()?.canScrollVertically(-1) != true

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!isEnabled || refreshing) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (!dragging && ev.y - downY > touchSlop && contentAtTop()) dragging = true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragging = false
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!dragging) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> moveContent(((event.y - downY) / 2f).coerceAtLeast(0f))
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                val pulled = (event.y - downY) / 2f
                if (event.actionMasked == MotionEvent.ACTION_UP && pulled >= triggerDistance) {
                    setRefreshing(true)
                    moveContent(0f)
                    listener?.onRefresh()
                } else {
                    moveContent(0f)
                }
            }
        }
        return true
    }

    private fun moveContent(offset: Float) {
        content()?.translationY = offset
    }
}
