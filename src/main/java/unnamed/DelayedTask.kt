/*
 * Java can subclass DelayedTask; Kotlin uses the same-named factory below, which wraps a block in
 * an anonymous subclass whose run calls it.
 */
package unnamed

/**
 * A piece of work handed to [MainThreadUtils.post]/[MainThreadUtils.postDelayed]; it runs on the
 * main thread.
 */
abstract class DelayedTask : Runnable {
    abstract override fun run()
}

/** Builds a [DelayedTask] from a block: `MainThreadUtils.postDelayed(DelayedTask { ... }, 500)`. */
inline fun DelayedTask(crossinline block: () -> Unit): DelayedTask = object : DelayedTask() {
    override fun run() {
        block()
    }
}
