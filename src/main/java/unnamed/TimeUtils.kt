/*
 * Both functions clamp negative input to zero first, so format(-5, "mm:ss") gives "00:00".
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Countdown texts for the red-envelope rain. */
object TimeUtils {
    /** Whole [seconds] as "mm:ss" (see [DateUtils.formatDuration]). */
    @JvmStatic
    fun formatSeconds(seconds: Long): String = DateUtils.formatDuration(seconds.coerceAtLeast(0).toInt())

    /**
     * A duration of [millis] written with a date [pattern] such as "mm:ss" or "HH:mm:ss". The
     * duration is formatted as a UTC time of day, so it holds for durations under 24 hours.
     */
    @JvmStatic
    fun format(millis: Long, pattern: String): String {
        val format = SimpleDateFormat(pattern, Locale.getDefault())
        // UTC keeps the zone offset out of the result: format(90_500, "mm:ss") gives "01:30",
        // while at UTC+8 an HH pattern would show 08 for 0 ms.
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.format(Date(millis.coerceAtLeast(0)))
    }
}
