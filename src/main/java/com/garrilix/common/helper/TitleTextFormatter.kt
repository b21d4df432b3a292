/*
 * Shortens page titles for the bar by trimming them and cutting them to a fixed length.
 */
package com.garrilix.common.helper

/** Fits a web page's title into the title bar. */
object TitleTextFormatter {
    private const val MAX_LENGTH = 12

    /** Trimmed; a title longer than 12 characters keeps its first 12 and ends with "…". */
    @JvmStatic
    fun formatTitle(title: String): String {
        val text = title.trim()
        // A 15-character title keeps its first 12 characters plus "…", so 13 characters are shown.
        return if (text.length > MAX_LENGTH) text.substring(0, MAX_LENGTH) + "…" else text
    }
}
