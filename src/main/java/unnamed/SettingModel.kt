package unnamed

/**
 * Entries of the user/settings lists of the "mine" page.
 */
class SettingModel {
    /** One entry: title, icon (blank for none), red-dot text (blank for none) and the page it opens. */
    data class Item(
        var title: String = "",
        var icon: String = "",
        var redDot: String? = null,
        var url: String = ""
    )
}
