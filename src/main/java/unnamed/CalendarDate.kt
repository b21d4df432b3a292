package unnamed

/**
 * A day shown by the charging calendar (month header and month change callbacks).
 */
data class CalendarDate(
    var year: Int = 0,
    var month: Int = 0,
    var day: Int = 0
)
