/*
 * Holds one Gson for the whole process: toJson serializes any value, and fromJson parses into a
 * class, turning empty input or a Gson parse error into null, with the error logged through
 * Logger.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.JsonParseException

/** JSON through one shared Gson. */
object GsonUtils {
    /**
     * Created once with the object and reused by every call; Gson instances can be shared across
     * threads.
     */
    private val gson = Gson()

    /** [value] as JSON; null gives "null". */
    @JvmStatic
    fun toJson(value: Any?): String = gson.toJson(value)

    /** [json] read as [clazz]; null when [json] is null, empty or not valid for [clazz]. */
    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>): T? {
        if (json.isNullOrEmpty()) return null
        return try {
            gson.fromJson(json, clazz)
        } catch (e: JsonParseException) {
            Logger.e("GsonUtils", "fromJson ${clazz.simpleName}: ${e.message}")
            null
        }
    }
}
