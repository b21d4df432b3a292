package com.garrilix.walk.utils

/** App links of the task list, under the names the task screen uses for [ActionUrlUtils]. */
object UrlSchemeUtil {

    /** True for an app link (not a web page). */
    @JvmStatic
    fun isAppScheme(url: String?): Boolean = ActionUrlUtils.isActionUrl(url)

    /** The app link's action name ("walk://flop?x=1" -> "flop"); "" for anything else. */
    @JvmStatic
    fun getType(url: String?): String = ActionUrlUtils.getActionName(url)
}
