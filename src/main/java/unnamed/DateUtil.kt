/*
 * format only forwards to DateUtils.formatDate with the same arguments.
 */
package unnamed

/** Second name of [DateUtils]: `format` writes a timestamp with a date pattern. */
object DateUtil {
    @JvmStatic
    fun format(timestamp: Long, pattern: String): String = DateUtils.formatDate(timestamp, pattern)
}
