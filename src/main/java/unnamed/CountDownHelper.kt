/*
 * A fun interface, so Kotlin callers can pass a lambda taking the milliseconds left and the
 * request type.
 */
package unnamed

/**
 * Runs the home page's countdown: [start] gets the time left in milliseconds and the request type
 * of the page load that reported it (the legacy home presenter hands on each home list's
 * residue time this way).
 */
fun interface CountDownHelper {
    fun start(remainingMillis: Long, requestType: Int)
}
