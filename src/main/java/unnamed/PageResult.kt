package unnamed

/**
 * One loaded page of a paged list: isSuccess (false when the server reported the end of the list,
 * so no further page follows), whether it replaced the list (refresh), whether the list turned out
 * empty, the page number and its items.
 */
data class PageResult<T>(
    val isSuccess: Boolean,
    val isRefresh: Boolean,
    val noMoreData: Boolean,
    val page: Int,
    val list: List<T>? = null
) {
    /** The page's items, under the name list screens read them by. */
    val listData: List<T>? get() = list
}
