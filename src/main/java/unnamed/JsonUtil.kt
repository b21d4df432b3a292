/*
 * Forwards to GsonUtils.toJson; output matches every other toJson alias.
 */
package unnamed

/** Another name of [GsonUtils]. */
object JsonUtil {
    @JvmStatic
    fun toJson(value: Any?): String = GsonUtils.toJson(value)
}
