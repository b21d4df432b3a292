/*
 * Extension helpers for list and pager screens. Both loadListData versions end in the
 * ListDataUiState one, which chooses between replacing, appending and ending the list and always
 * closes the refresh layout's pending refresh or load-more.
 */
package com.garrilix.mvvm.ext

import android.graphics.Paint
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import unnamed.ListDataUiState
import unnamed.PageResult

/**
 * Sets up a list: its layout manager and adapter, and whether it scrolls by itself
 * ([isScroll] false leaves scrolling to an enclosing scroll view).
 */
fun RecyclerView.init(
    layoutManger: RecyclerView.LayoutManager,
    bindAdapter: RecyclerView.Adapter<*>,
    isScroll: Boolean = true
): RecyclerView {
    layoutManager = layoutManger
    // Declares that adapter content changes do not change the list's own size, which lets it skip
    // full relayouts when items change.
    setHasFixedSize(true)
    adapter = bindAdapter
    isNestedScrollingEnabled = isScroll
    return this
}

/**
 * Puts a loaded page into [adapter] and ends the refresh or load-more of [refreshLayout]: a
 * refresh replaces the list, a further page is appended, an empty further page means no more
 * data, and a failed load ends the refresh/load-more as failed.
 */
fun <T> ListDataUiState<T>.loadListData(
    adapter: BaseQuickAdapter<T, *>,
    refreshLayout: SmartRefreshLayout
) {
    // A failed refresh keeps the current list; only the indicator is closed as failed.
    if (!isSuccess) {
        if (isRefresh) refreshLayout.finishRefresh(false) else refreshLayout.finishLoadMore(false)
        return
    }
    val page = listData.orEmpty()
    if (isRefresh) {
        adapter.setList(page)
        refreshLayout.finishRefresh()
        // Clears a no-more-data state left by an earlier end of list, so load-more works again
        // after a refresh.
        refreshLayout.setNoMoreData(false)
    } else if (page.isEmpty()) {
        refreshLayout.finishLoadMoreWithNoMoreData()
    } else {
        adapter.addData(page)
        refreshLayout.finishLoadMore()
    }
}

/**
 * The same for a [PageResult]: a page that came back empty when [PageResult.noMoreData] is set
 * also ends the list.
 */
fun <T> PageResult<T>.loadListData(
    adapter: BaseQuickAdapter<T, *>,
    refreshLayout: SmartRefreshLayout
) {
    ListDataUiState(isSuccess, isRefresh, noMoreData && list.isNullOrEmpty(), page, list)
        .loadListData(adapter, refreshLayout)
    // Runs after the call above, whose refresh branch sets no-more-data to false, so a last page
    // that arrived by refresh still shows the end of the list.
    if (isSuccess && isRefresh && noMoreData) refreshLayout.setNoMoreData(true)
}

/** Underlines the text. */
fun TextView.applyUnderline() {
    // Or-ing keeps the paint's other flags, and invalidate redraws with the changed paint.
    paint.flags = paint.flags or Paint.UNDERLINE_TEXT_FLAG
    paint.isAntiAlias = true
    invalidate()
}

/** Shows [fragments] as the pages of this pager, owned by [activity]. */
fun ViewPager2.bindFragmentAdapter(activity: FragmentActivity, fragments: List<Fragment>): ViewPager2 {
    adapter = object : FragmentStateAdapter(activity) {
        override fun getItemCount(): Int = fragments.size
        override fun createFragment(position: Int): Fragment = fragments[position]
    }
    return this
}
