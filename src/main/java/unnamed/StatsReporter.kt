/*
 * Nothing is kept between calls: each report hands owner, event name, session id and message
 * straight to EventReporter.reportEventWithParams.
 */
package unnamed

/**
 * Reports a named statistic for one session of its owner (the red-envelope auth flow) as an
 * [EventReporter] event carrying the session id and message as attributes.
 */
class StatsReporter(private val owner: Any?) {
    fun report(sessionId: String?, eventName: String, message: String?) {
        EventReporter.reportEventWithParams(owner, eventName, sessionId, message)
    }
}
