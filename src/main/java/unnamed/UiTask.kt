/*
 * A fun interface, so Kotlin code can write UiTask { ... }.
 */
package unnamed

/** Work for [ThreadUtils.runOnUiThread]. */
fun interface UiTask {
    fun run()
}
