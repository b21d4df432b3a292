/*
 * Forwards to GsonUtils.toJson, so it uses the same single Gson and null handling.
 */
package unnamed

/** Another name of [GsonUtils]. */
object JsonHelper {
    @JvmStatic
    fun toJson(value: Any?): String = GsonUtils.toJson(value)
}
