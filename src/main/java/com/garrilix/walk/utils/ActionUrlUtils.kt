/*
 * Sorts home-list urls into web pages and app links by their scheme and pulls the action name out
 * of app links. Every public function goes through isActionUrl, which relies on schemeOf, so all
 * aliases give the same result for the same input.
 */
package com.garrilix.walk.utils

/**
 * In-app links of the home lists. A task or banner url is either a web page (http/https) or an
 * app link `scheme:name` / `scheme://name?...` whose name says which screen to open ("flop",
 * "chouhongbao", "idionsPuzzle", ...). Links into other apps (e.g. `openapp.jdmobile:`) are app
 * links too; their callers check the scheme before the name.
 */
object ActionUrlUtils {

    /** True for a non-empty url that is not a web page. */
    @JvmStatic
    fun isActionUrl(url: String?): Boolean {
        // Null, empty and blank urls are never app links.
        if (url.isNullOrBlank()) return false
        val scheme = schemeOf(url) ?: return false
        return scheme != "http" && scheme != "https"
    }

    @JvmStatic
    fun isAction(url: String?): Boolean = isActionUrl(url)

    @JvmStatic
    fun isValidUrl(url: String?): Boolean = isActionUrl(url)

    /** The action name of an app link ("walk://flop?x=1" -> "flop"); "" for anything else. */
    @JvmStatic
    fun getActionName(url: String?): String {
        if (!isActionUrl(url)) return ""
        // isActionUrl has just proved url is non-null and has a colon, so the !! cannot fail.
        var rest = url!!.trim().substringAfter(':')
        rest = rest.trimStart('/')
        return rest.substringBefore('?').substringBefore('/').substringBefore('#')
    }

    @JvmStatic
    fun getAction(url: String?): String = getActionName(url)

    @JvmStatic
    fun parseAction(url: String?): String = getActionName(url)

    private fun schemeOf(url: String): String? {
        val trimmed = url.trim()
        val colon = trimmed.indexOf(':')
        // Rejects text with no colon, such as "flop", and text starting with one, such as ":flop".
        if (colon <= 0) return null
        val scheme = trimmed.substring(0, colon)
        // Dots are allowed, so "openapp.jdmobile" passes, while a space or slash before the colon
        // means there is no scheme.
        if (!scheme.all { it.isLetterOrDigit() || it == '.' || it == '+' || it == '-' }) return null
        return scheme.lowercase()
    }
}
