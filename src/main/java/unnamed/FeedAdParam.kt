package unnamed

/**
 * Feed ad placement: the position name reported with it.
 */
data class FeedAdParam(
    var position: String = ""
)
