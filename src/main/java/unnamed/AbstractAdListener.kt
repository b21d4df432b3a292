package unnamed

/**
 * Empty show and close handlers, so subclasses override only what they need.
 */
abstract class AbstractAdListener : AdListener {
    override fun onAdShow() {}
    override fun onAdClose() {}
}
