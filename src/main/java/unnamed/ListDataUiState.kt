package unnamed

/**
 * Immutable result of one list load: success, refresh and first-empty flags, page number, and
 * items.
 */
data class ListDataUiState<T>(
    val isSuccess: Boolean,
    val isRefresh: Boolean = false,
    val isFirstEmpty: Boolean = false,
    val currentPage: Int,
    val listData: List<T>? = mutableListOf(),
)
