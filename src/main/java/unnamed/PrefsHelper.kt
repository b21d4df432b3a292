/*
 * Delegates reads and writes straight to SpUtils, adding no behaviour of its own.
 */
package unnamed

/** Third name of [SpUtils] (used for guide and sound switches). */
object PrefsHelper {
    @JvmStatic
    fun getBoolean(key: String, defValue: Boolean): Boolean = SpUtils.getBoolean(key, defValue)

    @JvmStatic
    fun put(key: String, value: Any?) = SpUtils.put(key, value)
}
