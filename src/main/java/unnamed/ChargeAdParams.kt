package unnamed

/**
 * Ad shown under a charging dialog: the position name reported with it.
 */
data class ChargeAdParams(
    var positionName: String = ""
)
