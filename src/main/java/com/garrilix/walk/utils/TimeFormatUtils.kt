package com.garrilix.walk.utils

import java.util.Locale

/** Countdown texts from milliseconds: "mm:ss", or "hh:mm:ss" from one hour on. */
object TimeFormatUtils {

    @JvmStatic
    fun formatTime(millis: Long): String {
        val total = if (millis > 0) millis / 1000 else 0
        val h = total / 3600
        val m = total % 3600 / 60
        val s = total % 60
        return if (h > 0) String.format(Locale.US, "%02d:%02d:%02d", h, m, s)
        else String.format(Locale.US, "%02d:%02d", m, s)
    }

    @JvmStatic
    fun formatTime(millis: Int): String = formatTime(millis.toLong())

    @JvmStatic
    fun format(millis: Int): String = formatTime(millis.toLong())

    @JvmStatic
    fun format(millis: Long): String = formatTime(millis)

    @JvmStatic
    fun formatMillis(millis: Long): String = formatTime(millis)
}
