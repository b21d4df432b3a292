/*
 * Formats a count of seconds as days, hours, minutes and seconds with Chinese unit labels, padding
 * hours, minutes and seconds to two digits.
 */
package unnamed

/**
 * duration：秒数
 */
fun formatDuration(duration: Long): String {
    // Example: 90061 gives 1 day with 3661 left over, then 1 hour, 1 minute and 1 second, so the
    // result is "1天01时01分01秒".
    val days = duration / (60 * 60 * 24)
    val daysStr = if (days > 0) "${days}天" else "0天"
    val dHour = duration % (60 * 60 * 24)
    val hours = dHour / (60 * 60)
    val hoursStr = if (hours >= 10) "${hours}时" else "0${hours}时"
    val hMinute = dHour % (60 * 60)
    val minutes = hMinute / 60
    val minutesStr = if (minutes >= 10) "${minutes}分" else "0${minutes}分"
    val dSeconds = hMinute % 60
    val seconds = dSeconds.toInt()
    val secondsStr = if (seconds >= 10) "${seconds}秒" else "0${seconds}秒"

    return daysStr + hoursStr + minutesStr + secondsStr
}
