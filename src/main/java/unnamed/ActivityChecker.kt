/*
 * Delegates with no checks of its own; its answer always equals ActivityUtil.isAlive.
 */
package unnamed

/** Second name of [ActivityUtil]: `check` is true while the host can still show UI. */
object ActivityChecker {
    @JvmStatic
    fun check(host: Any?): Boolean = ActivityUtil.isAlive(host)
}
