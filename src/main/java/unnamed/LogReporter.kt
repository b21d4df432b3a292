package unnamed

/**
 * Writes one log record of its owner's session to the log, at [level] ("e"/"error", "w"/"warn",
 * "i"/"info", anything else debug).
 */
class LogReporter(private val owner: Any?) {
    fun report(sessionId: String?, level: String?, tag: String?, message: String?, ts: String?, status: String?) {
        val line = "[$sessionId] $message (ts=$ts, status=$status)"
        when (level?.lowercase()) {
            "e", "error" -> Logger.e(tag, line)
            "w", "warn" -> Logger.warn(tag, line)
            "i", "info" -> Logger.i(tag, line)
            else -> Logger.d(tag, line)
        }
    }
}
