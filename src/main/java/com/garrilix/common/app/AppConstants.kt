package com.garrilix.common.app

/**
 * Page-level constants of the app module.
 */
object AppConstants {
    /** The application as the context that page events are reported with; also answers the ad state. */
    val PAGE: CommonApp get() = CommonApp.instance
}
