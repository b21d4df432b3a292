package unnamed

/**
 * Entries of the user/settings lists of the "mine" page.
 */
class SettingModel {
    /** One entry: title, icon (blank for none) and a red-dot text (blank for none). */
    data class Item(
        var title: String = "",
        var icon: String = "",
        var redDot: String? = null
    )
}
