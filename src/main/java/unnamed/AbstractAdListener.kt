package unnamed

/**
 * Empty show, load-state and close handlers, so subclasses override only what they need.
 */
abstract class AbstractAdListener : AdListener {
    override fun onAdShow() {}
    override fun onStateChanged(loaded: Boolean) {}
    override fun onAdClose() {}
}
