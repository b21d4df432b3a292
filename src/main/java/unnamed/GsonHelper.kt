/*
 * Forwards toJson to GsonUtils, so it serializes with the same shared Gson.
 */
package unnamed

/** Another name of [GsonUtils]. */
object GsonHelper {
    @JvmStatic
    fun toJson(value: Any?): String = GsonUtils.toJson(value)
}
