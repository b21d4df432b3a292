package com.garrilix.walk.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.AbsListView
import android.widget.ListView
import android.widget.TextView

/**
 * A list that asks for its next page when scrolled to the end. [setLoadMoreState] says whether a
 * next page exists (and the footer text to show); while one is being loaded no second request is
 * made.
 */
class ScollListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.listViewStyle
) : ListView(context, attrs, defStyleAttr), AbsListView.OnScrollListener {

    interface LoadMoreListener {
        fun onLoadMore()
    }

    private var loadMoreListener: LoadMoreListener? = null
    private var hasMore = false
    private var loading = false
    private val footer = TextView(context).apply {
        gravity = Gravity.CENTER
        val pad = (12 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
    }

    init {
        addFooterView(footer, null, false)
        footer.visibility = GONE
        setOnScrollListener(this)
    }

    fun setOnLoadMoreListener(listener: LoadMoreListener?) {
        loadMoreListener = listener
    }

    /** Ends a page load: [more] when another page can be asked for; [text] shows below the list. */
    fun setLoadMoreState(more: Boolean, text: String?) {
        hasMore = more
        loading = false
        footer.text = text ?: ""
        footer.visibility = if (text.isNullOrEmpty()) GONE else VISIBLE
    }

    override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {}

    override fun onScroll(view: AbsListView?, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
        if (!hasMore || loading || totalItemCount == 0) return
        if (firstVisibleItem + visibleItemCount >= totalItemCount) {
            loading = true
            loadMoreListener?.onLoadMore()
        }
    }
}
