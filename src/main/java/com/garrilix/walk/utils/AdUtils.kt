package com.garrilix.walk.utils

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.provider.CalendarContract
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.garrilix.common.event.CalendarRemindEvent
import com.garrilix.common.event.KeyframeAnimation
import com.garrilix.common.event.SignCalendarRemindEvent
import org.greenrobot.eventbus.EventBus
import unnamed.SpUtils
import java.util.Calendar
import java.util.TimeZone

/**
 * The daily sign-in reminder in the system calendar (the class name is the original's).
 *
 * The reminder is on once a daily event titled [EVENT_TITLE] was written to the calendar, and off
 * once it was deleted; the outcome is kept in SpUtils and read by every "is it on" form callers
 * use. A toggle without calendar permission asks for it (request code [REQUEST_CODE]) and changes
 * nothing. A toggle that worked posts [SignCalendarRemindEvent], [CalendarRemindEvent] and
 * [KeyframeAnimation] (success) with the new state; one that failed posts only a failed
 * [KeyframeAnimation] with the state unchanged.
 */
class AdUtils {

    companion object {
        const val REQUEST_CODE = 39321
        private const val KEY_REMINDER_ON = "KEY_SIGN_CALENDAR_REMINDER_ON"
        private const val EVENT_TITLE = "签到提醒"
        private const val EVENT_HOUR = 9

        private val PERMISSIONS = arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)

        /** The shared instance, for callers that write `AdUtils.INSTANCE`. */
        @JvmField
        val INSTANCE = AdUtils()

        /** Whether the sign-in reminder is on. */
        fun isSignInChecked(context: Context?): Boolean = SpUtils.getBoolean(KEY_REMINDER_ON, false)

        fun isAdSwitchOn(context: Context?): Boolean = isSignInChecked(context)

        fun isAdEnabled(context: Context?): Boolean = isSignInChecked(context)

        fun isAdDisabled(context: Context?): Boolean = isSignInChecked(context)

        fun isRestricted(context: Context?): Boolean = isSignInChecked(context)

        fun isSomething(context: Context?): Boolean = isSignInChecked(context)

        /** Whether the reminder is already on (the caller offers to switch it on when not). */
        fun showAd(context: Context?): Boolean = isSignInChecked(context)
    }

    fun isReminderOn(context: Context?): Boolean = isSignInChecked(context)

    /**
     * Switches the reminder on or off for [activity]; without calendar permission, asks for it
     * through [fragment] when given, else through [activity], with [requestCode].
     */
    fun setReminder(requestCode: Int, activity: Context?, fragment: Fragment?, on: Boolean) {
        val context = activity ?: fragment?.context ?: return
        if (!hasPermission(context)) {
            if (fragment != null) {
                fragment.requestPermissions(PERMISSIONS, requestCode)
            } else if (context is Activity) {
                ActivityCompat.requestPermissions(context, PERMISSIONS, requestCode)
            }
            EventBus.getDefault().post(KeyframeAnimation(false, isSignInChecked(context)))
            return
        }
        val done = try {
            if (on) addEvent(context) else deleteEvents(context) >= 0
        } catch (e: RuntimeException) {
            false
        }
        if (!done) {
            EventBus.getDefault().post(KeyframeAnimation(false, isSignInChecked(context)))
            return
        }
        SpUtils.put(KEY_REMINDER_ON, on)
        EventBus.getDefault().post(SignCalendarRemindEvent(on))
        EventBus.getDefault().post(CalendarRemindEvent(on))
        EventBus.getDefault().post(KeyframeAnimation(true, on))
    }

    fun updateSignIn(requestCode: Int, activity: Context?, fragment: Fragment?, on: Boolean) =
        setReminder(requestCode, activity, fragment, on)

    fun saveSwitch(requestCode: Int, activity: Context?, fragment: Fragment?, on: Boolean) =
        setReminder(requestCode, activity, fragment, on)

    fun showAd(requestCode: Int, activity: Context?, fragment: Fragment?, on: Boolean) =
        setReminder(requestCode, activity, fragment, on)

    fun loadAd(requestCode: Int, activity: Context?, fragment: Fragment?, on: Boolean) =
        setReminder(requestCode, activity, fragment, on)

    fun showRewardVideo(requestCode: Int, activity: Context?, fragment: Fragment?, on: Boolean) =
        setReminder(requestCode, activity, fragment, on)

    private fun hasPermission(context: Context): Boolean = PERMISSIONS.all {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    /** The first calendar the user can write to; -1 when there is none. */
    private fun writableCalendarId(context: Context): Long {
        context.contentResolver.query(
            CalendarContract.Calendars.CONTENT_URI,
            arrayOf(CalendarContract.Calendars._ID),
            CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL + " >= ?",
            arrayOf(CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR.toString()),
            null
        )?.use { cursor ->
            if (cursor.moveToFirst()) return cursor.getLong(0)
        }
        return -1
    }

    /** Writes a daily event at [EVENT_HOUR] o'clock from tomorrow on, with an alert at its start. */
    private fun addEvent(context: Context): Boolean {
        deleteEvents(context)
        val calendarId = writableCalendarId(context)
        if (calendarId < 0) return false
        val start = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, 1)
            set(Calendar.HOUR_OF_DAY, EVENT_HOUR)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        val event = ContentValues().apply {
            put(CalendarContract.Events.CALENDAR_ID, calendarId)
            put(CalendarContract.Events.TITLE, EVENT_TITLE)
            put(CalendarContract.Events.DTSTART, start)
            put(CalendarContract.Events.DURATION, "PT10M")
            put(CalendarContract.Events.RRULE, "FREQ=DAILY")
            put(CalendarContract.Events.HAS_ALARM, 1)
            put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
        }
        val uri = context.contentResolver.insert(CalendarContract.Events.CONTENT_URI, event) ?: return false
        val reminder = ContentValues().apply {
            put(CalendarContract.Reminders.EVENT_ID, uri.lastPathSegment?.toLongOrNull() ?: return false)
            put(CalendarContract.Reminders.MINUTES, 0)
            put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
        }
        return context.contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder) != null
    }

    /** Deletes the reminder events; the number deleted. */
    private fun deleteEvents(context: Context): Int = context.contentResolver.delete(
        CalendarContract.Events.CONTENT_URI,
        CalendarContract.Events.TITLE + " = ?",
        arrayOf(EVENT_TITLE)
    )
}
