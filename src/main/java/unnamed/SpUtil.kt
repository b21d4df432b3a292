/*
 * Writes go to the SpUtils store, so either name reads them back.
 */
package unnamed

/** Second name of [SpUtils]. */
object SpUtil {
    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = SpUtils.putBoolean(key, value)
}
