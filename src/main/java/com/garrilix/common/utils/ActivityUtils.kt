/*
 * Passes a full-page activity to ScreenUtils.setStatusBar so every such screen gets the same
 * status-bar set-up.
 */
package com.garrilix.common.utils

import android.app.Activity
import unnamed.ScreenUtils

/** Screen set-up shared by the app's full-page activities. */
object ActivityUtils {
    /**
     * Lays [activity]'s content out under a transparent status bar with dark icons, the look of
     * the app's white pages.
     */
    @JvmStatic
    fun initActivity(activity: Activity) {
        ScreenUtils.setStatusBar(activity)
    }
}
