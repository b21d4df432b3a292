/*
 * A fun interface; T is the type of the remaining time.
 */
package unnamed

/**
 * Receives the time left (in the unit the caller states, e.g. milliseconds) for one request type.
 */
fun interface CountdownListener<T> {
    fun onCountdown(remaining: T, requestType: Int)
}
