/*
 * Forwards d to Logger.d with the same tag fallback.
 */
package unnamed

/** Third name of [Logger]. */
object LogUtils {
    @JvmStatic
    fun d(tag: String?, msg: Any?) = Logger.d(tag, msg)
}
