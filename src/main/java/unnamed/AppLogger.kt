/*
 * Each call hands tag and message unchanged to the Logger method of the same name.
 */
package unnamed

/** Fourth name of [Logger]. */
object AppLogger {
    @JvmStatic
    fun d(tag: String?, msg: Any?) = Logger.d(tag, msg)

    @JvmStatic
    fun i(tag: String?, msg: Any?) = Logger.i(tag, msg)

    @JvmStatic
    fun log(tag: String?, msg: Any?) = Logger.log(tag, msg)
}
