/*
 * Hands tasks to the main looper through one Handler created on first use; post with a delay and
 * postDelayed are the same call.
 */
package unnamed

import android.os.Handler
import android.os.Looper

/** Runs tasks on the main (UI) thread through one Handler on the main looper. */
object MainThreadUtils {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    /** Posts [task] to the main thread, after [delayMillis] ms when given. */
    @JvmStatic
    @JvmOverloads
    fun post(task: Runnable, delayMillis: Long = 0L) {
        // A zero or negative delay posts at once, so postDelayed(task, -5) acts like post(task).
        if (delayMillis > 0) handler.postDelayed(task, delayMillis) else handler.post(task)
    }

    @JvmStatic
    fun postDelayed(task: Runnable, delayMillis: Long) = post(task, delayMillis)
}
