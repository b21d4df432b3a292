package unnamed

/**
 * Small feed ad placement: its position, a tag reported with it and whether a close button shows.
 */
data class FeedAdSmallParam(
    var position: Int = 1,
    var tag: String? = null,
    var isShowClose: Boolean = false
)
