/*
 * Holds the shared CommonApp instance in one process-wide object.
 */
package com.garrilix.hhcd.ui.player

import android.annotation.SuppressLint
import com.garrilix.common.app.CommonApp

/**
 * Application of common
 */
object AppHolder {
    @SuppressLint("StaticFieldLeak")
    val app: CommonApp = CommonApp.instance
}
