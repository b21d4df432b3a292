package com.garrilix.common.bean

/**
 * Reply of the app update check (Index/appUpdate): the version code of the newest build. Any code
 * other than the installed one makes the settings screen offer the update.
 */
data class UpdateInfoBean(
    var version: Int = 0
)
