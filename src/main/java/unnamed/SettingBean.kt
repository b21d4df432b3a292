package unnamed

/**
 * The "mine" page settings from the server: third-party SDK list and log-out texts, and the
 * settings, about-us and privacy entries.
 */
data class SettingBean(
    var thirdSdkList: String? = "",
    var logoutText: String? = "",
    var settings: List<SettingItem>? = null,
    var aboutUs: List<SettingItem>? = null,
    var privacy: List<SettingItem>? = null
) {
    /** One entry: its title and the page it opens. */
    data class SettingItem(
        var title: String = "",
        var url: String = ""
    )
}
