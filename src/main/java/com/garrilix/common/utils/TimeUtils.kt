/*
 * Turns second counts into padded clock text and reads the clock: formatDhms builds on formatHms,
 * every formatter clamps negatives to 0, and the date helpers use the default time zone through
 * Calendar.
 */
package com.garrilix.common.utils

import java.util.Calendar

/**
 * Clock readings and countdown texts. The format functions take whole seconds and pad every unit
 * but the leading one to two digits.
 */
object TimeUtils {
    /**
     * Pads only values under 10; larger values, e.g. 100 minutes, keep all their digits.
     */
    private fun two(n: Long): String = if (n < 10) "0$n" else n.toString()

    /** "mm:ss"; minutes are not capped at 59, e.g. 6000 gives "100:00"; no value reads as 0. */
    @JvmStatic
    fun formatMs(seconds: Long?): String {
        val s = (seconds ?: 0).coerceAtLeast(0)
        // e.g. 125 gives 2 minutes and 5 seconds: "02:05".
        return two(s / 60) + ":" + two(s % 60)
    }

    /** "HH:mm:ss"; hours are not capped at 23. */
    @JvmStatic
    fun formatHms(seconds: Long): String {
        val s = seconds.coerceAtLeast(0)
        // e.g. 3725 gives 1 h, 2 min and 5 s: "01:02:05".
        return two(s / 3600) + ":" + two(s % 3600 / 60) + ":" + two(s % 60)
    }

    /** "d天HH:mm:ss" when at least a day is left, else "HH:mm:ss"; no value reads as 0. */
    @JvmStatic
    fun formatDhms(seconds: Long?): String {
        val s = (seconds ?: 0).coerceAtLeast(0)
        val days = s / 86400
        // e.g. 90061 gives 1 day and 3661 s left, so "1天01:01:01".
        val rest = formatHms(s % 86400)
        return if (days > 0) "${days}天$rest" else rest
    }

    @JvmStatic
    fun getCurrentTimeMillis(): Long = System.currentTimeMillis()

    @JvmStatic
    fun getCurrentTimeSeconds(): Long = System.currentTimeMillis() / 1000

    /** Local midnight of the given day; [month] counts from 1 (January) as calendar views show it. */
    @JvmStatic
    fun getDateMillis(year: Int, month: Int, day: Int): Long {
        val calendar = Calendar.getInstance()
        // clear() zeroes the milliseconds and every other field first, so the result is exactly
        // midnight.
        calendar.clear()
        calendar.set(year, month - 1, day, 0, 0, 0)
        return calendar.timeInMillis
    }

    /** Whole seconds from now to the next local midnight (at least 1). */
    @JvmStatic
    fun getSecondsUntilTomorrow(): Long {
        val now = System.currentTimeMillis()
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = now
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        // Integer division drops the partial second, so 500 ms before midnight gives 0, which is
        // raised to 1.
        return ((calendar.timeInMillis - now) / 1000).coerceAtLeast(1)
    }
}
