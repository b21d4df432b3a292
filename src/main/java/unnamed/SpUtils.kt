/*
 * Every accessor fetches the preferences file from CommonApp.instance on each call and writes
 * through edit().apply(). apply() updates the in-memory values at once and saves to disk in the
 * background, so a get right after a put sees the new value. The typed getters throw
 * ClassCastException when a key holds another type; only get() turns that into its default.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.garrilix.common.app.CommonApp

/**
 * The app's key-value store: one SharedPreferences file in the application's data folder, so a
 * value written here is read back by any later call, in any instance or screen, and survives a
 * restart. Callers reach it as static calls, as `SpUtils.INSTANCE.x` and as `SpUtils.instance.x`.
 *
 * SharedPreferences has no double type: [putDouble] stores the value's raw long bits.
 */
object SpUtils {
    /**
     * Renaming this leaves earlier values behind in the old file, unread.
     */
    private const val FILE_NAME = "sp_utils"

    /** The same object, for callers that write `SpUtils.instance`. */
    @JvmField
    val instance: SpUtils = this

    private val sp: SharedPreferences
        get() = CommonApp.instance.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun putString(key: String, value: String?) {
        // SharedPreferences treats a null value as a removal, so a later getString returns its
        // default.
        sp.edit().putString(key, value).apply()
    }

    @JvmStatic
    fun getString(key: String, defValue: String = ""): String = sp.getString(key, defValue) ?: defValue

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        sp.edit().putBoolean(key, value).apply()
    }

    @JvmStatic
    fun saveBoolean(key: String, value: Boolean) = putBoolean(key, value)

    @JvmStatic
    fun getBoolean(key: String, defValue: Boolean = false): Boolean = sp.getBoolean(key, defValue)

    @JvmStatic
    fun putInt(key: String, value: Int) {
        sp.edit().putInt(key, value).apply()
    }

    @JvmStatic
    fun saveInt(key: String, value: Int) = putInt(key, value)

    @JvmStatic
    @JvmOverloads
    fun getInt(key: String, defValue: Int = 0): Int = sp.getInt(key, defValue)

    @JvmStatic
    fun putLong(key: String, value: Long) {
        sp.edit().putLong(key, value).apply()
    }

    @JvmStatic
    @JvmOverloads
    fun getLong(key: String, defValue: Long = 0L): Long = sp.getLong(key, defValue)

    @JvmStatic
    fun putFloat(key: String, value: Float) {
        sp.edit().putFloat(key, value).apply()
    }

    @JvmStatic
    fun getFloat(key: String, defValue: Float = 0f): Float = sp.getFloat(key, defValue)

    @JvmStatic
    fun putDouble(key: String, value: Double) {
        // Stores the IEEE bits, e.g. 1.0 as 4607182418800017408; only get(key, 0.0) turns them
        // back, while getLong returns the raw bits.
        sp.edit().putLong(key, java.lang.Double.doubleToRawLongBits(value)).apply()
    }

    /**
     * Stores [value] under the type it has (String, Boolean, Int, Long, Float, Double); any other
     * value is stored as its string form, and null removes the key.
     */
    @JvmStatic
    fun put(key: String, value: Any?) {
        // Null is checked first and removes the key; a List, say, is stored as its toString text
        // and reads back as a String.
        when (value) {
            null -> sp.edit().remove(key).apply()
            is String -> putString(key, value)
            is Boolean -> putBoolean(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Float -> putFloat(key, value)
            is Double -> putDouble(key, value)
            else -> putString(key, value.toString())
        }
    }

    @JvmStatic
    fun putValue(key: String, value: Any?) = put(key, value)

    /**
     * Reads [key] with the type of [defValue]; returns [defValue] when the key is absent or holds
     * another type.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> get(key: String, defValue: T): T {
        val prefs = sp
        // Needed for the Double branch, whose getLong default of 0L would otherwise decode as 0.0
        // instead of defValue.
        if (!prefs.contains(key)) return defValue
        return try {
            // A null defValue falls to the last branch. Example: after putInt("n", 5), get("n",
            // 0L) calls getLong, which throws ClassCastException, so 0L comes back.
            when (defValue) {
                is String -> prefs.getString(key, defValue) as T
                is Boolean -> prefs.getBoolean(key, defValue) as T
                is Int -> prefs.getInt(key, defValue) as T
                is Long -> prefs.getLong(key, defValue) as T
                is Float -> prefs.getFloat(key, defValue) as T
                is Double -> java.lang.Double.longBitsToDouble(prefs.getLong(key, 0L)) as T
                else -> (prefs.all[key] as? T) ?: defValue
            }
        } catch (e: ClassCastException) {
            defValue
        }
    }

    /** Removes every stored value. */
    @JvmStatic
    fun clear() {
        // Wipes the whole sp_utils file, including keys other screens wrote.
        sp.edit().clear().apply()
    }
}
