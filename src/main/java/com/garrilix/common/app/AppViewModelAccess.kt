/*
 * Top-level accessors for the AppViewModel held by AppKT; both return the same instance.
 */
package com.garrilix.common.app

/** The process-wide [AppViewModel] (the one [AppKT] holds), in the call forms some screens use. */
fun appViewModel(): AppViewModel = AppKT.getViewModel()

fun getAppViewModel(): AppViewModel = AppKT.getViewModel()
