/*
 * On the main thread the task runs before runOnUiThread returns; from any other thread it runs
 * later, through MainThreadUtils.post.
 */
package unnamed

import android.os.Looper

/** Runs [task] on the main thread: at once when already there, else posted to it. */
object ThreadUtils {
    @JvmStatic
    fun runOnUiThread(task: UiTask) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run()
        } else {
            MainThreadUtils.post(Runnable { task.run() })
        }
    }
}
