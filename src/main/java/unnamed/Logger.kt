/*
 * Every level resolves its tag through tagOf and then calls the matching android.util.Log method;
 * the alias names only forward to d, i or e.
 */
package unnamed

import android.util.Log

/**
 * The app's log facade on android.util.Log. Callers name the levels several ways (d/debug/log,
 * i/info, e/error, warn); each pair writes at the same android.util.Log level. A null tag falls
 * back to [DEFAULT_TAG], a null message is written as "null".
 */
object Logger {
    private const val DEFAULT_TAG = "Logger"

    /**
     * An empty tag is treated like null, so both "" and null log under Logger.
     */
    private fun tagOf(tag: String?): String = if (tag.isNullOrEmpty()) DEFAULT_TAG else tag

    @JvmStatic
    fun d(tag: String?, msg: Any?) {
        // Kotlin's toString on a nullable Any gives "null" instead of throwing.
        Log.d(tagOf(tag), msg.toString())
    }

    @JvmStatic
    fun debug(tag: String?, msg: Any?) = d(tag, msg)

    @JvmStatic
    fun log(tag: String?, msg: Any?) = d(tag, msg)

    @JvmStatic
    fun i(tag: String?, msg: Any?) {
        Log.i(tagOf(tag), msg.toString())
    }

    @JvmStatic
    fun info(tag: String?, msg: Any?) = i(tag, msg)

    @JvmStatic
    fun warn(tag: String?, msg: Any?) {
        Log.w(tagOf(tag), msg.toString())
    }

    @JvmStatic
    fun e(tag: String?, msg: Any?) {
        // A Throwable logs its message plus its stack trace; any other value logs only its text.
        if (msg is Throwable) {
            Log.e(tagOf(tag), msg.message, msg)
        } else {
            Log.e(tagOf(tag), msg.toString())
        }
    }

    @JvmStatic
    fun error(tag: String?, msg: Any?) = e(tag, msg)
}
