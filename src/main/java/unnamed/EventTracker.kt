/*
 * Holds no state; both members return the same EventReporter.instance.
 */
package unnamed

/** Second name of [EventReporter]. */
object EventTracker {
    @JvmField
    val instance: EventReporter = EventReporter.instance

    @JvmStatic
    fun getInstance(): EventReporter = EventReporter.instance
}
