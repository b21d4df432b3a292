/*
 * Forwards log to Logger.log, which writes at debug level.
 */
package unnamed

/** Second name of [Logger]; `log` writes at debug level. */
object LogUtil {
    @JvmStatic
    fun log(tag: String?, msg: Any?) = Logger.log(tag, msg)
}
