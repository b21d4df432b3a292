/*
 * Holds the process-wide AppViewModel. It is created lazily, and synchronized by default, on the
 * first getViewModel call and kept for the life of the process.
 */
package com.garrilix.common.app

/**
 * Holds the app-wide [AppViewModel]; one instance lives for the whole process.
 */
object AppKT {
    private val appViewModel: AppViewModel by lazy { AppViewModel() }

    fun getViewModel(): AppViewModel = appViewModel
}
