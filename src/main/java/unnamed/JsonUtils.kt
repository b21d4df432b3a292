/*
 * Forwards both directions to GsonUtils, so parse failures here are also logged and read as null.
 */
package unnamed

/** Second name of [GsonUtils]. */
object JsonUtils {
    @JvmStatic
    fun toJson(value: Any?): String = GsonUtils.toJson(value)

    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>): T? = GsonUtils.fromJson(json, clazz)
}
