package unnamed

/**
 * One loaded page of a paged list: whether more pages follow, whether it replaced the list
 * (refresh), whether the list turned out empty, the page number and its items.
 */
data class PageResult<T>(
    val hasMore: Boolean,
    val isRefresh: Boolean,
    val noMoreData: Boolean,
    val page: Int,
    val list: List<T>? = null
)
