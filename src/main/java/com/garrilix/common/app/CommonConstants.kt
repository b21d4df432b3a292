package com.garrilix.common.app

import android.app.Application

/**
 * App-wide values held as statics for Java callers.
 */
object CommonConstants {
    /** The running Application, set by CommonApp.onCreate. */
    lateinit var application: Application
}
