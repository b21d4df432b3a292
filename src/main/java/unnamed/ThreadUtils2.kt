/*
 * Wraps the block in a UiTask, so the same thread rule applies.
 */
package unnamed

/** Second name of [ThreadUtils], taking a block. */
object ThreadUtils2 {
    @JvmStatic
    fun runOnUiThread(block: () -> Unit) = ThreadUtils.runOnUiThread(UiTask { block() })
}
