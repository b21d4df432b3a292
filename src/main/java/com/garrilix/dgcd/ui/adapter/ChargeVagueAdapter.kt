/*
 * Renders each day cell of a calendar. Days from the install day up to now show a sign-in image,
 * and other days show their number.
 */
package com.garrilix.dgcd.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes

import com.garrilix.common.app.CommonApp
import com.garrilix.common.utils.PackageUtils
import com.garrilix.common.utils.TimeUtils
import com.garrilix.dgcd.R

import com.sch.calendar.adapter.VagueAdapter

import java.util.Calendar

import unnamed.CalendarDate
import unnamed.SpUtils

class ChargeVagueAdapter(@LayoutRes layoutRes: Int) : VagueAdapter<Map<String, Any>>(layoutRes) {

    companion object {
        // Start of the day on which the app was installed
        private val appInstalledTime: Long by lazy {

            // The APK's last-modified time serves as the install time. A result of zero or less
            // falls back to the stored value, and that value's default of 0 would make every day
            // since 1970 qualify.
            var timeStamp = PackageUtils.getApkLastModified(CommonApp.mApp, CommonApp.mApp.packageName)
            if (timeStamp <= 0L) {
                timeStamp = SpUtils.getLong("key_app_installed_time", 0L)
            }
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = timeStamp
            // Resetting the time fields to midnight lets the install day itself pass the lower
            // bound in renderDay.
            calendar.set(calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH], 0, 0, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            calendar.timeInMillis
        }
    }

    override fun onBindFooter(view: View?) {

    }

    override fun onBindHeader(view: View?, date: CalendarDate?) {

    }

    override fun renderDay(view: View?, year: Int, month: Int, day: Int) {
        val ivSignIn = view?.findViewById<ImageView>(R.id.tv_day_signIn)
        val tvDay = view?.findViewById<TextView>(R.id.tv_day_of_month)

        val dateMillis = TimeUtils.getDateMillis(year, month, day)

        val minTime = appInstalledTime
        // A day counts when install-day midnight <= its millis <= now. For example, an install at
        // 14:00 on the 5th gives a bound of 00:00 on the 5th, so the 5th counts.
        if (dateMillis <= TimeUtils.getCurrentTimeMillis() && minTime <= dateMillis) {
            ivSignIn?.visibility = View.VISIBLE
            tvDay?.visibility = View.INVISIBLE
        } else {
            ivSignIn?.visibility = View.INVISIBLE
            tvDay?.setText(day.toString())
            tvDay?.visibility = View.VISIBLE
        }

    }
}
