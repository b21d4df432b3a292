/*
 * Hands out the context stored by CommonApp.attach; reading it before CommonApp.onCreate throws.
 */
package com.garrilix.common.app

import android.content.Context

/**
 * The application context for code that holds no context of its own.
 */
object AppContextHolder {
    val context: Context get() = CommonApp.appContext
}
